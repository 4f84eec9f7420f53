/*
 * Field bag for one notification row, holding three text views and an icon image view.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.TextView;

//提现短信通知holder
class WithdrawNotifyHolder {

    TextView notifyTitle;
    TextView notifyContent;
    TextView notifyTime;
    ImageView notifyIcon;

    public WithdrawNotifyHolder() {

    }
}
