/*
 * Holds the views of one feedback message row: a time label plus a left and a right message
 * layout, each with its avatar, text field and image, so each lookup happens once per row.
 */
package com.branelio.study.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.branelio.study.widget.CircleImageView;

class FeedbackMessageHolder {
    TextView time;
    RelativeLayout leftMessageLayout;
    CircleImageView rightAvatar;
    ImageView leftAvatar;
    EditText leftMessageContent;
    NetworkImageView leftImage;
    RelativeLayout rightMessageLayout;
    EditText rightMessageContent;
    ImageView rightImage;
}
