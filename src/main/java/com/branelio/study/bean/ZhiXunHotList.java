/*
 * Wraps one page of results: the pages and current ints, plus arrays of ZhiXunListInfo and
 * ZhiXunListAd entries stored by reference. toString omits ab and concatenates the list array
 * directly, so it prints the array's type-and-hash form rather than its entries.
 */
package com.branelio.study.bean;

public class ZhiXunHotList {

	 private  int pages;
     private  int current;  
     private  ZhiXunListInfo[] list;
     private  ZhiXunListAd[] ab;
 
     
	public int getPages() {
		return pages;
	}
	public void setPages(int pages) {
		this.pages = pages;
	}
	public int getCurrent() {
		return current;
	}
	public void setCurrent(int current) {
		this.current = current;
	}
	public ZhiXunListInfo[] getList() {
		return list;
	}
	public void setList(ZhiXunListInfo[] list) {
		this.list = list;
	}
	
	public ZhiXunListAd[] getAb() {
		return ab;
	}
	public void setAb(ZhiXunListAd[] ab) {
		this.ab = ab;
	}
	@Override
	public String toString() {
		return "Tops [pages=" + pages + ",current=" + current + ",list=" + list + "]";
	}
     
}
