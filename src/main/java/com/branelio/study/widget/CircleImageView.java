/*
 * Makes YuanJiao_net_ImageView a circle by setting its corner radius to half the shorter side on
 * every size change, so 120x80 gives a radius of 40.
 */
package com.branelio.study.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形网络图片（头像）：圆角为边长一半的圆角图片
 */
public class CircleImageView extends YuanJiao_net_ImageView {

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setCornerRadius(Math.min(w, h) / 2f);
	}
}
