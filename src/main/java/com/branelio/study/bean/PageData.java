/*
 * Page holder with getters only; with no constructor or setters here, unset fields stay 0 or null.
 */
package com.branelio.study.bean;

/**
 * 分页数据：总页数、当前页和本页的条目
 */
public class PageData<T> {
	private int pages;
	private int current;
	private T[] list;

	public int getPages() {
		return pages;
	}

	public int getCurrent() {
		return current;
	}

	public T[] getList() {
		return list;
	}
}
