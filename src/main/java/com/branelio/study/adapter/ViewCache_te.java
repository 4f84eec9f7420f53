/*
 * Field bag for one row, holding its container, a label image view and the app's
 * YuanJiao_net_ImageView.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branelio.study.widget.YuanJiao_net_ImageView;

class ViewCache_te {	 // 专属列表中的ViewCache对象

	LinearLayout linearLayout;
	ImageView cehuaUpdateLabel;
	YuanJiao_net_ImageView imageView;

}
