/*
 * Groups a header of one int and five strings with an array of ReMen_item entries. Accessors store
 * and return the array reference as given, with no copying or null check. toString quotes each
 * string field and renders info through Arrays.toString, which prints "null" for an unset array
 * and otherwise one entry per item.
 */
package com.branelio.study.bean;

import java.util.Arrays;

public class ReMen_data {
	private int the_id;
	private String the_title;
	private String the_desc;
	private String the_banner;
	private String mem_col_id;
	private String share_url;
	/**
	 * ReMen_item defines no toString, so each element in the printed info list shows in the
	 * default class-name-and-hash form.
	 */
	private ReMen_item[] info;
	public int getThe_id() {
		return the_id;
	}
	public void setThe_id(int the_id) {
		this.the_id = the_id;
	}
	public String getThe_title() {
		return the_title;
	}
	public void setThe_title(String the_title) {
		this.the_title = the_title;
	}
	public String getThe_desc() {
		return the_desc;
	}
	public void setThe_desc(String the_desc) {
		this.the_desc = the_desc;
	}
	public String getThe_banner() {
		return the_banner;
	}
	public void setThe_banner(String the_banner) {
		this.the_banner = the_banner;
	}
	public String getMem_col_id() {
		return mem_col_id;
	}
	public void setMem_col_id(String mem_col_id) {
		this.mem_col_id = mem_col_id;
	}
	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public ReMen_item[] getInfo() {
		return info;
	}
	public void setInfo(ReMen_item[] info) {
		this.info = info;
	}
	@Override
	public String toString() {
		return "ReMen_data{" +
				"the_id=" + the_id +
				", the_title='" + the_title + '\'' +
				", the_desc='" + the_desc + '\'' +
				", the_banner='" + the_banner + '\'' +
				", mem_col_id='" + mem_col_id + '\'' +
				", share_url='" + share_url + '\'' +
				", info=" + Arrays.toString(info) +
				'}';
	}
}
