/*
 * Prints what the app shows rather than checking it, so a run makes no assertions. After the main
 * screen is printed, the tile property is resolved to a grid position, that tile is tapped through
 * AppHost.tap, and the screen it opens is printed. findList picks the first ListView in the
 * window, and texts flattens every row or the whole content into one line. The bar title is read
 * by reflection.
 */
package com.valsano.colregslite;


import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here (README: start command). It launches
 * IconsMainActivity, lets the feed load and prints the main screen; with -Dtile=NAME or NUMBER it
 * taps that tile and prints the screen that opens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		IconsMainActivity main = AppHost.startMain();
		ImageView banner = (ImageView) main.findViewById(R.id.bannerImage);
		System.out.println("Title: " + title(main));
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		// The tile texts are kept so that a tile property given as a name can be matched against
		// them below.
		List<String> tiles = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			tiles.add(texts(grid.getAdapter().getView(i, null, grid)));
			System.out.println("Tile " + (i + 1) + ": " + tiles.get(i));
		}
		System.out.println("Banner image shown: " + (banner.getDrawable() != null ? "yes" : "no"));
		System.out.println("Banners loaded: " + IconsMainActivity.getBanners().size());
		System.out.println("Map places loaded: " + IconsMainActivity.mapObjects.size());

		// An absent property defaults to empty, and the run ends after the main screen has been
		// printed.
		String tile = System.getProperty("tile", "");
		if (tile.isEmpty()) {
			return;
		}
		// A value of only digits is a 1-based tile number, so "3" gives position 2. Any other
		// value starts at -1 and is looked up by text, ignoring case. The first match wins because
		// the loop stops once position is set. "0" also gives -1 and so falls through to the text
		// search.
		int position = tile.matches("\\d+") ? Integer.parseInt(tile) - 1 : -1;
		for (int i = 0; i < tiles.size() && position < 0; i++) {
			if (tiles.get(i).equalsIgnoreCase(tile)) {
				position = i;
			}
		}
		// This covers a name with no match and a number beyond the tile count, such as "99" when
		// there are fewer tiles.
		if (position < 0 || position >= tiles.size()) {
			System.out.println("No tile " + tile);
			return;
		}
		Activity activity = AppHost.tap(main, grid, position);
		System.out.println();
		System.out.println("Screen: " + title(activity));
		// The search starts at the decor view, so a list anywhere in the window is found. A screen
		// without a list gets its content flattened into a single line instead.
		ListView list = findList(activity.getWindow().getDecorView());
		if (list == null) {
			System.out.println(texts(activity.findViewById(android.R.id.content)));
			return;
		}
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows the adapter reports as disabled are prefixed with '#' and enabled rows with two
			// spaces, so the texts line up.
			System.out.println((adapter.isEnabled(i) ? "  " : "# ") + texts(adapter.getView(i, null, list)));
		}
	}

	/** The custom bar's title; screens extend SherlockActivity or SherlockFragmentActivity. */
	private static String title(Activity activity) throws Exception {
		// Reflection lets one helper serve both base classes. A screen without getSupportActionBar
		// throws NoSuchMethodException and fails the run.
		ActionBar bar = (ActionBar) activity.getClass().getMethod("getSupportActionBar").invoke(activity);
		return ((TextView) bar.getCustomView().findViewById(R.id.title_text)).getText().toString().trim();
	}

	private static ListView findList(View view) {
		// The search is depth-first and the first match wins. A ListView is returned without
		// searching inside it.
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = findList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The texts of a view and its children, joined with " | ". */
	private static String texts(View view) {
		// A TextView, including subclasses such as buttons, is treated as a leaf. Its own text is
		// returned even when it is empty, and the caller skips empty results so no stray
		// separators appear.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder joined = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String text = texts(((ViewGroup) view).getChildAt(i));
				if (!text.isEmpty()) {
					joined.append(joined.length() > 0 ? " | " : "").append(text);
				}
			}
		}
		// A view that is neither a TextView nor a group, such as an ImageView, yields an empty
		// string.
		return joined.toString();
	}
}
