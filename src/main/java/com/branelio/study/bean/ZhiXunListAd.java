/*
 * Describes one entry made of four ints and five strings, and implements Parcelable so it can pass
 * between Android components. writeToParcel writes ab_id, ab_type, the five strings from ab_title
 * to ab_url, then ab_end and is_img. The Parcel constructor reads them back in exactly that
 * sequence. A Parcel carries no field names, so adding, removing or reordering a field in one
 * place without the other misaligns every value after it.
 */
package com.branelio.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhiXunListAd implements Parcelable {

	
		
		private int    ab_id   ;
		private int    ab_type ;
		private String ab_title;
		private String ab_desc ;
		private String ab_label;
		private String ab_img  ;
		private String ab_url  ;
		/**
		 * ab_end and is_img are plain ints with no range check, so an unset value reads as 0.
		 */
		private int    ab_end  ;
		private int    is_img  ;

		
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
		 * Returns 0 because no field holds a file descriptor.
		 */
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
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
			 * The Android framework looks this field up by name when unparcelling;
			 * createFromParcel hands the parcel to the Parcel constructor.
			 */
			public static final Parcelable.Creator<ZhiXunListAd> CREATOR=
					new Parcelable.Creator<ZhiXunListAd>(){

				@Override
				public ZhiXunListAd[] newArray(int size) {
					return new ZhiXunListAd[size];
				}

				@Override
				public ZhiXunListAd createFromParcel(Parcel parcel) {
					return new ZhiXunListAd(parcel);
				}
			};
			/**
			 * Lets callers build an instance and fill it through setters, with ints at 0 and
			 * strings null.
			 */
			public ZhiXunListAd(){};
			public ZhiXunListAd(Parcel parcel){
				ab_id = parcel.readInt();
				ab_type = parcel.readInt();
				ab_title = parcel.readString();
				ab_desc = parcel.readString();
				ab_label = parcel.readString();
				ab_img = parcel.readString();
				ab_url = parcel.readString();
				ab_end = parcel.readInt();
				is_img = parcel.readInt();

			}
	
}
