/*
 * Describes one list item: an id, two int counters, three strings, an array of image strings, an
 * int image count and an add-time string. It implements Parcelable. writeToParcel and the Parcel
 * constructor move every field in the same fixed sequence, which matches the declaration order.
 * Accessors store and return the image array by reference.
 */
package com.branelio.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhiXunListInfo implements Parcelable {

	
		 private int inf_id;
	     private int inf_sees;
	     private int inf_reviews;  
	     private String inf_title;
	     private String inf_label;  
	     private String inf_desc; 
	     /**
	      * inf_img and img_num are set independently, and nothing here keeps img_num equal to
	      * inf_img.length, so use the array's own length when indexing it.
	      */
	     private String[] inf_img;
	     private int    img_num;
	     private String inf_addtime;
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
		public String getInf_addtime() {
			return inf_addtime;
		}
		public void setInf_addtime(String inf_addtime) {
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
		public String getInf_desc() {
			return inf_desc;
		}
		public void setInf_desc(String inf_desc) {
			this.inf_desc = inf_desc;
		}
		public String[] getInf_img() {
			return inf_img;
		}
		public void setInf_img(String[] inf_img) {
			this.inf_img = inf_img;
		}
		public int getImg_num() {
			return img_num;
		}
		public void setImg_num(int img_num) {
			this.img_num = img_num;
		}
		/**
		 * inf_img is concatenated directly, so the text shows the array's type-and-hash form
		 * rather than the image strings.
		 */
		@Override
		public String toString() {
			return "Tops [inf_id=" + inf_id + ",inf_sees=" + inf_sees + ",inf_reviews=" + inf_reviews + 
					",inf_title=" + inf_title +",inf_label=" + inf_label + ",inf_desc=" + inf_desc + 
					",inf_img=" + inf_img +",img_num=" + img_num + ",inf_addtime=" + inf_addtime + "]";
		}
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(inf_id);
			dest.writeInt(inf_sees);
			dest.writeInt(inf_reviews);
			dest.writeString(inf_title);
			dest.writeString(inf_label);
			dest.writeString(inf_desc);
			// Writes the array length followed by each string; for a null array it writes a
			// negative length instead, so createStringArray returns null on the way back.
			dest.writeStringArray(inf_img);
			dest.writeInt(img_num);
			dest.writeString(inf_addtime);
			
		}
			public static final Parcelable.Creator<ZhiXunListInfo> CREATOR=
					new Parcelable.Creator<ZhiXunListInfo>(){
		
				@Override
				public ZhiXunListInfo[] newArray(int size) {
					return new ZhiXunListInfo[size];
				}
		
				@Override
				public  ZhiXunListInfo createFromParcel(Parcel source) {
					return new ZhiXunListInfo(source);
				}
			};
			public ZhiXunListInfo(){};
			/**
			 * Reads must mirror writeToParcel call for call. Reading a string where an int was
			 * written, or skipping a field, shifts all later values.
			 */
			public ZhiXunListInfo(Parcel parcel){
				inf_id       = parcel.readInt();
				inf_sees     = parcel.readInt();
				inf_reviews  = parcel.readInt();
				inf_title    = parcel.readString();
				inf_label    = parcel.readString();
				inf_desc     = parcel.readString();
				inf_img      = parcel.createStringArray();
				img_num      = parcel.readInt();
				inf_addtime  = parcel.readString();
			}
		
		
		


	
}
