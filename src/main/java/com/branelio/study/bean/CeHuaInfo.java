/*
 * Mutable holder for five String fields (id, title, image, description, add time) with getters,
 * setters and a toString; nothing is checked or defaulted, so each field stays null until its
 * setter runs.
 */
package com.branelio.study.bean;

public class CeHuaInfo {
	private String inf_id;
	private String inf_title;
	private String inf_img;
	private String inf_desc;
	/**
	 * Stored as a String, so no numeric parsing of the time happens in this class.
	 */
	private String inf_addtime;
	
	
	public String getInf_id() {
		return inf_id;
	}


	public void setInf_id(String inf_id) {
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


	public String getInf_desc() {
		return inf_desc;
	}


	public void setInf_desc(String inf_desc) {
		this.inf_desc = inf_desc;
	}


	public String getInf_addtime() {
		return inf_addtime;
	}


	public void setInf_addtime(String inf_addtime) {
		this.inf_addtime = inf_addtime;
	}


	@Override
	public String toString() {
		return "CeHuaItem [inf_id=" + inf_id + "inf_title="+inf_title + "inf_img="+inf_img+
				"inf_desc="+inf_desc+"inf_addtime="
				+ inf_addtime + "]";
	}
}
