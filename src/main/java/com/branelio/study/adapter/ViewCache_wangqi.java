/*
 * Field bag for one row, holding its container, a Volley network image and two text views.
 */
package com.branelio.study.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

//往期回顾的item
class ViewCache_wangqi {

	LinearLayout linearLayout;
	NetworkImageView ImageView_head;
	TextView textView_day;
	TextView textView_title;

	public ViewCache_wangqi() {
	}

}
