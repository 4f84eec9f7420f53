/*
 * Immutable row for a message list. All four values are fixed in the constructor and only read
 * back, so a changed message needs a new item.
 */
package com.branelio.study.bean;

/**
 * 消息中心一行：title 即消息类别
 */
public class MyMessageItem {
	private String title;
	private int imgeId;
	private String content;
	private String time;

	public MyMessageItem(String title, int imgeId, String content, String time) {
		this.title = title;
		this.imgeId = imgeId;
		this.content = content;
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public int getImgeId() {
		return imgeId;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}
}
