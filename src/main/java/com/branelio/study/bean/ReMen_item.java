/*
 * Plain holder for one entry of ReMen_data: an int id, three strings, two int counters and a
 * string add-time, with unchecked getters and setters. It defines no toString, so printing an
 * instance gives the default class-name-and-hash text.
 */
package com.branelio.study.bean;

public class ReMen_item {
	private int inf_id;
	private String inf_title;
	private String inf_img;
	private String inf_label;
	/**
	 * inf_sees and inf_reviews are primitive ints, so absent values read as 0.
	 */
	private int inf_sees;
	private int inf_reviews;
	private String inf_addtime;
	public int getInf_id() {
		return inf_id;
	}
	public void setInf_id(int inf_id) {
		this.inf_id = inf_id;
	}
	public String getInf_title() {
		return inf_title;
	}
	public void setInf_title(String inf_title) {
		this.inf_title = inf_title;
	}
	public String getInf_img() {
		return inf_img;
	}
	public void setInf_img(String inf_img) {
		this.inf_img = inf_img;
	}
	public String getInf_label() {
		return inf_label;
	}
	public void setInf_label(String inf_label) {
		this.inf_label = inf_label;
	}
	public int getInf_sees() {
		return inf_sees;
	}
	public void setInf_sees(int inf_sees) {
		this.inf_sees = inf_sees;
	}
	public int getInf_reviews() {
		return inf_reviews;
	}
	public void setInf_reviews(int inf_reviews) {
		this.inf_reviews = inf_reviews;
	}
	public String getInf_addtime() {
		return inf_addtime;
	}
	public void setInf_addtime(String inf_addtime) {
		this.inf_addtime = inf_addtime;
	}
}
