/*
 * Field bag for one row, holding three text views and a Volley NetworkImageView for its picture.
 */
package com.branelio.study.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

//推荐应用
class TuijianHolder {
	TextView tuijianTitle;
	TextView tuijianContent;
	TextView tuijianTime;
	NetworkImageView tuijianImageView;

	public TuijianHolder() {
	}

}
