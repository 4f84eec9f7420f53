/*
 * Field bag for one row, holding its container, a CircleImageView from the app's widgets, and four
 * text views.
 */
package com.branelio.study.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branelio.study.widget.CircleImageView;

//评论
class ViewCache_comment {

	RelativeLayout relativeLayout;
	CircleImageView ImageView_head;
	TextView textView_name;
	TextView textView_comment;
	TextView textView_day;
	TextView textView_title;

	public ViewCache_comment() {
	}
}
