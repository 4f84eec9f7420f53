/*
 * Holds four strings (an id, an image, a title and an add-time) with plain accessors. the_id is a
 * String here, while ReMenZhuanTi_mini uses an int, so comparing ids across those classes needs a
 * conversion. toString wraps each value in single quotes, so an unset field prints as 'null'.
 */
package com.branelio.study.bean;

public class Wang_qi_item {
	private String the_id;
	private String the_img;
	private String the_title;
	private String the_addtime;
	public String getThe_id() {
		return the_id;
	}
	public void setThe_id(String the_id) {
		this.the_id = the_id;
	}
	public String getThe_img() {
		return the_img;
	}
	public void setThe_img(String the_img) {
		this.the_img = the_img;
	}
	public String getThe_title() {
		return the_title;
	}
	public void setThe_title(String the_title) {
		this.the_title = the_title;
	}
	public String getThe_addtime() {
		return the_addtime;
	}
	public void setThe_addtime(String the_addtime) {
		this.the_addtime = the_addtime;
	}
	@Override
	public String toString() {
		return "Wang_qi_item{" +
				"the_id='" + the_id + '\'' +
				", the_img='" + the_img + '\'' +
				", the_title='" + the_title + '\'' +
				", the_addtime='" + the_addtime + '\'' +
				'}';
	}
}
