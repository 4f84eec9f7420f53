/*
 * Describes one menu button by background, icon resource, width and height. createView builds a
 * new ImageView from these values each time it is called, while the width is read separately to
 * size the button and total the menu.
 */
package com.branelio.study.widget.SwipeListView.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 侧滑菜单中的一个按钮
 */
public class SwipeMenuItem {
	private final Context context;
	private Drawable background;
	private int width;
	private int height;
	private int icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getWidth() {
		return width;
	}

	/** 按钮的视图：背景上居中显示图标 */
	public View createView() {
		ImageView view = new ImageView(context);
		view.setBackground(background);
		view.setImageResource(icon);
		view.setScaleType(ImageView.ScaleType.CENTER);
		// Height is only a minimum; the list lays buttons out at the row's full height.
		view.setMinimumHeight(height);
		return view;
	}
}
