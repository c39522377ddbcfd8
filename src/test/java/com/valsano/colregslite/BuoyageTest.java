/*
 * Drives the buoyage screens under Robolectric without starting the launcher. One test opens the
 * marks menu and taps each row through AppHost.tap; it checks that every row leads to a different
 * day screen whose bar title repeats the row's label, then looks inside the cardinal marks screen.
 * The other test builds the cardinal day screen directly and uses the options item with id 1 to go
 * to the night screen and back.
 */
package com.valsano.colregslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.valsano.colregslite.balizas.BalizasCardinalesDiaActivity;
import com.valsano.colregslite.balizas.BalizasCardinalesNocheActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Buoyage: the menu of marks, each kind's day screen and its day/night switch. */
@RunWith(RobolectricTestRunner.class)
public class BuoyageTest {

	@Test
	public void eachMenuRowOpensTheDayScreenOfItsMark() throws Exception {
		BalizasActivity menu = Robolectric.buildActivity(BalizasActivity.class).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.listViewClickable);
		// The menu must have exactly seven rows, and the loop below uses the same count.
		assertEquals(7, list.getAdapter().getCount());
		Set<String> screens = new HashSet<String>();
		for (int i = 0; i < 7; i++) {
			// The label is read from a freshly inflated row before the tap, so the comparison with
			// the opened screen's title doesn't depend on the tapped view.
			String label = AppHost.text(list.getAdapter().getView(i, null, list), R.id.BalizasLabel);
			Activity day = AppHost.tap(menu, list, i);
			String screen = day.getClass().getName();
			// The pattern requires the balizas package and a class name ending in DiaActivity, so
			// every row must open a day screen and never a night one.
			assertTrue(screen, screen.matches("com\\.valsano\\.colregslite\\.balizas\\.Balizas\\w+DiaActivity"));
			screens.add(screen);
			// The title is searched from the decor view, which also holds the bar's custom view.
			// It is trimmed so that surrounding spaces in the title are ignored.
			assertEquals(label, AppHost.text(day.getWindow().getDecorView(), R.id.title_text).trim());
		}
		// Seven distinct class names show that no two rows share a screen; a duplicate would
		// shrink the set.
		assertEquals(7, screens.size());

		// Each tap in the loop consumed one started intent, so this tap's intent is the next in
		// the queue.
		Activity cardinals = AppHost.tap(menu, list, 0);
		assertEquals(BalizasCardinalesDiaActivity.class, cardinals.getClass());
		ListView marks = (ListView) cardinals.findViewById(R.id.listViewClickable);
		assertEquals(4, marks.getAdapter().getCount());
		View north = marks.getAdapter().getView(0, null, marks);
		assertEquals(cardinals.getString(R.string.balizas_cardinal_N), AppHost.text(north, R.id.BalizasLabel));
		assertEquals(R.drawable.cardinal_n, shadowOf(((ImageView) north.findViewById(R.id.BalizasImage)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void menuItemSwitchesDayToNightAndBack() throws Exception {
		Activity day = Robolectric.buildActivity(BalizasCardinalesDiaActivity.class).setup().get();
		// Item id 1 is the switch. The day screen must finish as it starts the night screen, so
		// the two screens don't stack.
		shadowOf(day).clickMenuItem(1);
		assertTrue(day.isFinishing());
		Intent toNight = shadowOf(day).getNextStartedActivity();
		assertEquals(BalizasCardinalesNocheActivity.class.getName(), toNight.getComponent().getClassName());

		// The day screen's intent is reused, so the night screen is built from the intent the app
		// itself produced. Idling lets posted work, such as starting animations, run.
		Activity night = Robolectric.buildActivity(BalizasCardinalesNocheActivity.class, toNight).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) night.findViewById(R.id.listViewClickable);
		// getChildAt reads the laid-out row, whose animation can already be running; a freshly
		// inflated adapter view would not have been started.
		View north = list.getChildAt(0);
		assertEquals(night.getString(R.string.balizas_cardinal_N), AppHost.text(north, R.id.BalizasLabel));
		AnimationDrawable light = (AnimationDrawable) ((ImageView) north.findViewById(R.id.BalizasLuzImage2)).getDrawable();
		assertTrue(light.isRunning());

		// The same item id switches back from night to day.
		shadowOf(night).clickMenuItem(1);
		assertTrue(night.isFinishing());
		assertEquals(BalizasCardinalesDiaActivity.class.getName(),
				shadowOf(night).getNextStartedActivity().getComponent().getClassName());
	}
}
