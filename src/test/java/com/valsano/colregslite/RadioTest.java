/*
 * Exercises the radio section's screens under Robolectric. The menu test taps each of five rows
 * with AppHost.tap and checks the class and title bar of the screen it gets back; the MMSI test
 * walks one adapter whose rows mix disabled section headers with one- and two-label rows; the
 * emergency and bulletin tests follow a row tap to the second screen and check what it shows. The
 * last test clears RadioBoletinesActivity's static selectedPosition and textos before building the
 * bulletin detail, so that screen has only its intent to go on.
 */
package com.valsano.colregslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valsano.colregslite.radio.RadioBoletinesActivity;
import com.valsano.colregslite.radio.RadioBoletinesSecondActivity;
import com.valsano.colregslite.radio.RadioDistressActivity;
import com.valsano.colregslite.radio.RadioEmergencyActivity;
import com.valsano.colregslite.radio.RadioEmergencySecondActivity;
import com.valsano.colregslite.radio.RadioMMSIActivity;
import com.valsano.colregslite.radio.RadioVHFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Radio: the menu's five screens, the MMSI sections, an emergency device and a bulletin region, also
 * when it is reopened in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

	@Test
	public void eachMenuRowOpensItsScreen() throws Exception {
		// setup takes the menu through create, start and resume, so its list is filled.
		Activity menu = Robolectric.buildActivity(RadioActivity.class).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.listViewClickable);
		Class<?>[] screens = { RadioVHFActivity.class, RadioDistressActivity.class, RadioMMSIActivity.class,
				RadioEmergencyActivity.class, RadioBoletinesActivity.class };
		int[] titles = { R.string.title_radio_vhf, R.string.title_radio_distress, R.string.title_radio_mmsi,
				R.string.title_radio_emergency, R.string.title_radio_boletines };
		// The menu must have exactly one row per screen listed here.
		assertEquals(screens.length, list.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			// The screen returned for row i must be of the class at index i, with that screen's
			// title in its title_text view.
			Activity screen = AppHost.tap(menu, list, i);
			assertEquals(screens[i], screen.getClass());
			assertEquals(menu.getString(titles[i]), AppHost.text(screen.getWindow().getDecorView(), R.id.title_text));
		}
	}

	@Test
	public void mmsiScreenListsFourSectionsUnderTheirHeaders() {
		Activity mmsi = Robolectric.buildActivity(RadioMMSIActivity.class).setup().get();
		ListView list = (ListView) mmsi.findViewById(R.id.listView1);
		ListAdapter adapter = list.getAdapter();
		// explanation 1 row, formats 3, first digit 10, countries 243; one header each
		assertEquals(261, adapter.getCount());
		// Header positions follow from the section sizes: header 0 with row 1, header 2 with rows
		// 3-5, header 6 with rows 7-16, header 17 with country rows 18-260; 257 rows plus 4
		// headers make 261.
		int[] headers = { 0, 2, 6, 17 };
		int[] names = { R.string.section_radio_mmsi_explicacion, R.string.section_radio_mmsi_general,
				R.string.section_radio_mmsi_mid, R.string.section_radio_mmsi_paises };
		for (int i = 0; i < headers.length; i++) {
			// Each header's item is its section name, and the header is disabled so it cannot be
			// selected.
			assertEquals(mmsi.getString(names[i]), adapter.getItem(headers[i]));
			assertFalse(adapter.isEnabled(headers[i]));
		}
		assertEquals(mmsi.getString(R.string.radio_mmsi_explicacion_text),
				AppHost.text(adapter.getView(1, null, list), R.id.RadioLabel));
		View format = adapter.getView(3, null, list);
		assertEquals("MIDXXXXXX", AppHost.text(format, R.id.RadioLabel1));
		assertEquals(mmsi.getString(R.string.radio_mmsi_general_text1), AppHost.text(format, R.id.RadioLabel2));
		// Position 16 is the tenth first-digit row, the last one before the countries header.
		View digit = adapter.getView(16, null, list);
		assertEquals("9IDXXXXXX", AppHost.text(digit, R.id.RadioLabel1));
		assertEquals(mmsi.getString(R.string.radio_mmsi_mid_text10), AppHost.text(digit, R.id.RadioLabel2));
		// The first country sits at 18, so 18 + 17 is the eighteenth country row.
		View spain = adapter.getView(18 + 17, null, list);
		assertEquals("224, 225", AppHost.text(spain, R.id.RadioLabel1));
		assertEquals("Spain", AppHost.text(spain, R.id.RadioLabel2));
		// Position 260 is the last row, the count minus one.
		View last = adapter.getView(260, null, list);
		assertEquals("775", AppHost.text(last, R.id.RadioLabel1));
		assertEquals("Venezuela (Bolivarian Republic of)", AppHost.text(last, R.id.RadioLabel2));
	}

	@Test
	public void emergencyRowOpensItsImageAndText() throws Exception {
		Activity devices = Robolectric.buildActivity(RadioEmergencyActivity.class).setup().get();
		ListView list = (ListView) devices.findViewById(R.id.listViewClickable);
		// The emergency list holds four devices; row 2 is checked and tapped.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(devices.getString(R.string.emergency_sart),
				AppHost.text(list.getAdapter().getView(2, null, list), R.id.RadioLabel));
		Activity sart = AppHost.tap(devices, list, 2);
		assertEquals(RadioEmergencySecondActivity.class, sart.getClass());
		ImageView image = (ImageView) sart.findViewById(R.id.Imagen);
		// The detail's image must be loaded from the sart drawable, and its title and body come
		// from the matching strings.
		assertEquals(R.drawable.sart, AppHost.resId(image));
		assertEquals(sart.getString(R.string.emergency_sart_subtitle), AppHost.text(sart.getWindow().getDecorView(), R.id.Title));
		assertEquals(sart.getString(R.string.emergency_sart_text), AppHost.text(sart.getWindow().getDecorView(), R.id.Texto));
	}

	@Test
	public void bulletinRegionListsItsStationsWithTheirTimes() throws Exception {
		Activity regions = Robolectric.buildActivity(RadioBoletinesActivity.class).setup().get();
		ListView list = (ListView) regions.findViewById(R.id.listViewClickable);
		// Two regions are listed; row 1 is the UK one.
		assertEquals(2, list.getAdapter().getCount());
		Activity uk = AppHost.tap(regions, list, 1);
		assertEquals(RadioBoletinesSecondActivity.class, uk.getClass());
		// The detail title is the bulletins title and the region name joined by " - ".
		assertEquals(uk.getString(R.string.title_radio_boletines) + " - " + uk.getString(R.string.boletines_uk),
				AppHost.text(uk.getWindow().getDecorView(), R.id.title_text));
		ListView stations = (ListView) uk.findViewById(R.id.listView1);
		assertEquals(11, stations.getAdapter().getCount());
		// The first and last of the 11 stations use the _1 and _11 strings, with the station in
		// RadioLabel and its times in RadioSubtext.
		View first = stations.getAdapter().getView(0, null, stations);
		assertEquals(uk.getString(R.string.boletines_uk_costeras_1), AppHost.text(first, R.id.RadioLabel));
		assertEquals(uk.getString(R.string.boletines_uk_horas_1), AppHost.text(first, R.id.RadioSubtext));
		View last = stations.getAdapter().getView(10, null, stations);
		assertEquals(uk.getString(R.string.boletines_uk_costeras_11), AppHost.text(last, R.id.RadioLabel));
		assertEquals(uk.getString(R.string.boletines_uk_horas_11), AppHost.text(last, R.id.RadioSubtext));
	}

	@Test
	public void bulletinRegionReopensInANewProcess() {
		Activity regions = Robolectric.buildActivity(RadioBoletinesActivity.class).setup().get();
		ListView list = (ListView) regions.findViewById(R.id.listViewClickable);
		// The click only queues the intent; the second screen is not created here.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent intent = shadowOf(regions).getNextStartedActivity();
		// The system restarts only the screen on top, with its intent; the region list never ran.
		RadioBoletinesActivity.selectedPosition = null;
		RadioBoletinesActivity.textos = null;
		// Built from the captured intent alone, the detail must still show the UK title and all 11
		// stations.
		Activity uk = Robolectric.buildActivity(RadioBoletinesSecondActivity.class, intent).setup().get();
		assertEquals(uk.getString(R.string.title_radio_boletines) + " - " + uk.getString(R.string.boletines_uk),
				AppHost.text(uk.getWindow().getDecorView(), R.id.title_text));
		assertEquals(11, ((ListView) uk.findViewById(R.id.listView1)).getAdapter().getCount());
	}
}
