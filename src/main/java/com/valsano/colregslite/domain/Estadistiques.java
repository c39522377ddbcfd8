/*
 * Keeps the quiz scores as a grid of topics by tests, with NUM_TEMES rows of NUM_TESTS entries,
 * where -1 marks a test not yet taken. The constructor loads the grid from shared preferences, and
 * each setter writes the whole grid back through save, which uses toString. The two colour methods
 * turn one score, or a topic's average, into a drawable resource id.
 */
package com.valsano.colregslite.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.valsano.colregslite.R;

import java.util.ArrayList;

public class Estadistiques {
	private Context context;
	/**
	 * Indexed as puntuacio.get(tema).get(grup).
	 */
	private ArrayList<ArrayList<Integer>> puntuacio;

	public Estadistiques(Context context) {
		super();
		this.context = context;
		puntuacio = new ArrayList<ArrayList<Integer>>();
		for (int i = 0; i < Test.NUM_TEMES; i++)
			puntuacio.add(i, new ArrayList<Integer>());

		SharedPreferences settings = context.getSharedPreferences(
				"MyPreferences", Context.MODE_PRIVATE);
		// The stored value lists every score followed by ";", in topic-then-test order.
		String result = settings.getString("notes", "-1");
		// notes separated by ;
		if (result == "-1") {// No s'ha inicialitzat
			for (int i = 0; i < Test.NUM_TEMES; i++)
				for (Integer j = 0; j < Test.NUM_TESTS; j++)
					puntuacio.get(i).add(j, -1);
		} else {

			// split drops the empty piece after the final ";", so a full grid yields NUM_TEMES ×
			// NUM_TESTS values, and k walks them in the same order toString wrote them. If fewer
			// values are stored, the constructor throws.
			String[] notes = result.split(";");

			int k = 0;
			for (int i = 0; i < Test.NUM_TEMES; i++)
				for (Integer j = 0; j < Test.NUM_TESTS; j++) {
					puntuacio.get(i).add(j, Integer.valueOf(notes[k]));
					k++;
				}
		}
		Log.e("puntuacio", puntuacio.toString());
	}

	public ArrayList<ArrayList<Integer>> getPuntuacio() {
		return puntuacio;
	}

	/**
	 * The new lists must have at least NUM_TEMES rows of NUM_TESTS entries, because toString walks
	 * those fixed bounds when saving.
	 */
	public void setPuntuacio(ArrayList<ArrayList<Integer>> puntuacio) {
		this.puntuacio = puntuacio;
		save();
	}

	public Integer getPuntuacio(Integer tema, Integer grup) {
		return puntuacio.get(tema).get(grup);
	}

	public void setPuntuacio(Integer tema, Integer grup, Integer puntuacio) {
		this.puntuacio.get(tema).set(grup, puntuacio);
		save();
	}

	@Override
	public String toString() {
		String result = "";

		for (int i = 0; i < Test.NUM_TEMES; i++)
			for (Integer j = 0; j < Test.NUM_TESTS; j++)
				result += puntuacio.get(i).get(j) + ";";

		return result;
	}

	public void save() {
		// We need an Editor object to make preference changes.
		SharedPreferences settings = context.getSharedPreferences(
				"MyPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("notes", this.toString());
		// commit writes synchronously, on the calling thread.
		editor.commit();
	}

	public Integer getColorGrup(Integer tema, Integer grup) {
		Integer nota = puntuacio.get(tema).get(grup);
		// For example, 8 gives green, 5 to 7 gives yellow, 0 to 4 gives red, and -1, an untaken
		// test, gives white.
		if (nota > 7)
			return R.drawable.verde;
		else if (nota > 4)
			return R.drawable.amarillo;
		else if (nota < 0)
			return R.drawable.blanco;
		else
			return R.drawable.rojo;
	}

	public Integer getColorTema(Integer tema) {
		Integer nota = 0;
		Integer count = 0;
		for (Integer j = 0; j < Test.NUM_TESTS; j++)
			if (puntuacio.get(tema).get(j) >= 0) {
				nota += puntuacio.get(tema).get(j);
				count++;
			}

		// Only taken tests count. Scores of 8 and 5 give 13 / 2 = 6, which is yellow. A sum of
		// zero returns red without dividing.
		if (count == 0)
			return R.drawable.blanco;
		else if (nota == 0)
			return R.drawable.rojo;
		else {
			// The integer average of the taken tests: one score of 9 with nine untaken gives 9,
			// which is green.
			nota = nota / count;

			if (nota > 7)
				return R.drawable.verde;
			else if (nota > 4)
				return R.drawable.amarillo;
			else
				return R.drawable.rojo;
		}
	}
}
