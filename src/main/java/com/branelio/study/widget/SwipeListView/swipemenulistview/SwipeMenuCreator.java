/*
 * Callback interface through which a swipe menu gets its content filled in.
 */
package com.branelio.study.widget.SwipeListView.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
