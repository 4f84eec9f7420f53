/*
 * Field bag pairing one row's title text view with its container layout.
 */
package com.branelio.study.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

//我的文章
class ViewCache_collection_wz {

	TextView textView_title;
	RelativeLayout relativeLayout;

	public ViewCache_collection_wz() {
	}

}
