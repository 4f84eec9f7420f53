/*
 * Field bag for one row, holding its container, a Volley network image and two text views, with no
 * logic.
 */
package com.branelio.study.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

//收藏专题
class ViewCache_collection_zt {

	RelativeLayout relativeLayout;
	NetworkImageView ImageView_zt;
	TextView textView_title;
	TextView textView_day;

	public ViewCache_collection_zt() {
	}

}
