/*
 * Drives the weather screens under Robolectric: it builds the scales menu, taps rows through
 * AppHost, and checks each opened activity's list adapter and views against string and drawable
 * resources. One test follows the clouds path from the menu to a single cloud's detail. The other
 * opens the Beaufort and Douglas tables from the same menu and inspects the last row of each.
 */
package com.valsano.colregslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Weather: scales menu, the clouds list and a cloud's detail, the Beaufort and Douglas scales. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

	@Test
	public void cloudRowOpensItsImageAndText() throws Exception {
		Activity scales = Robolectric.buildActivity(EscalasActivity.class).setup().get();
		ListView menu = (ListView) scales.findViewById(R.id.listView1);
		assertEquals(3, menu.getAdapter().getCount());
		Activity clouds = AppHost.tap(scales, menu, 0);
		assertEquals(NubesActivity.class, clouds.getClass());
		ListView list = (ListView) clouds.findViewById(R.id.listView1);
		// four height groups of 3, 2, 3 and 2 clouds, each under a header row
		assertEquals(14, list.getAdapter().getCount());
		// Index 7 is the third header: header 0, clouds 1-3, header 4, clouds 5-6, header 7.
		// Headers are disabled, so they cannot be tapped.
		assertEquals(clouds.getString(R.string.section_nubes_3), list.getAdapter().getItem(7));
		assertFalse(list.getAdapter().isEnabled(7));
		// Row 9 is the second cloud of the third group, which fills indexes 8-10.
		View row = list.getAdapter().getView(9, null, list);
		assertEquals("Stratocumulus", AppHost.text(row, R.id.NubesMainLabel));
		assertEquals("Sc", AppHost.text(row, R.id.NubesSecondLabel));

		Activity cloud = AppHost.tap(clouds, list, 9);
		assertEquals(NubesSecondActivity.class, cloud.getClass());
		// The title is looked up from the window's decor view rather than the activity, so views
		// anywhere in the window are found.
		assertEquals("Stratocumulus", AppHost.text(cloud.getWindow().getDecorView(), R.id.title_text));
		ImageView image = (ImageView) cloud.findViewById(R.id.Imagen);
		assertEquals(R.drawable.estratocumulus, AppHost.resId(image));
		assertEquals(cloud.getString(R.string.nubes_text_7), AppHost.text(cloud.getWindow().getDecorView(), R.id.Texto));
	}

	@Test
	public void beaufortAndDouglasRowsOpenTheirScales() throws Exception {
		Activity scales = Robolectric.buildActivity(EscalasActivity.class).setup().get();
		ListView menu = (ListView) scales.findViewById(R.id.listView1);

		Activity beaufort = AppHost.tap(scales, menu, 1);
		assertEquals(BeaufortActivity.class, beaufort.getClass());
		ListView list = (ListView) beaufort.findViewById(R.id.listView1);
		// Thirteen rows hold forces 0 through 12, so position 12 is force 12.
		assertEquals(13, list.getAdapter().getCount());
		View force12 = list.getAdapter().getView(12, null, list);
		assertEquals("12", AppHost.text(force12, R.id.BeaufortNumberLabel));
		assertEquals(beaufort.getString(R.string.beaufort_name_12), AppHost.text(force12, R.id.BeaufortNameLabel));
		assertEquals(beaufort.getString(R.string.beaufort_knots_12), AppHost.text(force12, R.id.BeaufortKnotsLabel));
		assertEquals(beaufort.getString(R.string.beaufort_description_12), AppHost.text(force12, R.id.BeaufortDescriptionLabel));
		assertEquals(R.drawable.b12, image(force12));

		Activity douglas = AppHost.tap(scales, menu, 2);
		assertEquals(DouglasActivity.class, douglas.getClass());
		list = (ListView) douglas.findViewById(R.id.listView1);
		// Ten rows hold degrees 0 through 9. Douglas rows are read through the same Beaufort label
		// ids.
		assertEquals(10, list.getAdapter().getCount());
		View degree9 = list.getAdapter().getView(9, null, list);
		assertEquals("9", AppHost.text(degree9, R.id.BeaufortNumberLabel));
		assertEquals(douglas.getString(R.string.douglas_name_9), AppHost.text(degree9, R.id.BeaufortNameLabel));
		assertEquals(douglas.getString(R.string.douglas_knots_9), AppHost.text(degree9, R.id.BeaufortKnotsLabel));
		// A Douglas row is expected to leave its description label empty.
		assertEquals("", AppHost.text(degree9, R.id.BeaufortDescriptionLabel));
		// Degree 9 is expected to show the same drawable as Beaufort force 12.
		assertEquals(R.drawable.b12, image(degree9));
	}

	/**
	 * Returns the drawable resource id Robolectric recorded for the row's BeaufortImage, so the
	 * image can be compared with an R.drawable constant.
	 */
	private static int image(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.BeaufortImage)).getDrawable()).getCreatedFromResId();
	}
}
