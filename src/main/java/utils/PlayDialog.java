package utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valsano.colregslite.R;

/**
 * Tells that a screen belongs to the full version and offers its store listing. It unlocks
 * nothing.
 */
public class PlayDialog {

	public PlayDialog(final Context context, String title, String text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(text);
		builder.setPositiveButton(R.string.play_buy, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The market scheme needs a store app; without one the web listing opens.
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valsano.colregs")));
				} catch (ActivityNotFoundException anfe) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.valsano.colregs")));
				}
			}
		});
		builder.setNegativeButton(R.string.play_close, null);
		builder.create().show();
	}
}
