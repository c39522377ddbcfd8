package com.valsano.colregslite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * Does the host's part for the tests and the Launcher: starts the launcher and lets the feed
 * (stubs/feed, served by stubs/with-feed.sh) load and the first banner show; opens the screen a tap
 * starts.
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

	/** Taps a row of a list or grid and starts the screen the tap asked for. */
	public static Activity tap(Activity from, AdapterView<?> list, int position) throws Exception {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Intent intent = shadowOf(from).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The drawable resource the image shows. */
	public static int resId(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}
}
