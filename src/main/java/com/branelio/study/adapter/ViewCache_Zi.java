/*
 * Holder for a style-1 article row: ListViewAdapter_zi fills it from item_main_list_zi and stores
 * it as the row's tag.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

//正常资讯的item
class ViewCache_Zi {

	RelativeLayout relativeLayout;
	ImageView ImageView_zi;
	TextView textView_title;
	TextView textView_biao1;
	TextView textView_pingLun;
	TextView textView_liuLan;
	TextView textView_time;
	
	
	public ViewCache_Zi() {
	}
}
