/*
 * Plain mutable holder for an int code, a message string and a list of Like_Tag_Item, each with a
 * getter and setter; toString prints all three.
 */
package com.branelio.study.bean;

import java.util.List;

public class AllLike_Tag {
	
	private int code;
	private String Messagge;
	/**
	 * setData stores the given reference, and the field stays null until it is called.
	 */
	private List<Like_Tag_Item> data;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMessagge() {
		return Messagge;
	}
	public void setMessagge(String messagge) {
		Messagge = messagge;
	}
	public List<Like_Tag_Item> getData() {
		return data;
	}
	public void setData(List<Like_Tag_Item> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "AllLike_Tag [code=" + code + ", Messagge=" + Messagge
				+ ", data=" + data + "]";
	}
	
	
}
