/*
 * Package-private holder for the time, title, content and icon views of one row.
 */
package com.branelio.study.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoldcoinAssistantHolder {
    TextView assistantTime;
    TextView assistantTitle;
    TextView assistantContent;
    ImageView assistantIcon;
}
