/*
 * Parcelable holder for a pinned header entry with an int id and two strings, so it can travel
 * through an Android Parcel. writeToParcel writes the id and then the title and image, and the
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.branelio.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 事件置顶头部信息
 * 
 */
public class ZhiXunTop implements Parcelable{

	private int inf_id;
	private String inf_top_title;
	private String inf_top_img;
	
	public int getInf_id() {
		return inf_id;
	}

	public void setInf_id(int inf_id) {
		this.inf_id = inf_id;
	}

	public String getInf_top_title() {
		return inf_top_title;
	}

	public void setInf_top_title(String inf_top_title) {
		this.inf_top_title = inf_top_title;
	}

	public String getInf_top_img() {
		return inf_top_img;
	}

	public void setInf_top_img(String inf_top_img) {
		this.inf_top_img = inf_top_img;
	}

	@Override 
	public String toString() { 
	     // Labels its output "Tops" whatever the class is called.
	     return "Tops [inf_id=" + inf_id + ",inf_top_title=" + inf_top_title + ",inf_top_img="+ inf_top_img+"]"; 
	 } 

	public ZhiXunTop() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(inf_id);
		dest.writeString(inf_top_title);
		dest.writeString(inf_top_img);
	}
	
	/**
	 * Android looks up this public static field by name to rebuild instances; it hands each Parcel
	 * to the Parcel constructor below.
	 */
	public static final Parcelable.Creator<ZhiXunTop> CREATOR = new Creator<ZhiXunTop>(){

		@Override
		public ZhiXunTop[] newArray(int size) {
			return new ZhiXunTop[size];
		}

		@Override
		public ZhiXunTop createFromParcel(Parcel parcel) {
			return new ZhiXunTop(parcel);
		}
	}; 
	
	public ZhiXunTop(Parcel parcel){
		inf_id = parcel.readInt();
		inf_top_title = parcel.readString();
		inf_top_img = parcel.readString();
	}
	
	
}
