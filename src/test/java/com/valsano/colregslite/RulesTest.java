/*
 * Checks the rules list against string resources looked up by name. The first test walks every
 * adapter position: disabled positions must be the section headers in order, enabled ones the
 * rules 1-41 and then annexes a1-a4, and each click must start RipaSecondActivity with that row's
 * title and full text as extras; the intent for annex a1 then builds the detail screen. The second
 * test uses real touch events through SectionsTest.tap to show that a header row starts nothing.
 */
package com.valsano.colregslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the Road: RipaActivity's list and the full text in RipaSecondActivity. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void eachRuleRowOpensItsFullTextUnderItsTitle() {
		RipaActivity ripa = (RipaActivity) SectionsTest.start(RipaActivity.class);
		ListView list = (ListView) ripa.findViewById(R.id.listViewClickable);
		ListAdapter adapter = list.getAdapter();
		String[] sections = {"A", "B", "B1", "B2", "B3", "C", "D", "E", "F", "anexos"};
		// header counts section headers passed so far and row counts rule rows; after the walk
		// they must reach 10 and 45.
		int header = 0, row = 0;
		Intent annex = null;
		for (int p = 0; p < adapter.getCount(); p++) {
			if (!adapter.isEnabled(p)) {
				assertEquals(text("section_ripa_" + sections[header++]), SectionsTest.texts(adapter.getView(p, null, list)));
				continue;
			}
			// Rows are rules 1-41, then annexes a1-a4; each opens ripa_text_ampliat_<same suffix>.
			String suffix = ++row <= 41 ? "" + row : "a" + (row - 41);
			String title = text("ripa_text_" + suffix);
			assertEquals(title, SectionsTest.texts(adapter.getView(p, null, list)));
			list.performItemClick(adapter.getView(p, null, list), p, p);
			Intent intent = shadowOf(ripa).getNextStartedActivity();
			assertEquals(RipaSecondActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(title, intent.getStringExtra("title"));
			String full = text("ripa_text_ampliat_" + suffix);
			// Annex a1's full text is its own string followed by the a1_aux string; its intent is
			// kept for the detail check below.
			if (suffix.equals("a1")) {
				full += text("ripa_text_ampliat_a1_aux");
				annex = intent;
			}
			assertEquals("row " + suffix, full, intent.getStringExtra("text"));
		}
		assertEquals(sections.length, header);
		assertEquals(45, row);

		RipaSecondActivity second = Robolectric.buildActivity(RipaSecondActivity.class, annex).setup().get();
		assertEquals(text("ripa_text_a1"), ((TextView) second.getSupportActionBar().getCustomView()
				.findViewById(R.id.title_text)).getText().toString());
		assertEquals(text("ripa_text_ampliat_a1") + text("ripa_text_ampliat_a1_aux"),
				((TextView) second.findViewById(R.id.TextoCompleto)).getText().toString());
	}

	@Test
	public void tappingAHeaderRowDoesNothing() {
		RipaActivity ripa = (RipaActivity) SectionsTest.start(RipaActivity.class);
		ListView list = (ListView) ripa.findViewById(R.id.listViewClickable);
		SectionsTest.tap(list, 0);
		assertNull(shadowOf(ripa).getNextStartedActivity());
		// The same tap on the row below it does open the rule.
		SectionsTest.tap(list, 1);
		assertEquals(text("ripa_text_1"), shadowOf(ripa).getNextStartedActivity().getStringExtra("title"));
	}

	private static String text(String name) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Looks a string up by name in the app package; an unknown name gives id 0, and getString
		// then throws.
		return res.getString(res.getIdentifier(name, "string", "com.valsano.colregslite"));
	}
}
