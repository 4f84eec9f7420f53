/*
 * Field bag for one row, holding its container, a CircleImageView, four text views and a
 * ToggleButton; it has no logic of its own.
 */
package com.branelio.study.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.branelio.study.widget.CircleImageView;

// 我的评论
class ViewCache_comment1 {

	RelativeLayout relativeLayout;
	CircleImageView ImageView_head;
	TextView textView_name;
	TextView textView_title;
	TextView textView_day;
	TextView textView_zan;
	ToggleButton button_zan;
	
	public ViewCache_comment1() {
	}

}
