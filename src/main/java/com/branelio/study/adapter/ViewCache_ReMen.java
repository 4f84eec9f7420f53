/*
 * Field bag for one row, holding a relative-layout container, a Volley network image and six text
 * views; it holds no logic.
 */
package com.branelio.study.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

//热门的子item
class ViewCache_ReMen {

	RelativeLayout relativeLayout;
	NetworkImageView ImageView_zi;
	TextView textView_title;
	TextView textView_biao1;
	TextView textView_biao2;
	TextView textView_pingLun;
	TextView textView_liuLan;
	TextView textView_time;

	public ViewCache_ReMen() {
	}
}
