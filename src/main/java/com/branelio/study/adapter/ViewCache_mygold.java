/*
 * Field bag for one row, holding its container, one image view and four text views, with no logic.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewCache_mygold {

	RelativeLayout relativeLayout;
	ImageView ImageView_ima;
	TextView textView_title;
	TextView textView_day;
	TextView textView_change;
	TextView textView_banlance;
	
	public ViewCache_mygold() {
	}

}
