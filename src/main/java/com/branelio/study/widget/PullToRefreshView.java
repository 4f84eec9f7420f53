/*
 * Wraps the first child from XML between a header, hidden above it by a negative top margin, and a
 * footer below it. Vertical drags are intercepted only when the child cannot scroll further that
 * way and the matching listener is set; the header margin then follows half the finger travel.
 * Releasing past the header or footer height starts a refresh, which blocks touches until the
 * matching complete method runs. Shorter releases spring back.
 */
package com.branelio.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branelio.study.R;

/**
 * 下拉刷新、上拉加载更多：包着一个可滚动的子控件（ScrollView 或 ListView）。
 * 子控件滚到顶时下拉出现头部，松手后刷新；滚到底时上拉出现尾部，松手后加载更多。
 */
public class PullToRefreshView extends LinearLayout {
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private View headerView;
	private View footerView;
	private ImageView headerImage;
	private TextView headerText;
	private TextView headerUpdated;
	private ProgressBar headerProgress;
	private ImageView footerImage;
	private TextView footerText;
	private ProgressBar footerProgress;
	private View content;
	private int headerHeight;
	private int footerHeight;
	private final int touchSlop;
	/**
	 * Raw Y of the last ACTION_DOWN; pull distance is measured from here, not from the previous
	 * move.
	 */
	private float lastY;
	/**
	 * 0, PULL_DOWN or PULL_UP; reset to 0 on release.
	 */
	private int pullState;
	private boolean refreshing;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Read before the header is added, while the scrollable child is still at index 0.
		content = getChildAt(0);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		headerView = inflater.inflate(R.layout.refresh_header, this, false);
		headerImage = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		headerUpdated = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
		footerView = inflater.inflate(R.layout.refresh_footer, this, false);
		footerImage = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
		footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);
		// measure(0, 0) passes UNSPECIFIED specs, so the heights are the layouts' natural sizes.
		headerView.measure(0, 0);
		headerHeight = headerView.getMeasuredHeight();
		footerView.measure(0, 0);
		footerHeight = footerView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		// Puts the header fully above the visible area; later state changes move only this margin.
		params.topMargin = -headerHeight;
		addView(headerView, 0, params);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// While refreshing, touches go to the child and are not taken here.
		if (refreshing) {
			return false;
		}
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = e.getRawY();
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			return detectPull(e);
		}
		return false;
	}

	/** 子控件在顶部时下拉、在底部时上拉，开始拖动头部或尾部 */
	private boolean detectPull(MotionEvent e) {
		float dy = e.getRawY() - lastY;
		// Requires more travel than the touch slop, so taps and small jitters reach the child;
		// canScrollVertically(-1) being false means the child is at its top.
		if (dy > touchSlop && headerListener != null && !content.canScrollVertically(-1)) {
			pullState = PULL_DOWN;
		} else if (dy < -touchSlop && footerListener != null && !content.canScrollVertically(1)) {
			pullState = PULL_UP;
		}
		// Once set, pullState stays until release, so the drag keeps its direction even if the
		// finger turns back.
		return pullState != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (refreshing) {
			return false;
		}
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = e.getRawY();
			return true;
		}
		// With no active pull, a move can still start one; otherwise the event is consumed and
		// nothing else happens.
		if (pullState == 0 && !(e.getAction() == MotionEvent.ACTION_MOVE && detectPull(e))) {
			return true;
		}
		// Halving adds resistance: a 200px drag moves the header 100px.
		int offset = (int) ((e.getRawY() - lastY) / 2);
		if (e.getAction() == MotionEvent.ACTION_MOVE) {
			if (pullState == PULL_DOWN) {
				// With headerHeight 60 and offset 40, the margin becomes -20, lowering the header
				// into view.
				setHeaderMargin(Math.max(offset, 0) - headerHeight);
				headerText.setText(offset >= headerHeight ? R.string.pull_to_refresh_release_label
						: R.string.pull_to_refresh_pull_label);
				headerImage.setRotation(offset >= headerHeight ? 180 : 0);
			} else {
				// An upward pull makes the margin more negative and shifts the whole column up to
				// reveal the footer: offset -30 with headerHeight 60 gives -90.
				setHeaderMargin(Math.min(offset, 0) - headerHeight);
				footerText.setText(-offset >= footerHeight ? R.string.pull_to_refresh_footer_release_label
						: R.string.pull_to_refresh_footer_pull_label);
				footerImage.setRotation(-offset >= footerHeight ? 180 : 0);
			}
		} else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
			// The state is copied and cleared before any listener runs, so the next gesture starts
			// fresh.
			int state = pullState;
			pullState = 0;
			if (state == PULL_DOWN && offset >= headerHeight) {
				headerRefreshing();
			} else if (state == PULL_UP && -offset >= footerHeight) {
				footerRefreshing();
			} else {
				// Short releases in either direction snap back to the hidden-header position.
				setHeaderMargin(-headerHeight);
			}
		}
		return true;
	}

	private void setHeaderMargin(int topMargin) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = topMargin;
		headerView.setLayoutParams(params);
	}

	private void headerRefreshing() {
		refreshing = true;
		setHeaderMargin(0);
		headerImage.setVisibility(GONE);
		headerProgress.setVisibility(VISIBLE);
		headerText.setText(R.string.pull_to_refresh_refreshing_label);
		// Called synchronously after the loading state is shown; the listener must later call
		// onHeaderRefreshComplete, or touches stay blocked.
		headerListener.onHeaderRefresh(this);
	}

	private void footerRefreshing() {
		refreshing = true;
		// Shifting up by the header plus footer height shows the footer in full.
		setHeaderMargin(-headerHeight - footerHeight);
		footerImage.setVisibility(GONE);
		footerProgress.setVisibility(VISIBLE);
		footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
		footerListener.onFooterRefresh(this);
	}

	/** 显示头部并刷新，如点击底部标签时 */
	public void clickTorefresh() {
		// The listener check also keeps headerRefreshing from being reached without a listener to
		// call.
		if (!refreshing && headerListener != null) {
			headerRefreshing();
		}
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
		setHeaderMargin(-headerHeight);
		headerImage.setVisibility(VISIBLE);
		headerImage.setRotation(0);
		headerProgress.setVisibility(GONE);
		headerText.setText(R.string.pull_to_refresh_pull_label);
	}

	/** lastUpdated：上次更新时间 */
	public void onHeaderRefreshComplete(CharSequence lastUpdated) {
		headerUpdated.setText(lastUpdated);
		headerUpdated.setVisibility(VISIBLE);
		onHeaderRefreshComplete();
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
		// The footer is revealed by moving the header margin, so finishing resets that same
		// margin.
		setHeaderMargin(-headerHeight);
		footerImage.setVisibility(VISIBLE);
		footerImage.setRotation(0);
		footerProgress.setVisibility(GONE);
		footerText.setText(R.string.pull_to_refresh_footer_pull_label);
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
