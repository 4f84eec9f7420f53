/*
 * Shows footprint days as rows with a single title, one row for each FootPrint.FootDay in the
 * list. Row views are kept in a ViewCache_lishi tag so recycled rows skip findViewById.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branelio.study.R;
import com.branelio.study.utils.FootPrint;

import java.util.List;

/**
 * 足迹
 */
public class ListViewAdapter_lishi extends BaseAdapter {
	Context context;
	List<FootPrint.FootDay> lists ;

	/**
	 * Stores the caller's list itself; count and items are read from it on every call.
	 */
	public ListViewAdapter_lishi(Context context,List<FootPrint.FootDay> lists2) {
		this.context = context;
		this.lists = lists2;
	}
	

	

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, not a value taken from the day.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewCache_lishi viewCache;
		// Inflated only when the list view has no row to recycle; the cache is then set as the
		// tag.
		if (convertView == null) {
			viewCache = new ViewCache_lishi();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_lishi_list, null);
			viewCache.relativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.lishi_list_layout);
			viewCache.textView_title = (TextView) convertView
					.findViewById(R.id.lishi_list_title);

			convertView.setTag(viewCache);
		} else {
			viewCache = (ViewCache_lishi) convertView.getTag();
		}

		// Only the title is bound on each call; the cached layout is looked up but not changed
		// here.
		viewCache.textView_title.setText(lists.get(position).getFoo_title());
		convertView.setBackgroundResource(R.drawable.list_backgroud);

		return convertView;
	}
}
