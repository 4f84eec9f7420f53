/*
 * Field bag pairing a row's container layout with its title text view.
 */
package com.branelio.study.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewCache_lishi {

    RelativeLayout relativeLayout;
    TextView textView_title;

    public ViewCache_lishi() {
    }

}
