/*
 * Holder for an ad row in ListViewAdapter_zi; which of its views show depends on the item's
 * is_img.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewCache_Zi_Ad {

	TextView ad_conten;

	TextView ad_title;

	LinearLayout ad_title_layout;

	ImageView zhixun_ad_img;

	TextView label;

	public ViewCache_Zi_Ad() {

	}
}
