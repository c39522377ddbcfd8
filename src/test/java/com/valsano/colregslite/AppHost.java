package com.valsano.colregslite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * Does the host's part for the tests and the Launcher: starts the launcher and lets the feed
 * (stubs/feed, served by stubs/with-feed.sh) load and the first banner show.
 */
public class AppHost {

	public static IconsMainActivity startMain() throws InterruptedException {
		List<?> before = IconsMainActivity.getBanners();
		IconsMainActivity main = Robolectric.buildActivity(IconsMainActivity.class).setup().get();
		ImageView banner = (ImageView) main.findViewById(R.id.bannerImage);
		for (int i = 0; i < 100 && (IconsMainActivity.getBanners() == before || banner.getDrawable() == null); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return main;
	}
}
