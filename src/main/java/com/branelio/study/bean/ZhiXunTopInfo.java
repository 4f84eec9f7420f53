/*
 * Parcelable holder for the full detail of a pinned item: counts, title, image, label,
 * description, content, author, source, time and three further string ids. Getters and setters
 * give plain access, and toString prints all fourteen fields. writeToParcel and the Parcel
 * constructor must keep one shared order, which is not the declaration order: inf_addtime travels
 * after inf_source.
 */
package com.branelio.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 事件置顶详情新闻信息
 * 
 */
public class ZhiXunTopInfo implements Parcelable{

	private int inf_id;
	private int inf_sees;
	private int inf_reviews;
	/**
	 * An int here, unlike the String inf_addtime in ZhiXunListItem.
	 */
	private int inf_addtime;
	private String inf_title;
	private String inf_img;
	private String inf_label;
	private String inf_desc;
	private String inf_content;
	private String inf_auther;
	private String inf_source;
	private String mem_col_id;
	private String foo_id;
	private String share_url;
	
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
	public int getInf_addtime() {
		return inf_addtime;
	}
	public void setInf_addtime(int inf_addtime) {
		this.inf_addtime = inf_addtime;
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
	public String getInf_content() {
		return inf_content;
	}
	public void setInf_content(String inf_content) {
		this.inf_content = inf_content;
	}
	public String getInf_auther() {
		return inf_auther;
	}
	public void setInf_auther(String inf_auther) {
		this.inf_auther = inf_auther;
	}
	public String getInf_source() {
		return inf_source;
	}
	public void setInf_source(String inf_source) {
		this.inf_source = inf_source;
	}
	public String getMem_col_id() {
		return mem_col_id;
	}
	public void setMem_col_id(String mem_col_id) {
		this.mem_col_id = mem_col_id;
	}
	public String getFoo_id() {
		return foo_id;
	}
	public void setFoo_id(String foo_id) {
		this.foo_id = foo_id;
	}
	public String getInf_img() {
		return inf_img;
	}
	public void setInf_img(String inf_img) {
		this.inf_img = inf_img;
	}
	public String getInf_desc() {
		return inf_desc;
	}
	public void setInf_desc(String inf_desc) {
		this.inf_desc = inf_desc;
	}
	public String getShare_url() {
		return share_url;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	/**
	 * Each string is wrapped in single quotes, so an unset field prints as 'null' and an empty one
	 * as '', which tells the two apart.
	 */
	@Override
	public String toString() {
		return "ZhiXunTopInfo{" +
				"inf_id=" + inf_id +
				", inf_sees=" + inf_sees +
				", inf_reviews=" + inf_reviews +
				", inf_addtime=" + inf_addtime +
				", inf_title='" + inf_title + '\'' +
				", inf_img='" + inf_img + '\'' +
				", inf_label='" + inf_label + '\'' +
				", inf_desc='" + inf_desc + '\'' +
				", inf_content='" + inf_content + '\'' +
				", inf_auther='" + inf_auther + '\'' +
				", inf_source='" + inf_source + '\'' +
				", foo_id='" + foo_id + '\'' +
				", share_url='" + share_url + '\'' +
				", mem_col_id='" + mem_col_id + '\'' +
				'}';
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is id, sees, reviews, then seven strings from title to source, then addtime,
		// then mem_col_id, foo_id and share_url; the Parcel constructor reads in this same order.
		dest.writeInt(inf_id);
		dest.writeInt(inf_sees);
		dest.writeInt(inf_reviews);
		dest.writeString(inf_title);
		dest.writeString(inf_img);
		dest.writeString(inf_label);
		dest.writeString(inf_desc);
		dest.writeString(inf_content);
		dest.writeString(inf_auther);
		dest.writeString(inf_source);
		// Written here, between the strings, rather than beside the other ints. Moving this line
		// without moving the matching read would shift every later value by one.
		dest.writeInt(inf_addtime);
		dest.writeString(mem_col_id);
		dest.writeString(foo_id);
		dest.writeString(share_url);
	}
	
	/**
	 * Android reads this static field by name; createFromParcel delegates to the constructor
	 * below, and newArray returns an array of null slots.
	 */
	public static final Parcelable.Creator<ZhiXunTopInfo> CREATOR = new Creator<ZhiXunTopInfo>(){

		@Override
		public ZhiXunTopInfo[] newArray(int size) {
			return new ZhiXunTopInfo[size];
		}

		@Override
		public ZhiXunTopInfo createFromParcel(Parcel source) {
			return new ZhiXunTopInfo(source);
		}
	}; 
	
	/**
	 * The only constructor declared, so Java supplies no no-argument one for this class.
	 */
	public ZhiXunTopInfo(Parcel parcel){
		inf_id = parcel.readInt();
		inf_sees = parcel.readInt();
		inf_reviews = parcel.readInt();
		inf_title = parcel.readString();
		inf_img = parcel.readString();
		inf_label = parcel.readString();
		inf_desc = parcel.readString();
		inf_content = parcel.readString();
		inf_auther = parcel.readString();
		inf_source = parcel.readString();
		inf_addtime = parcel.readInt();
		mem_col_id = parcel.readString();
		foo_id = parcel.readString();
		share_url = parcel.readString();
	}
}
