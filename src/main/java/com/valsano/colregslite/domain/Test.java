/*
 * Builds the question bank as lists nested by topic, test and question, holding string resource
 * ids looked up by name at run time. The constructor must run first: it makes NUM_TEMES topics of
 * NUM_TESTS empty tests, which carregaTemaTest and carregaGrupTest fetch and fill in place.
 * carregaCompletaTest rebuilds every topic from scratch, while the other two load one topic or one
 * test. Each question's resource names come from a prefix and the three indices, and its solution
 * string is parsed as an integer.
 */
package com.valsano.colregslite.domain;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class Test {
	public ArrayList<ArrayList<ArrayList<Pregunta>>> lp;
	/**
	 * Package-visible so that Estadistiques sizes its score grid the same way. While these stay at
	 * 10 or below, each index is one digit, which keeps the resource names unambiguous.
	 */
	final static Integer NUM_TEMES = 8, NUM_TESTS = 10, NUM_PREGUNTES = 10;
	private Context context;

	public Test(Context context) {
		super();
		this.context = context;

		lp = new ArrayList<ArrayList<ArrayList<Pregunta>>>();
		for (int i = 0; i < NUM_TEMES; i++) {
			ArrayList<ArrayList<Pregunta>> tema = new ArrayList<ArrayList<Pregunta>>();
			for (Integer j = 0; j < NUM_TESTS; j++)
				tema.add(j, new ArrayList<Pregunta>());
			lp.add(i, tema);
		}
	}

	public void carregaCompletaTest() {

		for (Integer i = 0; i < NUM_TEMES; i++) {
			ArrayList<ArrayList<Pregunta>> tema = new ArrayList<ArrayList<Pregunta>>();
			for (Integer j = 0; j < NUM_TESTS; j++) {
				ArrayList<Pregunta> test = new ArrayList<Pregunta>();
				for (Integer k = 0; k < NUM_PREGUNTES; k++) {
					// A name joins the prefix and the indices as digits: topic 1, test 2, question
					// 3 gives "p123", "pr123", "sr123", "tr123" and "s123". A name that is not
					// found yields id 0.
					int resIDPregunta = context.getResources()
							.getIdentifier("p" + i + j + k, "string", context.getPackageName());
					int resIDResposta1 = context.getResources()
							.getIdentifier("pr" + i + j + k, "string", context.getPackageName());
					int resIDResposta2 = context.getResources()
							.getIdentifier("sr" + i + j + k, "string", context.getPackageName());
					int resIDResposta3 = context.getResources()
							.getIdentifier("tr" + i + j + k, "string", context.getPackageName());
					int resIDSolucio = context.getResources()
							.getIdentifier("s" + i + j + k, "string", context.getPackageName());

					// If the solution resource is missing or is not a number, the exception is
					// logged and the question is skipped, so a test can hold fewer than
					// NUM_PREGUNTES questions.
					try {
						test.add(new Pregunta(resIDPregunta, resIDResposta1, resIDResposta2,
								resIDResposta3, Integer.valueOf(context.getResources().getString(
										resIDSolucio))));
					} catch (Exception ex) {
						Log.e("error",
								"No s'ha trobat la solució per el tema " + i.toString() + " "
										+ j.toString() + " " + k.toString());
					}

				}
				// Appended to a fresh topic list, so each test lands at index j in order even when
				// some of its questions were skipped.
				tema.add(test);
			}
			// Replaces the whole topic, discarding whatever the constructor or an earlier load put
			// there.
			lp.set(i, tema);
		}
	}

	public void carregaTemaTest(Integer i) {
		ArrayList<ArrayList<Pregunta>> tema = lp.get(i);
		for (Integer j = 0; j < NUM_TESTS; j++) {
			ArrayList<Pregunta> test = new ArrayList<Pregunta>();
			for (Integer k = 0; k < NUM_PREGUNTES; k++) {
				int resIDPregunta = context.getResources()
						.getIdentifier("p" + i + j + k, "string", context.getPackageName());
				int resIDResposta1 = context.getResources()
						.getIdentifier("pr" + i + j + k, "string", context.getPackageName());
				int resIDResposta2 = context.getResources()
						.getIdentifier("sr" + i + j + k, "string", context.getPackageName());
				int resIDResposta3 = context.getResources()
						.getIdentifier("tr" + i + j + k, "string", context.getPackageName());
				int resIDSolucio = context.getResources()
						.getIdentifier("s" + i + j + k, "string", context.getPackageName());

				try {
					test.add(new Pregunta(resIDPregunta, resIDResposta1, resIDResposta2,
							resIDResposta3, Integer.valueOf(context.getResources().getString(
									resIDSolucio))));
				} catch (Exception ex) {
					Log.e("error",
							"No s'ha trobat la solució per el tema " + i.toString() + " "
									+ j.toString() + " " + k.toString());
				}

			}
			// Uses set, not add: the topic already has NUM_TESTS slots from the constructor, and
			// each slot is replaced by a newly built test.
			tema.set(j, test);
		}
		lp.set(i, tema);
	}

	public void carregaGrupTest(Integer i, Integer j) {

		ArrayList<ArrayList<Pregunta>> tema = lp.get(i);
		// Adds to the test list already held, so loading the same group twice doubles its
		// questions; the set calls below store the same objects back.
		ArrayList<Pregunta> test = tema.get(j);

		for (Integer k = 0; k < NUM_PREGUNTES; k++) {
			int resIDPregunta = context.getResources()
					.getIdentifier("p" + i + j + k, "string", context.getPackageName());
			int resIDResposta1 = context.getResources()
					.getIdentifier("pr" + i + j + k, "string", context.getPackageName());
			int resIDResposta2 = context.getResources()
					.getIdentifier("sr" + i + j + k, "string", context.getPackageName());
			int resIDResposta3 = context.getResources()
					.getIdentifier("tr" + i + j + k, "string", context.getPackageName());
			int resIDSolucio = context.getResources()
					.getIdentifier("s" + i + j + k, "string", context.getPackageName());

			try {
				test.add(new Pregunta(resIDPregunta, resIDResposta1, resIDResposta2, resIDResposta3,
						Integer.valueOf(context.getResources().getString(resIDSolucio))));
			} catch (Exception ex) {
				Log.e("error",
						"No s'ha trobat la solució per el tema " + i.toString() + " " + j.toString()
								+ " " + k.toString());
			}

		}
		tema.set(j, test);
		lp.set(i, tema);

	}
}
