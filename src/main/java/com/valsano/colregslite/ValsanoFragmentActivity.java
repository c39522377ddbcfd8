package com.valsano.colregslite;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Base of the section screens. BannerRunnable rotates the banners until showAdMob turns true; ads
 * are not part of this build, so nothing turns it on.
 */
public class ValsanoFragmentActivity extends SherlockFragmentActivity {

	public static Boolean showAdMob = false;
}
