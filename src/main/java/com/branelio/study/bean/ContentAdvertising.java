/*
 * Mutable holder for nine fields: four ints (id, type, end and an image flag) explicitly
 * initialised to 0, and five Strings for title, description, label, image and url. It has only
 * getters and setters, with no toString and no checks on any value.
 */
package com.branelio.study.bean;

public class ContentAdvertising{


	/**
	 * The explicit 0 matches Java's default for int, so a fresh instance reads 0 here until
	 * setAb_id runs.
	 */
	private int ab_id=0;
	
	private int ab_type=0;
	
	private String ab_title;
	
	private String ab_desc;
	
	private String ab_label;
	
	private String ab_img;
	
	private String ab_url;
	
	private int ab_end=0;
	
	/**
	 * An int flag rather than a boolean; nothing here restricts it to 0 or 1.
	 */
	private int is_img=0;

	public int getAb_id() {
		return ab_id;
	}

	public void setAb_id(int ab_id) {
		this.ab_id = ab_id;
	}

	public int getAb_type() {
		return ab_type;
	}

	public void setAb_type(int ab_type) {
		this.ab_type = ab_type;
	}

	public String getAb_title() {
		return ab_title;
	}

	public void setAb_title(String ab_title) {
		this.ab_title = ab_title;
	}

	public String getAb_desc() {
		return ab_desc;
	}

	public void setAb_desc(String ab_desc) {
		this.ab_desc = ab_desc;
	}

	public String getAb_label() {
		return ab_label;
	}

	public void setAb_label(String ab_label) {
		this.ab_label = ab_label;
	}

	public String getAb_img() {
		return ab_img;
	}

	public void setAb_img(String ab_img) {
		this.ab_img = ab_img;
	}

	public String getAb_url() {
		return ab_url;
	}

	public void setAb_url(String ab_url) {
		this.ab_url = ab_url;
	}

	public int getAb_end() {
		return ab_end;
	}

	public void setAb_end(int ab_end) {
		this.ab_end = ab_end;
	}

	public int getIs_img() {
		return is_img;
	}

	public void setIs_img(int is_img) {
		this.is_img = is_img;
	}
	
	
	
}
