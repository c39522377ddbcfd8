/*
 * Shows a list of four languages; picking one applies that locale to the activity's resources,
 * saves its code under "locale" through DataController, and restarts the host activity so its
 * views reload in the new language. The display names and the codes are matched by array position.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.valsano.colregslite.R;

import java.util.Locale;

public class SelectLanguageDialog extends DialogFragment {
	private Context context;
	/**
	 * This array must stay in the same order as locations; tapping item 2, "Français", selects
	 * "fr_FR".
	 */
	private String[] locationCodes = { "en_US","es_ES","fr_FR","de_DE" };
	private String[]locations = { "English","Español", "Français", "Deutsch" };
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		context = getActivity();
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.about_language_text).setItems(locations,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The locale is applied before the restart, so the restarted activity
						// already picks up the new resources.
						applyLocale(locationCodes[which], context);
						DataController.save("locale",
								SelectLanguageDialog.this.locationCodes[which], context);
						restartActivity();
					}
				});
		// Create the AlertDialog object and return it
		return builder.create();
        
    }
	
	/**
	 * Applies a language_COUNTRY code to the context's resources; IconsMainActivity applies the
	 * saved choice at start the same way.
	 */
	public static void applyLocale(String code, Context context) {
		// The code must contain an underscore; "de_DE" splits into language "de" and country "DE".
		// Without one, codeParts[1] is out of range.
		String[] codeParts = code.split("_");
		Locale locale = new Locale(codeParts[0], codeParts[1]);
		// Setting the default also changes the process-wide locale used by default-locale
		// formatting, not only this context's resources.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources()
				.updateConfiguration(
						config,
						context.getResources()
								.getDisplayMetrics());
	}

	private void restartActivity() {
		Intent intent = ((Activity) context).getIntent();
		((Activity) context).finish();
		// The activity is relaunched with its own original intent, so it opens in the same state
		// it was started with, now using the new configuration.
		startActivity(intent);
	}

}
