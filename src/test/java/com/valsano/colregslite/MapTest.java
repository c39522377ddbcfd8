/*
 * Checks the nautical map screen reached from the main grid's ninth tile: the markers built from
 * the feed's places, the type filter kept in settings, and the place detail opened from a marker's
 * info window. openMap starts the main screen, builds the map activity from the intent the tile
 * tap started, and keeps its controller in map so tests can later pause and resume it. Private
 * state of the activity and of its map is read by reflection through field, and tapRow clicks a
 * list row and returns the intent it started, or null when it started nothing.
 */
package com.valsano.colregslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import utils.DataController;

/** Nautical map: markers of the feed's places, the type filter in settings, a place's detail. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	/**
	 * Controller of the map screen that openMap opened; pausing and resuming it lets the screen
	 * pick up settings changed in between.
	 */
	private ActivityController<AcademiasActivity> map;

	/** Starts the app, lets the feed load and taps the map tile (9th). */
	private AcademiasActivity openMap() throws Exception {
		IconsMainActivity main = AppHost.startMain();
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		// Position 8 is the ninth tile; the same value is given as the row id.
		grid.performItemClick(grid.getAdapter().getView(8, null, grid), 8, 8);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AcademiasActivity.class.getName(), intent.getComponent().getClassName());
		map = Robolectric.buildActivity(AcademiasActivity.class, intent).setup();
		// Runs any work queued on the main looper before the caller inspects the map.
		shadowOf(Looper.getMainLooper()).idle();
		return map.get();
	}

	/**
	 * getDeclaredField looks only at the owner's own class, not its superclasses, so an inherited
	 * field would throw NoSuchFieldException.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Titles of the markers the map holds now. */
	@SuppressWarnings("unchecked")
	private static List<String> shown(AcademiasActivity activity) throws Exception {
		List<String> titles = new ArrayList<String>();
		// The map's markers field is a list of the markers shown now, while the activity's own
		// markers field, read elsewhere, is an array.
		for (Marker m : (List<Marker>) field(activity.myMap, "markers")) {
			titles.add(m.getTitle());
		}
		return titles;
	}

	private static Intent tapRow(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.listViewClickable);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity gives null when the tap started nothing, which tests use to
		// assert a row opens nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String barTitle(AcademiasSecondActivity activity) {
		return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title_text)).getText().toString();
	}

	@Test
	public void showsAMarkerForEachPlaceOfTheFeed() throws Exception {
		AcademiasActivity activity = openMap();
		assertEquals(List.of("Bay Sailing School", "North Cape Academy", "Marina Charter", "Blue Reef Divers"), shown(activity));
		// The activity's array keeps all four places; index 2 is the third place, whose snippet
		// and position are checked.
		Marker[] markers = (Marker[]) field(activity, "markers");
		assertEquals(4, markers.length);
		assertEquals("Pier 3, Port Example", markers[2].getSnippet());
		// Latitude and longitude must match to within 1e-9 degrees.
		assertEquals(39.57, markers[2].getPosition().latitude, 1e-9);
		assertEquals(2.63, markers[2].getPosition().longitude, 1e-9);
	}

	@Test
	public void aTypeSwitchedOffInSettingsIsGoneAfterReturning() throws Exception {
		AcademiasActivity activity = openMap();
		// Menu item id 1 must start the settings screen.
		shadowOf(activity).clickMenuItem(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AcademiasSettingsActivity.class.getName(), intent.getComponent().getClassName());
		AcademiasSettingsActivity settings = Robolectric.buildActivity(AcademiasSettingsActivity.class, intent).setup().get();
		ListView list = (ListView) settings.findViewById(R.id.listViewClickable);
		// Row 0, the first place type, starts checked.
		assertEquals(true, list.isItemChecked(0));

		// Tapping row 0 turns that type off, stores "false" under maptype1 and starts nothing.
		assertNull(tapRow(settings, 0)); // Sailing schools off
		assertEquals("false", DataController.retrieve("maptype1", settings));
		// After pause and resume, the open map must drop the two places of type 1, leaving two
		// markers.
		map.pause().resume();
		assertEquals(List.of("Marina Charter", "Blue Reef Divers"), shown(activity));
		// A freshly built settings screen must show the stored state, row 0 unchecked.
		AcademiasSettingsActivity again = Robolectric.buildActivity(AcademiasSettingsActivity.class, intent).setup().get();
		assertEquals(false, ((ListView) again.findViewById(R.id.listViewClickable)).isItemChecked(0));

		tapRow(again, 0); // and back on
		assertEquals("true", DataController.retrieve("maptype1", again));
		map.pause().resume();
		// Back on, all four markers return.
		assertEquals(4, shown(activity).size());
	}

	@Test
	public void anInfoWindowOpensThatPlacesDetail() throws Exception {
		AcademiasActivity activity = openMap();
		// The info window listener is read from the map's private field and called directly with
		// the third marker.
		GoogleMap.OnInfoWindowClickListener listener =
				(GoogleMap.OnInfoWindowClickListener) field(activity.myMap, "infoWindowClickListener");
		listener.onInfoWindowClick(((Marker[]) field(activity, "markers"))[2]);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AcademiasSecondActivity.class.getName(), intent.getComponent().getClassName());

		AcademiasSecondActivity detail = Robolectric.buildActivity(AcademiasSecondActivity.class, intent).setup().get();
		assertEquals("Marina Charter", barTitle(detail));
		// The detail rows are address, phone, mail and web; each row after the first starts an
		// intent carrying the place's own value as its URI.
		assertNull(tapRow(detail, 0)); // the address opens nothing
		Intent dial = tapRow(detail, 1);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+34 900 000 003", dial.getData().toString());
		Intent mail = tapRow(detail, 2);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:charter@harbor-apps.example", mail.getData().toString());
		Intent web = tapRow(detail, 3);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://harbor-apps.example/charter", web.getData().toString());
	}
}
