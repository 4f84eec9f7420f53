/*
 * Holder for a style-0 article row: ListViewAdapter_zi fills it from item_main_list_zi_otherstyle,
 * using the same fields as ViewCache_Zi.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewCache_Zi_New {

    RelativeLayout relativeLayout;
    ImageView ImageView_zi;
    TextView textView_title;
    TextView textView_biao1;
    TextView textView_pingLun;
    TextView textView_liuLan;
    TextView textView_time;

    public ViewCache_Zi_New() {
    }
}
