/*
 * Shows each collected item's mem_col_title in a reused row. The row's looked-up views are kept in
 * a holder in its tag, so recycling skips repeated findViewById calls.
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
import com.branelio.study.bean.Collection_Item;

import java.util.List;

/**
 * List of collected articles: one title a row.
 */
public class ListViewAdapter_collection_wz extends BaseAdapter {
	Context context;
	List<Collection_Item> list_wenZhangs;

	public ListViewAdapter_collection_wz(Context context, List<Collection_Item> list_wenZhangs) {
		super();
		this.context = context;
		this.list_wenZhangs = list_wenZhangs;
	}

	@Override
	public int getCount() {
		return list_wenZhangs.size();
	}

	@Override
	public Object getItem(int position) {
		return list_wenZhangs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The list position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewCache_collection_wz viewCache;
		if (convertView == null) {
			viewCache = new ViewCache_collection_wz();
			// Inflated with no parent, so the layout parameters on the XML root are not applied by
			// the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_wz_list, null);
			viewCache.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.collection_wz_layout);
			viewCache.textView_title = (TextView) convertView.findViewById(R.id.collection_wz_title);
			convertView.setTag(viewCache);
		} else {
			// A recycled row always carries the holder, because every new row is tagged before it
			// is returned.
			viewCache = (ViewCache_collection_wz) convertView.getTag();
		}
		viewCache.textView_title.setText(list_wenZhangs.get(position).getMem_col_title());
		// The background is applied again on every bind, whether the row is new or recycled.
		convertView.setBackgroundResource(R.drawable.list_backgroud);
		return convertView;
	}
}
