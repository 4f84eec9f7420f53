/*
 * Field bag for one row, holding a container layout, two label image views and a Volley
 * NetworkImageView.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.NetworkImageView;

class ViewCache {	 // 专属列表中的ViewCache对象

	LinearLayout linearLayout;
	ImageView topLabel;
	ImageView updataLabel;
	NetworkImageView imageView;

}
