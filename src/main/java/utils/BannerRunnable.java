/*
 * Rotates a banner ImageView through IconsMainActivity's banner list. run starts from the index
 * persisted under "actualBanner", shows that banner once on the UI thread and wires its click
 * handler, then loops every ten seconds, advancing and saving the index and showing the next
 * banner. Each banner comes from its cached bitmap if present, otherwise is downloaded by
 * AsyncUploadBanner when a network is active, or else falls back to a default drawable; each one
 * shown sends a "Visualizacion" analytics event. The context is cast to Activity and to
 * ValsanoFragmentActivity, so it must be the latter.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.analytics.tracking.android.MapBuilder;
import com.valsano.colregslite.IconsMainActivity;
import com.valsano.colregslite.ValsanoFragmentActivity;
import com.valsano.colregslite.R;
import com.valsano.colregslite.domain.Banner;

public class BannerRunnable  implements Runnable{

	/**
	 * The worker loop and the posted UI runnables share this index, and each runnable reads it
	 * when it runs, not when it is posted.
	 */
	private Integer actualBanner;
	private ImageView banner;
	private Context context;
	public BannerRunnable(Context context) {
		this.context = context;
	}
	
	
	@Override
	public void run() {
		// retrieve yields "-1" for a missing key, so the first run starts at 0. A stored index
		// past the end of the list, for example 5 with three banners, also restarts at 0.
		if(DataController.retrieve("actualBanner", context).equals("-1")) {
			actualBanner = 0;
		} else {
			actualBanner = Integer.valueOf(DataController.retrieve("actualBanner", context));
			if(actualBanner >= IconsMainActivity.getBanners().size()) {
				actualBanner = 0;
			}
		}
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The view is looked up once here. The loop's later runnables are posted after
				// this one, run after it, and reuse the field.
				banner= (ImageView) ((Activity) context).findViewById(R.id.bannerImage);
				try {
					// A non-null bitmap means the image is already in memory, so no network check
					// is needed.
					if(IconsMainActivity.getBanners().get(actualBanner).getResImatge() != null) {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								banner.setImageBitmap(IconsMainActivity.getBanners().get(actualBanner).getResImatge());
								IconsMainActivity.mGaTracker.send(MapBuilder
										.createEvent("Banner", "Visualizacion", IconsMainActivity.getBanners().get(actualBanner).getName(), null).set("&sc", "start")
										.build());
							}
						});
					} else {
						ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
						NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
						// A network that is still connecting counts as connected here.
						boolean isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
						if(isConnected) {
							((Activity) context).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									new AsyncUploadBanner(banner,actualBanner).execute(IconsMainActivity.getBanners().get(actualBanner).getUrlImage());
									IconsMainActivity.mGaTracker.send(MapBuilder
											.createEvent("Banner", "Visualizacion", IconsMainActivity.getBanners().get(actualBanner).getName(), null).set("&sc", "start")
											.build());
								}
							});
						} else {
							banner.setImageResource(R.drawable.default_banner);
							Log.e("defaultBanner","banner per defecte");
						}
					}
					// The listener is set only once, but it reads actualBanner on each click, so
					// it opens the link of whichever banner is showing at that moment. Any
					// exception, such as a bad link, is swallowed and the click does nothing.
					banner.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(IconsMainActivity.getBanners().get(actualBanner).getLink()));
								IconsMainActivity.mGaTracker.send(MapBuilder
										.createEvent("Banner", "Click", IconsMainActivity.getBanners().get(actualBanner).getName(), null).set("&sc", "start")
										.build());
								((Activity) context).startActivity(i);
							} catch (Exception e) {}
						}
					});
				} catch (Exception e) {
					// An empty banner list makes get throw, which lands here. The view is then
					// cleared to transparent and no click listener is set.
					banner.setImageDrawable(context.getResources().getDrawable(R.color.transparent));
					Log.e("defaultBanner",e.getMessage());
				}
				
			}
		});
	// The loop ends once showAdMob turns true or the screen is destroyed, checked after each
	// 10-second sleep.
	while(!ValsanoFragmentActivity.showAdMob && !((ValsanoFragmentActivity) context).destroyed) {
		try {
			Thread.sleep(10000);
			// The index wraps around; with three banners it goes 0, 1, 2, 0.
			actualBanner++;
			if(actualBanner >= IconsMainActivity.getBanners().size()) {
				actualBanner = 0;
			}
			// The index is saved so that the next run resumes with the banner after the one last
			// shown.
			DataController.save("actualBanner", actualBanner.toString(),context);
			try {
				if(IconsMainActivity.getBanners().get(actualBanner).getResImatge() != null) {
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							banner.setImageBitmap(IconsMainActivity.getBanners().get(actualBanner).getResImatge());
							IconsMainActivity.mGaTracker.send(MapBuilder
									.createEvent("Banner", "Visualizacion", IconsMainActivity.getBanners().get(actualBanner).getName(), null).set("&sc", "start")
									.build());
						}
					});
				} else {
					ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
					boolean isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
					if(isConnected) {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								new AsyncUploadBanner(banner,actualBanner).execute(IconsMainActivity.getBanners().get(actualBanner).getUrlImage());
								IconsMainActivity.mGaTracker.send(MapBuilder
										.createEvent("Banner", "Visualizacion", IconsMainActivity.getBanners().get(actualBanner).getName(), null).set("&sc", "start")
										.build());
							}
						});
					} else {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// This branch runs on the worker thread, unlike the matching one
								// in the first block, so the view change has to be posted to the
								// UI thread.
								banner.setImageResource(R.drawable.default_banner);
							}
						});
						Log.e("defaultBanner","banner per defecte");
					}
				}
			} catch (Exception e) {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						banner.setImageDrawable(context.getResources().getDrawable(R.color.transparent));
					}
				});
				Log.e("defaultBanner",e.getMessage());
			}
		}
		catch (Exception e) {
          // An interrupted sleep only prints its trace. The loop keeps going, and only its
          // condition ends it.
          e.printStackTrace();
		}
	}
	}
}
