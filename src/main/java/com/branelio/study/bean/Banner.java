/*
 * Plain carrier for one carousel entry. label and is_img can be set but have no getters, so only
 * id, title, img, type and url can be read back.
 */
package com.branelio.study.bean;

/**
 * 轮播图一项：type 0 为资讯（id 即 inf_id），1、2、3 为广告；id 为 "-1" 时是占位图
 */
public class Banner {
	private String id;
	private String title;
	private String img;
	/**
	 * An unset type reads as 0, the same value an information item uses.
	 */
	private int type;
	private String label;
	private int is_img;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setIs_img(int is_img) {
		this.is_img = is_img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
