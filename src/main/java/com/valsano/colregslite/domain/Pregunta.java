/*
 * Holds one quiz question as resource ids: the question text, three answers at indices 0 to 2 of
 * respostes, and the solution number that Test parses from a string resource.
 */
package com.valsano.colregslite.domain;

import java.util.ArrayList;
import java.util.List;

public class Pregunta {
	private Integer pregunta;
	private List<Integer> respostes;
	private Integer solucio;

	public Pregunta(int resIDPregunta, int resIDResposta1, int resIDResposta2, int resIDResposta3,
			int solucio) {
		super();
		this.pregunta = resIDPregunta;
		// Built here as a mutable list of exactly three ids; setRespostes may replace it with a
		// list of any size.
		respostes = new ArrayList<>();
		respostes.add(0, resIDResposta1);
		respostes.add(1, resIDResposta2);
		respostes.add(2, resIDResposta3);
		this.solucio = solucio;
	}

	public Integer getPregunta() {
		return pregunta;
	}

	public void setPregunta(Integer pregunta) {
		this.pregunta = pregunta;
	}

	public List<Integer> getRespostes() {
		return respostes;
	}

	public void setRespostes(List<Integer> respostes) {
		this.respostes = respostes;
	}

	public Integer getSolucio() {
		return solucio;
	}

	public void setSolucio(Integer solucio) {
		this.solucio = solucio;
	}

}
