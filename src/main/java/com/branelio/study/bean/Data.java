/*
 * Holds one String field, mem_head, with a getter, a setter and a toString.
 */
package com.branelio.study.bean;

public class Data {
	private String mem_head;

	public String getMem_head() {
		return mem_head;
	}

	public void setMem_head(String mem_head) {
		this.mem_head = mem_head;
	}

	@Override
	public String toString() {
		return "Data [mem_head=" + mem_head + "]";
	}
	
}
