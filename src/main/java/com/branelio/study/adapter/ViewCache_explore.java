/*
 * Field bag for one row, holding its container, two image views and two text views.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewCache_explore {

	RelativeLayout relativeLayout;
	ImageView ImageView_ima;
	TextView textView_title;
	ImageView imageView_join;
	TextView textView_join;

	public ViewCache_explore() {
	}

}
