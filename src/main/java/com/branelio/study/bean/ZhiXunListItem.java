/*
 * Plain mutable holder for one list entry. Some fields start with inf_ and others are named for an
 * image or an ad, and each field has one getter and one setter with no other logic. Every field
 * starts with a non-null default (0, an empty string or a zero-length array), so reading an
 * instance before any setter runs never yields null. Nothing here parses, validates or links
 * fields, so whatever fills the object decides which fields matter.
 */
package com.branelio.study.bean;

/**
 * 事件列表（所有）->事件，广告
 * 
 */
public class ZhiXunListItem {
	
	private int inf_id=0;
	private int inf_sees=0;
	private int inf_reviews=0;
	private String inf_title="";
	private String inf_label="";
	private String inf_desc="";
	/**
	 * The zero-length default lets a loop over getInf_img() run zero times on a fresh object;
	 * setInf_img can still replace it with null.
	 */
	private String[] inf_img=new String[0];
	/**
	 * Kept as a String here, while ZhiXunTopInfo holds its inf_addtime as an int, so values cannot
	 * be copied between the two without conversion.
	 */
	private String inf_addtime="";//显示时间戳
	
	/**
	 * Stored apart from inf_img, and no setter keeps it equal to inf_img's length.
	 */
	private int img_num=0;
	private int is_img=0;
	private String img_url="";
	private String ad_url="";
	private int ad_type=0;
	private int is_ad=0;
	
	
	public int getInf_id() {
		return inf_id;
	}
	public void setInf_id(int inf_id) {
		this.inf_id = inf_id;
	}
	public int getInf_sees() {
		return inf_sees;
	}
	public void setInf_sees(int inf_sees) {
		this.inf_sees = inf_sees;
	}
	public int getInf_reviews() {
		return inf_reviews;
	}
	public void setInf_reviews(int inf_reviews) {
		this.inf_reviews = inf_reviews;
	}
	public String getInf_title() {
		return inf_title;
	}
	public void setInf_title(String inf_title) {
		this.inf_title = inf_title;
	}
	public String getInf_label() {
		return inf_label;
	}
	public void setInf_label(String inf_label) {
		this.inf_label = inf_label;
	}
	public String getInf_desc() {
		return inf_desc;
	}
	public void setInf_desc(String inf_desc) {
		this.inf_desc = inf_desc;
	}
	public String[] getInf_img() {
		return inf_img;
	}
	/**
	 * Keeps the caller's array reference as it is, so later writes into that array show through
	 * getInf_img().
	 */
	public void setInf_img(String[] inf_img) {
		this.inf_img = inf_img;
	}
	public String getInf_addtime() {
		return inf_addtime;
	}
	public void setInf_addtime(String inf_addtime) {
		this.inf_addtime = inf_addtime;
	}
	public int getImg_num() {
		return img_num;
	}
	public void setImg_num(int img_num) {
		this.img_num = img_num;
	}
	public int getIs_img() {
		return is_img;
	}
	public void setIs_img(int is_img) {
		this.is_img = is_img;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public String getAd_url() {
		return ad_url;
	}
	public void setAd_url(String ad_url) {
		this.ad_url = ad_url;
	}
	public int getAd_type() {
		return ad_type;
	}
	public void setAd_type(int ad_type) {
		this.ad_type = ad_type;
	}
	public int getIs_ad() {
		return is_ad;
	}
	public void setIs_ad(int is_ad) {
		this.is_ad = is_ad;
	}
	
	
	

}
