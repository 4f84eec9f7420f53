/*
 * Pairs an array of pinned ZhiXunTop entries with a single ZhiXunTopAds. It is not Parcelable
 * itself, and both fields stay null until set.
 */
package com.branelio.study.bean;

/**
 * 事件置顶头部列表(即事件置顶，置顶广告等)
 * 
 */
public class ZhiXunTopList{

	private ZhiXunTop[] list;//置顶列表
	private ZhiXunTopAds ab;//置顶广告
	
	public ZhiXunTop[] getList() {
		return list;
	}
	public void setList(ZhiXunTop[] list) {
		this.list = list;
	}
	public ZhiXunTopAds getAb() {
		return ab;
	}
	public void setAb(ZhiXunTopAds ab) {
		this.ab = ab;
	}
	
	
}
