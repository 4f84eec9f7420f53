/*
 * Field bag for one row, holding its container, a Volley network image, title and description
 * text, and a button.
 */
package com.branelio.study.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

//专题
class ViewCache_CeHua {

	LinearLayout linearLayout;
	NetworkImageView ImageView_ima;
	TextView textView_title;
	TextView textView_desc;
	Button button;

	public ViewCache_CeHua() {
	}

}
