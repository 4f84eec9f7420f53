/*
 * Holds six fields for one entry and implements Android's Parcelable, so an instance can be
 * flattened into a Parcel and rebuilt. writeToParcel writes the fields in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, so the two
 * must change together.
 */
package com.branelio.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CeHuaItem implements Parcelable {
	private String plot_id;
	private String plot_type;
	private String plot_img;
	private String plot_url;
	private String plot_title;
	/**
	 * The only int field; it travels through writeInt and readInt, unlike the five strings.
	 */
	private int plot_num;
	public String getPlot_id() {
		return plot_id;
	}

	public void setPlot_id(String plot_id) {
		this.plot_id = plot_id;
	}

	public String getPlot_img() {
		return plot_img;
	}

	public void setPlot_img(String plot_img) {
		this.plot_img = plot_img;
	}

	public String getPlot_url() {
		return plot_url;
	}

	public void setPlot_url(String plot_url) {
		this.plot_url = plot_url;
	}

	public String getPlot_type() {
		return plot_type;
	}

	public void setPlot_type(String plot_type) {
		this.plot_type = plot_type;
	}

	public String getPlot_title() {
		return plot_title;
	}

	public void setPlot_title(String plot_title) {
		this.plot_title = plot_title;
	}

	public int getPlot_num() {
		return plot_num;
	}

	public void setPlot_num(int plot_num) {
		this.plot_num = plot_num;
	}

	@Override
	public String toString() {
		return "CeHuaItem{" +
				"plot_id='" + plot_id + '\'' +
				", plot_type='" + plot_type + '\'' +
				", plot_img='" + plot_img + '\'' +
				", plot_url='" + plot_url + '\'' +
				", plot_title='" + plot_title + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the flattened data holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is id, type, img, url, title, num; adding or reordering a field without
		// mirroring it in CeHuaItem(Parcel) shifts every later read onto the wrong value.
		dest.writeString(plot_id);
		dest.writeString(plot_type);
		dest.writeString(plot_img);
		dest.writeString(plot_url);
		dest.writeString(plot_title);
		dest.writeInt(plot_num);
	}

	/**
	 * Android looks this field up by name to recreate CeHuaItem objects, so it must stay public,
	 * static and named CREATOR.
	 */
	public static final Parcelable.Creator<CeHuaItem> CREATOR = new Creator<CeHuaItem>() {

		@Override
		public CeHuaItem[] newArray(int size) {
			return new CeHuaItem[size];
		}

		@Override
		public CeHuaItem createFromParcel(Parcel source) {
			return new CeHuaItem(source);
		}
	};

	public CeHuaItem(Parcel parcel){
		plot_id = parcel.readString();
		plot_type = parcel.readString();
		plot_img = parcel.readString();
		plot_url = parcel.readString();
		plot_title = parcel.readString();
		plot_num = parcel.readInt();
	}

	/**
	 * Declaring the Parcel constructor removes the implicit default one, so this is needed to
	 * build an empty item and fill it through setters.
	 */
	public CeHuaItem(){

	}
}
