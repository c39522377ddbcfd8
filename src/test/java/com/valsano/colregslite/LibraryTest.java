/*
 * Exercises app classes directly, without opening screens. domain.Test and Estadistiques are built
 * on the Robolectric application context. Rows from the three adapters are inflated against a
 * throwaway FrameLayout. Values are round-tripped through DataController, and Banner and MapObject
 * are parsed from hand-written JSON. Robolectric gives each test a fresh application, so the
 * preferences start empty and the first score reads as untaken. The assertions pin the question
 * bank's shape, the score layout in the preferences and the colour thresholds.
 */
package com.valsano.colregslite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.colregslite.adapter.BanderasAdapter;
import com.valsano.colregslite.adapter.MorseAdapter;
import com.valsano.colregslite.adapter.TestAdapter;
import com.valsano.colregslite.domain.Banner;
import com.valsano.colregslite.domain.Estadistiques;
import com.valsano.colregslite.domain.MapObject;
import com.valsano.colregslite.domain.Pregunta;
import com.valsano.colregslite.domain.Test;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.DataController;

/** Library-level calls no screen of this app makes: question bank, scores, row adapters, storage, feed objects. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	/**
	 * JUnit creates a new instance for each test method, so these fields are rebuilt every time.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final FrameLayout parent = new FrameLayout(ctx);

	// ---- domain.Test: the bank holds tema 0, tests 0 and 1, three questions each.

	@org.junit.Test
	public void fullLoadReadsTheBankAndLeavesOutQuestionsWithoutSolution() {
		// lp is indexed by tema, then test, then question. A full load fills only tema 0, tests 0
		// and 1; test 2 and all of tema 1 stay empty.
		Test t = new Test(ctx);
		t.carregaCompletaTest();
		assertEquals(3, t.lp.get(0).get(0).size());
		assertEquals(3, t.lp.get(0).get(1).size());
		assertTrue(t.lp.get(0).get(2).isEmpty());
		assertTrue(t.lp.get(1).get(0).isEmpty());
		// Question 1 of tema 0, test 0 is p001, and its answers are the three listed string ids in
		// order.
		Pregunta q = t.lp.get(0).get(0).get(1);
		assertEquals(R.string.p001, (int) q.getPregunta());
		assertEquals(Arrays.asList(R.string.pr001, R.string.sr001, R.string.tr001), q.getRespostes());
		// solutions are 0-based indexes into the answers
		assertEquals("Alter course to starboard", ctx.getString(q.getRespostes().get(q.getSolucio())));
		// The last question of test 1 checks that solution indexes also hold for the second test.
		Pregunta last = t.lp.get(0).get(1).get(2);
		assertEquals("I am altering my course to starboard", ctx.getString(last.getRespostes().get(last.getSolucio())));
	}

	@org.junit.Test
	public void temaAndGroupLoadsFillOnlyWhatTheyName() {
		Test t = new Test(ctx);
		// Loading tema 1, which has no bank entries, leaves all ten of its test slots empty. Ten
		// slots per tema is the layout the score checks below also rely on.
		t.carregaTemaTest(1);
		for (int j = 0; j < 10; j++) assertTrue(t.lp.get(1).get(j).isEmpty());
		// Loading tema 0 fills both of its tests. Test 1 runs from p010 at question 0 to p012 at
		// question 2.
		t.carregaTemaTest(0);
		assertEquals(3, t.lp.get(0).get(0).size());
		assertEquals(R.string.p012, (int) t.lp.get(0).get(1).get(2).getPregunta());

		Test g = new Test(ctx);
		// A group load fills only the named tema and test, so test 0 of tema 0 stays empty.
		g.carregaGrupTest(0, 1);
		assertEquals(R.string.p010, (int) g.lp.get(0).get(1).get(0).getPregunta());
		assertEquals(3, g.lp.get(0).get(1).size());
		assertTrue(g.lp.get(0).get(0).isEmpty());
		// Tema 2 has no entries, so this load adds nothing and does not throw.
		g.carregaGrupTest(2, 0);
		assertTrue(g.lp.get(2).get(0).isEmpty());
	}

	// ---- domain.Estadistiques

	@org.junit.Test
	public void scoresStartUntakenAndPersistInNotes() {
		Estadistiques e = new Estadistiques(ctx);
		// -1 marks an untaken test, and a tema with nothing taken gets the blanco drawable.
		assertEquals(-1, (int) e.getPuntuacio(7, 9));
		assertEquals(R.drawable.blanco, (int) e.getColorTema(0));
		// Scores are stored as one semicolon-separated string of 80 entries under the key notes,
		// with ten slots per tema. Tema 2, test 3 sits at index 2*10+3 = 23.
		e.setPuntuacio(2, 3, 8);
		String notes = ctx.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString("notes", null);
		String[] parts = notes.split(";");
		assertEquals(80, parts.length);
		assertEquals("8", parts[23]);
		// A new instance reads the stored string back, so scores persist beyond the first object.
		// Tema 3, test 2 (index 32) is still untaken.
		Estadistiques again = new Estadistiques(ctx);
		assertEquals(8, (int) again.getPuntuacio(2, 3));
		assertEquals(-1, (int) again.getPuntuacio(3, 2));
	}

	@org.junit.Test
	public void groupColourBoundaries() {
		Estadistiques e = new Estadistiques(ctx);
		// The thresholds used are: 8 gives verde, 5 to 7 give amarillo, 0 to 4 give rojo, and -1
		// gives blanco.
		int[] notes = {8, 7, 5, 4, 0, -1};
		int[] colours = {R.drawable.verde, R.drawable.amarillo, R.drawable.amarillo, R.drawable.rojo,
				R.drawable.rojo, R.drawable.blanco};
		for (int j = 0; j < notes.length; j++) {
			// Each score goes to its own test j of tema 0, so earlier settings can't affect later
			// checks.
			e.setPuntuacio(0, j, notes[j]);
			assertEquals("score " + notes[j], colours[j], (int) e.getColorGrup(0, j));
		}
	}

	/**
	 * The tema average counts only taken tests and truncates, then applies the group thresholds.
	 * So 7.5 becomes amarillo rather than verde, and 4.5 becomes rojo. A single 0 shows that a
	 * taken zero counts, unlike -1.
	 */
	@org.junit.Test
	public void temaColourIsTheAverageOfTakenTestsAgainstTheSameThresholds() {
		assertEquals(R.drawable.rojo, temaColour(0));              // taken, all zero
		assertEquals(R.drawable.verde, temaColour(9));             // one taken: 9/1; untaken not counted
		assertEquals(R.drawable.amarillo, temaColour(8, 7)); // 15/2 = 7
		assertEquals(R.drawable.rojo, temaColour(5, 4)); // 9/2 = 4
	}

	private int temaColour(int... notes) {
		Estadistiques e = new Estadistiques(ctx);
		// All ten tests of tema 4 are written, the unlisted ones as -1, so nothing already in the
		// store can leak into the average.
		for (int j = 0; j < 10; j++) e.setPuntuacio(4, j, j < notes.length ? notes[j] : -1);
		return e.getColorTema(4);
	}

	// ---- row adapters

	@org.junit.Test
	public void morseRowShowsLetterAndImage() {
		// Position 1 selects the second letter and its drawable, which checks that the adapter
		// indexes both arrays by position.
		View row = new MorseAdapter(ctx, new String[] {"A", "B"}, new Integer[] {R.drawable.rojo, R.drawable.verde})
				.getView(1, null, parent);
		assertEquals("B", text(row, R.id.MorseMainLabel));
		assertEquals(R.drawable.verde, image(row, R.id.MorseImage));
	}

	@org.junit.Test
	public void banderasRowLayoutFollowsTheNumberOfFlags() {
		// The three rows carry one, two and three flags. The null checks show that the inflated
		// layout has an image button only for each flag present.
		BanderasAdapter a = new BanderasAdapter(ctx, new String[] {"A", "B", "C"}, new String[] {"lfa", "ravo", "harlie"},
				new Integer[] {R.string.test_open_text, R.string.test_get_text, R.string.test_open_text},
				new Integer[][] {{R.drawable.rojo}, {R.drawable.rojo, R.drawable.verde},
						{R.drawable.rojo, R.drawable.verde, R.drawable.amarillo}});
		View one = a.getView(0, null, parent);
		assertEquals("A", text(one, R.id.BanderasInicialMainLabel));
		assertEquals("lfa", text(one, R.id.BanderasMainLabel));
		// The second label shows the resolved string of the given resource id.
		assertEquals("Open", text(one, R.id.BanderasSecondLabel));
		assertEquals(R.drawable.rojo, image(one, R.id.BanderasImageButton1));
		assertNull(one.findViewById(R.id.BanderasImageButton2));

		View two = a.getView(1, null, parent);
		assertEquals("Get", text(two, R.id.BanderasSecondLabel));
		assertEquals(R.drawable.verde, image(two, R.id.BanderasImageButton2));
		assertNull(two.findViewById(R.id.BanderasImageButton3));

		View three = a.getView(2, null, parent);
		assertEquals("harlie", text(three, R.id.BanderasMainLabel));
		assertEquals(R.drawable.rojo, image(three, R.id.BanderasImageButton1));
		assertEquals(R.drawable.amarillo, image(three, R.id.BanderasImageButton3));
	}

	@org.junit.Test
	public void banderasRowWithoutRestoOrFlagsIsBlank() {
		// A null resto array and an empty flag array still produce a row: the main label is empty,
		// and the first image button exists but has no drawable.
		View row = new BanderasAdapter(ctx, new String[] {"Z"}, null, new Integer[] {R.string.test_get_text},
				new Integer[][] {{}}).getView(0, null, parent);
		assertEquals("Z", text(row, R.id.BanderasInicialMainLabel));
		assertEquals("", text(row, R.id.BanderasMainLabel));
		assertNull(((ImageView) row.findViewById(R.id.BanderasImageButton1)).getDrawable());
	}

	@org.junit.Test
	public void testRowSaysOpenWhenInstalledAndGetOtherwise() {
		// The booleans select the OpenLabel text, with true giving Open and false giving Get. The
		// second label is resolved from its string id.
		TestAdapter a = new TestAdapter(ctx, new String[] {"Rules", "Lights"},
				new Integer[] {R.string.p000, R.string.p001}, new Integer[] {R.drawable.verde, R.drawable.rojo},
				new Boolean[] {true, false});
		View in = a.getView(0, null, parent);
		assertEquals("Rules", text(in, R.id.MainLabel));
		assertEquals(ctx.getString(R.string.p000), text(in, R.id.SecondLabel));
		assertEquals("Open", text(in, R.id.OpenLabel));
		assertEquals(R.drawable.verde, image(in, R.id.Image));
		View out = a.getView(1, null, parent);
		assertEquals("Get", text(out, R.id.OpenLabel));
		assertEquals(R.drawable.rojo, image(out, R.id.Image));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int image(View row, int id) {
		// Robolectric's shadow records the resource id a drawable was created from, which is how
		// rows are compared with the expected drawables.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	// ---- utils.DataController

	@org.junit.Test
	public void stringsRoundTripAndMissingKeyIsMinusOne() {
		// A key that was never saved reads back as the string "-1", not null.
		assertEquals("-1", DataController.retrieve("maptype1", ctx));
		DataController.save("maptype1", "false", ctx);
		assertEquals("false", DataController.retrieve("maptype1", ctx));
	}

	@org.junit.Test
	public void bitmapsRoundTripAndBadDataGivesNull() {
		// A 3x2 bitmap with one differing corner pixel checks that both the size and the pixel
		// positions survive the round trip.
		Bitmap b = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		b.setPixel(2, 1, Color.BLUE);
		DataController.saveBitmap("logo", b, ctx);
		Bitmap back = DataController.retrieveBitmap("logo", ctx);
		assertEquals(3, back.getWidth());
		assertEquals(2, back.getHeight());
		assertEquals(Color.RED, back.getPixel(0, 0));
		assertEquals(Color.BLUE, back.getPixel(2, 1));

		// A missing key and a stored value that is not valid base64 both give null rather than
		// throwing.
		assertNull(DataController.retrieveBitmap("none", ctx));
		DataController.save("bad", "@@not base64@@", ctx);
		assertNull(DataController.retrieveBitmap("bad", ctx));
	}

	// ---- domain.Banner and domain.MapObject from the feed's JSON

	@org.junit.Test
	public void bannerKeepsGivenKeysAndSortsByIndex() throws Exception {
		// The JSON uses unquoted keys and single quotes, which org.json's lenient parser accepts.
		Banner full = new Banner(new JSONObject("{index:3,image:'i.png',webAndroid:'http://w',name:'N'}"));
		assertEquals(3, (int) full.getId());
		assertEquals("i.png", full.getUrlImage());
		assertEquals("http://w", full.getLink());
		assertEquals("N", full.getName());

		// Missing keys and an explicit null both read as null.
		Banner sparse = new Banner(new JSONObject("{index:1,image:null}"));
		assertNull(sparse.getUrlImage());
		assertNull(sparse.getLink());
		assertNull(sparse.getName());

		// A non-numeric index leaves id null, and the image is left null too even though it is
		// present.
		Banner bad = new Banner(new JSONObject("{index:'x',image:'i.png',name:'N'}"));
		assertNull(bad.getId());
		assertNull(bad.getUrlImage());

		List<Banner> list = new ArrayList<Banner>(Arrays.asList(full, new Banner(new JSONObject("{index:2}")), sparse));
		// Banners sort by index, so inputs 3, 2, 1 come out as 1, 2, 3.
		java.util.Collections.sort(list);
		assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(list.get(0).getId(), list.get(1).getId(), list.get(2).getId()));
	}

	@org.junit.Test
	public void mapObjectReadsKeysAndStopsAtTheFirstBadOne() throws Exception {
		MapObject full = new MapObject(new JSONObject("{name:'S',address:'A',email:'e@x',phone:'1',"
				+ "latitude:41.5,longitude:2.25,image:'m.png',url:'http://u'}"), MapObject.TIPUS_MAPA_BUCEO);
		assertEquals("S", full.getNom());
		assertEquals("e@x", full.getMail());
		assertEquals(41.5, full.getLatitud(), 0);
		assertEquals(2.25, full.getLongitud(), 0);
		assertEquals("m.png", full.getUrlImage());
		assertEquals("http://u", full.getUrl());
		assertEquals(MapObject.TIPUS_MAPA_BUCEO, full.getTipus());

		// Null values give null strings and 0.0 coordinates, while the type passed to the
		// constructor is kept as given.
		MapObject empty = new MapObject(new JSONObject("{name:null,latitude:null}"), 3);
		assertNull(empty.getNom());
		assertNull(empty.getDireccio());
		assertNull(empty.getUrl());
		assertEquals(0.0, empty.getLatitud(), 0);
		assertEquals(0.0, empty.getLongitud(), 0);
		assertEquals(3, (int) empty.getTipus());

		// The latitude 'north' fails to parse. Name and phone, read before it, are kept, but a
		// valid longitude and url keep their defaults of 0.0 and null. Only the type argument is
		// still set.
		MapObject part = new MapObject(new JSONObject("{name:'S',phone:'1',latitude:'north',longitude:2,url:'u'}"), 1);
		assertEquals("S", part.getNom());
		assertEquals("1", part.getTelefon());
		assertEquals(0.0, part.getLongitud(), 0);
		assertNull(part.getUrl());
		assertEquals(1, (int) part.getTipus());
		assertEquals(0, part.getResImatge());
	}
}
