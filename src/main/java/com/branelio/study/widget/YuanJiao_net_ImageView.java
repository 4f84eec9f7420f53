/*
 * Draws the network image clipped to a rounded rectangle the size of the view; the radius starts
 * at 0, leaving corners square until setCornerRadius sets it and redraws.
 */
package com.branelio.study.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 圆角网络图片
 */
public class YuanJiao_net_ImageView extends NetworkImageView {
	private final Path clip = new Path();
	private final RectF bounds = new RectF();
	private float cornerRadius;

	public YuanJiao_net_ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCornerRadius(float radius) {
		cornerRadius = radius;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		bounds.set(0, 0, getWidth(), getHeight());
		clip.reset();
		clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
		// save and restore keep the clip limited to this view's own drawing.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
