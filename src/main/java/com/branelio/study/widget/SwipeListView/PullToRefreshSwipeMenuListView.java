/*
 * Wraps the caller's adapter so every row is a MenuRow: the row's content followed by buttons
 * built by the SwipeMenuCreator, laid side by side so scrolling the row left reveals them.
 * onTouchEvent follows each gesture from down to up. A mostly horizontal drag past the touch slop,
 * on a row that has a menu, becomes a swipe that scrolls that row while the list's own handling is
 * cancelled. On release the row snaps open or shut. Releases that are not swipes are checked
 * against the list's ends to report refresh or load more. openRow is shared by the touch code and
 * the menu buttons.
 */
package com.branelio.study.widget.SwipeListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.branelio.study.widget.SwipeListView.swipemenulistview.SwipeMenu;
import com.branelio.study.widget.SwipeListView.swipemenulistview.SwipeMenuCreator;
import com.branelio.study.widget.SwipeListView.swipemenulistview.SwipeMenuItem;

import java.util.List;

/**
 * 列表：向左滑动一行露出它的菜单（由 SwipeMenuCreator 生成），点菜单项时通知监听者；
 * 在顶部下拉通知刷新，在底部上拉通知加载更多。位置 position 即数据的下标。
 */
public class PullToRefreshSwipeMenuListView extends ListView {
	/**
	 * Pixels a finger must travel before a move counts as a swipe or a pull; ViewConfiguration
	 * scales it to the screen density.
	 */
	private final int touchSlop;
	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	private OnSwipeListener swipeListener;
	private IXListViewListener xListViewListener;
	/**
	 * Where the current gesture went down; each move and the release measure their offsets from
	 * here.
	 */
	private float downX;
	private float downY;
	/**
	 * The touched row's scroll at ACTION_DOWN, so dragging an already open row continues from its
	 * open offset instead of jumping back to closed.
	 */
	private int startScroll;
	/**
	 * Row under the finger for this gesture; null when the point hits no row or a child that is
	 * not a MenuRow.
	 */
	private MenuRow touchRow;
	/**
	 * Row left open by the last swipe; it is closed when a gesture starts on another row or when
	 * one of its buttons is clicked.
	 */
	private MenuRow openRow;
	private boolean swiping;

