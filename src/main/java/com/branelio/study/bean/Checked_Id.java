/*
 * Serializable wrapper around one list of Tag_Son, set by constructor or setter; serializing it
 * succeeds only if the list and its elements are serializable too.
 */
package com.branelio.study.bean;

import java.io.Serializable;
import java.util.List;

public class Checked_Id implements Serializable {
	/**
	 * Package-private, so classes in this package can read or replace it without the accessors.
	 */
	List<Tag_Son> tag_Sons;

	public Checked_Id() {
		super();
	}

	public Checked_Id(List<Tag_Son> tag_Sons) {
		super();
		this.tag_Sons = tag_Sons;
	}

	public List<Tag_Son> getTag_Sons() {
		return tag_Sons;
	}

	public void setTag_Sons(List<Tag_Son> tag_Sons) {
		this.tag_Sons = tag_Sons;
	}

	@Override
	public String toString() {
		return "Checked_Id [tag_Sons=" + tag_Sons + "]";
	}

}
