/*
 * Mutable carrier for one recommendation message, filled through setters. userId can be set but
 * has no getter; every other field reads back unchanged.
 */
package com.branelio.study.bean;

/**
 * 小知推荐消息
 */
public class XiaoZhiTuijianItem {
	private int userId;
	/**
	 * Held as an int here, while Banner keeps its id as a string.
	 */
	private int inf_id;
	private String title;
	private String content;
	private String time;
	private String imageUrl;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getInf_id() {
		return inf_id;
	}

	public void setInf_id(int inf_id) {
		this.inf_id = inf_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