	public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		menuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		swipeListener = listener;
	}

	public void setXListViewListener(IXListViewListener listener) {
		xListViewListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Each adapter is wrapped, so the list's own adapter is the MenuAdapter and every row it
		// gets back is a MenuRow.
		super.setAdapter(new MenuAdapter(adapter));
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getX();
			downY = e.getY();
			swiping = false;
			int position = pointToPosition((int) downX, (int) downY);
			// pointToPosition gives an adapter position, and subtracting the first visible
			// position turns it into a child index: position 12 with first visible 10 is child 2.
			View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			touchRow = child instanceof MenuRow ? (MenuRow) child : null;
			if (openRow != null && openRow != touchRow) {
				openRow.scrollTo(0, 0);
				openRow = null;
			}
			startScroll = touchRow == null ? 0 : touchRow.getScrollX();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = e.getX() - downX;
			// A swipe starts at most once per gesture: the horizontal distance must pass the slop
			// and beat the vertical one. With slop 16, dx = -30 and dy = 10 start it, while dx =
			// -30 and dy = 40 leave the gesture to list scrolling. Rows whose menuWidth is 0 never
			// swipe.
			if (!swiping && touchRow != null && touchRow.menuWidth > 0 && Math.abs(dx) > touchSlop
					&& Math.abs(dx) > Math.abs(e.getY() - downY)) {
				swiping = true;
				if (swipeListener != null) {
					swipeListener.onSwipeStart(touchRow.position);
				}
				// A copy of this move sent as ACTION_CANCEL makes ListView drop its own scroll or
				// press, so the list does not also scroll or select the row while it is dragged.
				MotionEvent cancel = MotionEvent.obtain(e);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (swiping) {
				// Scroll is the start offset minus the drag, clamped to 0..menuWidth: with
				// menuWidth 200 and startScroll 0, dx = -80 gives 80, dx = -300 gives 200, and any
				// rightward dx gives 0.
				touchRow.scrollTo((int) Math.max(0, Math.min(touchRow.menuWidth, startScroll - dx)), 0);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (swiping) {
				// Snaps by halves: with menuWidth 200, a release at scroll 101 opens fully, while
				// one at 100 closes.
				boolean open = touchRow.getScrollX() > touchRow.menuWidth / 2;
				touchRow.scrollTo(open ? touchRow.menuWidth : 0, 0);
				openRow = open ? touchRow : null;
				swiping = false;
				if (swipeListener != null) {
					swipeListener.onSwipeEnd(touchRow.position);
				}
				return true;
			}
			// A release that was not a swipe counts as a pull only when the list cannot scroll
			// further that way: down past the slop at the top reports refresh, up past it at the
			// bottom reports load more.
			float dy = e.getY() - downY;
			if (xListViewListener != null && dy > touchSlop && !canScrollVertically(-1)) {
				xListViewListener.onRefresh();
			} else if (xListViewListener != null && dy < -touchSlop && !canScrollVertically(1)) {
				xListViewListener.onLoadMore();
			}
			break;
		}
		// Everything not consumed above still reaches ListView, so normal scrolling and item
		// clicks keep working.
		return super.onTouchEvent(e);
	}

	/** 一行：内容占满宽度，菜单接在右边，向左滚动时露出 */
	private class MenuRow extends LinearLayout {
		/**
		 * Filled by the creator; the row's children after its content are these items' buttons, in
		 * the same order.
		 */
		private final SwipeMenu menu = new SwipeMenu();
		/**
		 * Sum of the item widths; stays 0 with no creator or no items, which turns swiping off for
		 * the row.
		 */
		private int menuWidth;
		/**
		 * Adapter position last bound by getView, read when a button is clicked or a swipe is
		 * reported.
		 */
		private int position;

		MenuRow(Context context) {
			super(context);
			// The creator is read only here, so rows built before setMenuCreator is called never
			// get a menu.
			if (menuCreator == null) {
				return;
			}
			menuCreator.create(menu);
			List<SwipeMenuItem> items = menu.getMenuItems();
			for (int i = 0; i < items.size(); i++) {
				final int index = i;
				View itemView = items.get(i).createView();
				// Each button closes its row and reports the row's current position with its own
				// index, captured per item in index.
				itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						scrollTo(0, 0);
						openRow = null;
						if (menuItemClickListener != null) {
							menuItemClickListener.onMenuItemClick(position, menu, index);
						}
					}
				});
				addView(itemView, new LayoutParams(items.get(i).getWidth(), LayoutParams.MATCH_PARENT));
				menuWidth += items.get(i).getWidth();
			}
		}

		void setContent(View content) {
			// The content is child 0 only once the row has more children than menu items. A
			// recycled row keeps that view if the adapter returned it; otherwise the old content
			// is removed before the new one is inserted.
			if (getChildCount() > menu.getMenuItems().size()) {
				if (getChildAt(0) == content) {
					return;
				}
				removeViewAt(0);
			}
			addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	private class MenuAdapter extends BaseAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			// Forwards change notifications so the list refreshes when the caller's data changes.
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
			// Hands the wrapped adapter the row's old content as convertView, or null for a new
			// row, so that content can be recycled.
			row.setContent(adapter.getView(position, row.getChildCount() > row.menu.getMenuItems().size()
					? row.getChildAt(0) : null, row));
			row.position = position;
			// A recycled row may have been left scrolled open; resetting it shows the row closed
			// at its new position.
			row.scrollTo(0, 0);
			return row;
		}
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}
}
