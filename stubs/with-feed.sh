#!/usr/bin/env bash
# Runs a command with the feed stand-in up: stubs/feed served as plain files by python3's
# http.server on the port of the app's feed URL setting (feed_url in strings.xml), on this machine.
# Usage: stubs/with-feed.sh COMMAND [ARGS...]
cd "$(dirname "$0")/.." || exit 1
port=$(sed -n 's|.*name="feed_url"[^>]*>http://127\.0\.0\.1:\([0-9]*\)/.*|\1|p' src/main/res/values/strings.xml)
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs/feed >/dev/null 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do
  python3 -c "import urllib.request; urllib.request.urlopen('http://127.0.0.1:$port/feed.json')" 2>/dev/null && break
  sleep 0.2
done
"$@"
