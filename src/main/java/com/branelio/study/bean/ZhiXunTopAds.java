/*
 * Parcelable holder for a pinned advertisement with nine fields, read and changed through plain
 * getters and setters. writeToParcel and the Parcel constructor carry all nine fields as four ints
 * and five strings in one fixed order: id, type, title, desc, label, img, url, end, is_img. A
 * Parcel keeps no field names, so each field is matched only by its position in that order.
 */
package com.branelio.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 事件置顶广告信息
 * 
 */

public class ZhiXunTopAds implements Parcelable {

	private int ab_id;
	private int ab_type;
	private String ab_title;
	private String ab_desc;
	private String ab_label;
	private String ab_img;
	private String ab_url;
	private int ab_end;
	private int is_img;
	
	public int getAb_id() {
		return ab_id;
	}
	public void setAb_id(int ab_id) {
		this.ab_id = ab_id;
	}
	public int getAb_type() {
		return ab_type;
	}
	public void setAb_type(int ab_type) {
		this.ab_type = ab_type;
	}
	public String getAb_title() {
		return ab_title;
	}
	public void setAb_title(String ab_title) {
		this.ab_title = ab_title;
	}
	public String getAb_desc() {
		return ab_desc;
	}
	public void setAb_desc(String ab_desc) {
		this.ab_desc = ab_desc;
	}
	public String getAb_label() {
		return ab_label;
	}
	public void setAb_label(String ab_label) {
		this.ab_label = ab_label;
	}
	public String getAb_img() {
		return ab_img;
	}
	public void setAb_img(String ab_img) {
		this.ab_img = ab_img;
	}
	public String getAb_url() {
		return ab_url;
	}
	public void setAb_url(String ab_url) {
		this.ab_url = ab_url;
	}
	public int getAb_end() {
		return ab_end;
	}
	public void setAb_end(int ab_end) {
		this.ab_end = ab_end;
	}
	public int getIs_img() {
		return is_img;
	}
	public void setIs_img(int is_img) {
		this.is_img = is_img;
	}

	/**
	 * Declaring the Parcel constructor removes Java's implicit no-argument one, so this one is
	 * what lets code write new ZhiXunTopAds().
	 */
	public ZhiXunTopAds() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any field added here must also be read at the same position in the Parcel constructor.
		dest.writeInt(ab_id);
		dest.writeInt(ab_type);
		dest.writeString(ab_title);
		dest.writeString(ab_desc);
		dest.writeString(ab_label);
		dest.writeString(ab_img);
		dest.writeString(ab_url);
		dest.writeInt(ab_end);
		dest.writeInt(is_img);
	}
	
	/**
	 * Android finds this field by the name CREATOR; newArray only allocates the array and leaves
	 * every slot null.
	 */
	public static final Parcelable.Creator<ZhiXunTopAds> CREATOR = new Creator<ZhiXunTopAds>(){

		@Override
		public ZhiXunTopAds[] newArray(int size) {
			return new ZhiXunTopAds[size];
		}

		@Override
		public ZhiXunTopAds createFromParcel(Parcel parcel) {
			return new ZhiXunTopAds(parcel);
		}
	}; 
	
	/**
	 * Reads must follow writeToParcel exactly. For example, swapping the ab_title and ab_desc
	 * reads would silently swap the two texts, and moving an int read among the string reads would
	 * misread every value after it.
	 */
	public ZhiXunTopAds(Parcel parcel){
		ab_id = parcel.readInt();
		ab_type = parcel.readInt();
		ab_title = parcel.readString();
		ab_desc = parcel.readString();
		ab_label=parcel.readString();
		ab_img=parcel.readString();
		ab_url = parcel.readString();
		ab_end=parcel.readInt();
		is_img=parcel.readInt();
	}
	
}
