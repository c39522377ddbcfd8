package com.valsano.colregslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * The launcher when the feed can't be downloaded. It has a class (and so a JVM) of its own: banner
 * threads left by earlier starts would read the emptied banner list.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedFailureTest {

	private final ProxySelector proxies = ProxySelector.getDefault();

	@After
	public void restore() {
		ProxySelector.setDefault(proxies);
	}

	@Test
	public void failedFeedLeavesListsEmptyAndTheAppUsable() throws Exception {
		// No connection: every address is sent through a closed port on loopback.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		IconsMainActivity main = AppHost.startMain();
		assertTrue(IconsMainActivity.getBanners().isEmpty());
		assertTrue(IconsMainActivity.mapObjects.isEmpty());

		main.findViewById(R.id.bannerImage).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		grid.performItemClick(grid.getAdapter().getView(8, null, grid), 8, 8);
		Intent map = shadowOf(main).getNextStartedActivity();
		assertEquals(AcademiasActivity.class.getName(), map.getComponent().getClassName());
		assertNotNull(Robolectric.buildActivity(AcademiasActivity.class, map).setup().get());
		shadowOf(Looper.getMainLooper()).idle();
	}
}
