/*
 * Narrows PullToRefreshView to header refresh: its own listener interface is adapted to the base
 * one, and clickToRefresh forwards to the base class's clickTorefresh.
 */
package com.branelio.study.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只有下拉刷新的 PullToRefreshView
 */
public class PullToRefreshView_head extends PullToRefreshView {

	public PullToRefreshView_head(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnHeaderRefreshListener(final OnHeaderRefreshListener listener) {
		// The base callback's view argument is dropped and this instance passed instead, so
		// listeners receive the narrower type.
		super.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				listener.onHeaderRefresh(PullToRefreshView_head.this);
			}
		});
	}

	public void clickToRefresh() {
		clickTorefresh();
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView_head view);
	}
}
