/*
 * Field bag for one row, holding its container, a CircleImageView, four text views and a
 * ToggleButton; it only groups references and has no behaviour.
 */
package com.branelio.study.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.branelio.study.widget.CircleImageView;

//评论的适配器
class ViewCache_new_pinglun {

    RelativeLayout relativeLayout;
    CircleImageView ImageView_ima;
    TextView textView_name;
    TextView textView_time;
    TextView textView_zan;
    ToggleButton news_pinglun_hand;
    TextView textView_comment;

    public ViewCache_new_pinglun() {
    }

}
