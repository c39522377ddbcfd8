package com.valsano.colregslite;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Base of the section screens. BannerRunnable rotates the banners until showAdMob turns true or the
 * screen is destroyed; ads are not part of this build, so nothing turns showAdMob on.
 */
public class ValsanoFragmentActivity extends SherlockFragmentActivity {

	public static Boolean showAdMob = false;

	/**
	 * Set when the screen is destroyed, also when it is recreated; its BannerRunnable ends then.
	 */
	public boolean destroyed;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}
}
