/*
 * Holds two ints, a string and another int, and implements Parcelable so it can cross Android
 * component boundaries. writeToParcel and the Parcel constructor must handle the fields in the
 * same order: the_id, the_img, the_is_top, the_num. Changing one without the other shifts every
 * later value.
 */
package com.branelio.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReMenZhuanTi_mini implements Parcelable {

	private int the_id;
	private String the_img;
	private int the_is_top;
	private int the_num;
			
	public int getThe_id() {
		return the_id;
	}
	public void setThe_id(int the_id) {
		this.the_id = the_id;
	}
	public String getThe_img() {
		return the_img;
	}
	public void setThe_img(String the_img) {
		this.the_img = the_img;
	}
	public int getThe_is_top() {
		return the_is_top;
	}
	public void setThe_is_top(int the_is_top) {
		this.the_is_top = the_is_top;
	}
	
	

	public int getThe_num() {
		return the_num;
	}
	public void setThe_num(int the_num) {
		this.the_num = the_num;
	}



	@Override
	public String toString() {
		return "ReMenZhuanTi_mini [the_id=" + the_id + ",the_img=" + the_img + ",the_is_top=" + the_is_top + "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(the_id);
		dest.writeString(the_img);
		dest.writeInt(the_is_top);
		dest.writeInt(the_num);
	}
		/**
		 * The Android framework finds this static field by name to rebuild instances.
		 * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
		 * empty array of the requested size.
		 */
		public static final Parcelable.Creator<ReMenZhuanTi_mini> CREATOR=
				new Parcelable.Creator<ReMenZhuanTi_mini>(){

			@Override
			public ReMenZhuanTi_mini[] newArray(int size) {
				return new ReMenZhuanTi_mini[size];
			}

			@Override
			public ReMenZhuanTi_mini createFromParcel(Parcel parcel) {
				return new ReMenZhuanTi_mini(parcel);
			}
		};
		/**
		 * Builds an instance to be filled through setters, with ints at 0 and the_img null.
		 */
		public ReMenZhuanTi_mini(){};
		public ReMenZhuanTi_mini(Parcel parcel){
			the_id=parcel.readInt();
			the_img=parcel.readString();
			the_is_top=parcel.readInt();
			the_num = parcel.readInt();
		}
}
