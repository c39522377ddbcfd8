package utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valsano.colregslite.IconsMainActivity;
import com.valsano.colregslite.domain.Banner;

/**
 * Downloads the image of banner index of IconsMainActivity.getBanners() into the view, keeps it on
 * the banner and saves it under its URL, so later runs show it without downloading.
 */
public class AsyncUploadBanner extends AsyncUploadImage {

	private Integer index;

	public AsyncUploadBanner(ImageView imageView, Integer index) {
		super(imageView);
		this.index = index;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		if (bitmap != null) {
			Banner banner = IconsMainActivity.getBanners().get(index);
			banner.setResImatge(bitmap);
			DataController.saveBitmap(banner.getUrlImage(), bitmap, imageView.getContext());
		}
	}
}
