/*
 * Plain field bag for one row, holding three text views and an avatar image view, with no logic.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.TextView;

//信息兑换的holder
class MessageHolder {
    TextView titleTV;
    TextView contentTV;
    TextView timeTV;
    ImageView avatarIV;

    public MessageHolder() {
    }
}
