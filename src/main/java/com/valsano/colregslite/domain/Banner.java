/*
 * Holds one banner: its id, image address, link and name, plus a bitmap set separately. Banners
 * order by id through compareTo, and toString prints the id and the link.
 */
package com.valsano.colregslite.domain;

import android.graphics.Bitmap;

import org.json.JSONObject;

public class Banner implements Comparable<Banner> {
	private String urlImage;
	private String link;
	private String name;
	private Integer id;
	/**
	 * Neither constructor fills this field; it is set only through setResImatge.
	 */
	private Bitmap resImatge;

	public Banner(Integer id, String urlImage, String link, String name) {
		super();
		this.id = id;
		this.urlImage = urlImage;
		this.link = link;
		this.name = name;
	}

	/**
	 * Reads the keys "index", "image", "webAndroid" and "name". A key that is absent or null
	 * leaves its field null, and any exception is swallowed, which leaves the later fields unset.
	 */
	public Banner(JSONObject obj) {
		try {

			if (!obj.isNull("index")) {
				id = obj.getInt("index");
			}
			if (!obj.isNull("image")) {
				urlImage = obj.getString("image");
			}
			if (!obj.isNull("webAndroid")) {
				link = obj.getString("webAndroid");
			}
			if (!obj.isNull("name")) {
				name = obj.getString("name");
			}
		} catch (Exception ex) {
		}
	}

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public int compareTo(Banner another) {
		// Orders by id, ascending; a banner whose id is null throws here, as happens when its JSON
		// had no "index".
		return id.compareTo(another.getId());
	}

	@Override
	public String toString() {
		return id + ": " + link;
	}

	public Bitmap getResImatge() {
		return resImatge;
	}

	public void setResImatge(Bitmap resImatge) {
		this.resImatge = resImatge;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
