/*
 * Describes one place on a map: name, address, email, phone, coordinates, an image given either as
 * a drawable id or as an address, a link, and a kind from the TIPUS_MAPA constants. Three
 * constructors cover a local image, a remote image, and a JSON record with a given kind. Only the
 * JSON constructor sets the kind; the other two leave it null until setTipus is called.
 */
package com.valsano.colregslite.domain;

import org.json.JSONObject;

public class MapObject {
	/**
	 * Kind codes 1 to 7 for tipus; the class stores whatever code is passed in and checks it
	 * against none of these.
	 */
	public final static Integer TIPUS_MAPA_ACADEMIA = 1;
	public final static Integer TIPUS_MAPA_VENTA = 2;
	public final static Integer TIPUS_MAPA_ALQUILER = 3;
	public final static Integer TIPUS_MAPA_ASTILLAJE = 4;
	public final static Integer TIPUS_MAPA_BUCEO = 5;
	public final static Integer TIPUS_MAPA_PESCA = 6;
	public final static Integer TIPUS_MAPA_OTROS = 7;
	private String nom;
	private String direccio;
	private String mail;
	private String telefon;
	private double longitud;
	private double latitud;
	private int resImatge;
	private String urlImage;
	private Integer tipus;
	private String url;

	public MapObject(String nom, String direccio, String mail, String telefon,
			double latitud, double longitud, int resImatge, String url) {
		super();
		this.nom = nom;
		this.direccio = direccio;
		this.mail = mail;
		this.telefon = telefon;
		this.latitud = latitud;
		this.longitud = longitud;
		this.resImatge = resImatge;
		this.url = url;
	}

	/**
	 * resImatge is 0 here, as in the JSON constructor, and the image is given by urlImage instead.
	 */
	public MapObject(String name, String address, String email, String phone,
			double latitude, double longitude, String urlImage, String url) {
		super();
		this.nom = name;
		this.direccio = address;
		this.mail = email;
		this.telefon = phone;
		this.latitud = latitude;
		this.longitud = longitude;
		this.urlImage = urlImage;
		this.resImatge = 0;
		this.url = url;
	}

	/**
	 * Reads "name", "address", "email", "phone", "latitude", "longitude", "image" and "url".
	 * Absent or null keys leave the strings null and the coordinates at 0.0. Any exception ends
	 * the reading early, but the kind and resImatge below are still set.
	 */
	public MapObject(JSONObject obj, Integer tipus) {
		super();
		try {

			if (!obj.isNull("name")) {
				nom = obj.getString("name");
			}
			if (!obj.isNull("address")) {
				direccio = obj.getString("address");
			}
			if (!obj.isNull("email")) {
				mail = obj.getString("email");
			}
			if (!obj.isNull("phone")) {
				telefon = obj.getString("phone");
			}
			// getDouble also accepts a number sent as a string, such as "41.38".
			if (!obj.isNull("latitude")) {
				latitud = obj.getDouble("latitude");
			}
			if (!obj.isNull("longitude")) {
				longitud = obj.getDouble("longitude");
			}

			if (!obj.isNull("image")) {
				urlImage = obj.getString("image");
			}
			if (!obj.isNull("url")) {
				url = obj.getString("url");
			}

		} catch (Exception ex) {
		}
		setTipus(tipus);
		this.resImatge = 0;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getDireccio() {
		return direccio;
	}

	public void setDireccio(String direccio) {
		this.direccio = direccio;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public double getLongitud() {
		return longitud;
	}

	public void setLongitud(double longitud) {
		this.longitud = longitud;
	}

	public double getLatitud() {
		return latitud;
	}

	public void setLatitud(double latitud) {
		this.latitud = latitud;
	}

	public int getResImatge() {
		return resImatge;
	}

	public void setResImatge(int resImatge) {
		this.resImatge = resImatge;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	public Integer getTipus() {
		return tipus;
	}

	public void setTipus(Integer tipus) {
		this.tipus = tipus;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
