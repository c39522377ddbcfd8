/*
 * Stores strings and bitmaps as string values in the private "MyPreferences" file. Each method
 * reloads the preferences into the static field before using it, so the calls need no set order.
 * retrieve returns "-1" for a missing key, and BannerRunnable tests for that value. A bitmap is
 * written as PNG bytes encoded in Base64, so only retrieveBitmap can read back what saveBitmap
 * wrote.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class DataController {
	private static SharedPreferences preferences;
	public static void save(String objectName,String objectValue , Context context) {
		preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(objectName, objectValue);
		// commit writes synchronously; its success result is ignored.
		editor.commit();
	}
	
	public static String retrieve(String objectName, Context context) {
		preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		return preferences.getString(objectName, "-1");
	}
	
	public static void saveBitmap(String objectName,Bitmap objectValue, Context context){
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		objectValue.compress(Bitmap.CompressFormat.PNG, 100, stream);	
		byte[] byteArray = stream.toByteArray();
		preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// PNG bytes are stored as Base64 text
		editor.putString(objectName, Base64.encodeToString(byteArray, Base64.DEFAULT));
		editor.commit();
	}
	
	public static Bitmap retrieveBitmap(String objectName,  Context context) {
		preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		byte[] byteArray;
		try {
			// A missing key gives an empty string, which decodes to zero bytes and yields null
			// below. Malformed Base64 also yields null, through the catch.
			byteArray = Base64.decode(preferences.getString(objectName, ""), Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			return null;
		}
		if(byteArray.length > 0)
			return BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
		else return null;
	}
}
