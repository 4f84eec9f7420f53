/*
 * Lists gold coin changes, and each row shows an icon, a description, a time, the resulting
 * balance and the signed change amount. Row views are kept in a ViewCache_mygold tag so a recycled
 * row only needs its values set again.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branelio.study.R;
import com.branelio.study.bean.GoldLog_info;

import java.util.List;

/**
 * 金币变动列表
 */
public class ListViewAdapter_mygold extends BaseAdapter {
	Context context;
	List<GoldLog_info> lists;

	/**
	 * Keeps the caller's list; each row reads its record by position.
	 */
	public ListViewAdapter_mygold(Context context,List<GoldLog_info> lists) {
		this.context = context;
		this.lists = lists;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewCache_mygold viewCache;
		// A new row is inflated and its views cached only when none is recycled.
		if (convertView == null) {
			viewCache = new ViewCache_mygold();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_my_gold_list, null);
			viewCache.relativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.my_gold_list_layout);
			viewCache.ImageView_ima = (ImageView) convertView
					.findViewById(R.id.my_gold_list_ima);
			viewCache.textView_title = (TextView) convertView
					.findViewById(R.id.my_gold_list_title);
			viewCache.textView_day = (TextView) convertView
					.findViewById(R.id.my_gold_list_day);
			viewCache.textView_banlance = (TextView) convertView
					.findViewById(R.id.my_gold_list_banlance);

			viewCache.textView_change = (TextView) convertView
					.findViewById(R.id.my_gold_list_change);

			convertView.setTag(viewCache);
		} else {
			viewCache = (ViewCache_mygold) convertView.getTag();
		}

		// The gold code is passed straight to setImageResource, so it has to be a drawable
		// resource id.
		viewCache.ImageView_ima.setImageResource(lists.get(position).getGold_code());
		viewCache.textView_title.setText(lists.get(position).getGold_desc());
		viewCache.textView_day.setText(lists.get(position).getGold_addtime());
		
		// The parenthesised sum of quantity and balance is worked out before it is joined into the
		// label text.
		viewCache.textView_banlance.setText("余额:"+(lists.get(position).getGold_quantity()+lists.get(position).getGold_balance())+"个");
		// Positive amounts get a leading plus and others keep their own sign: 5 shows "+5", -3
		// shows "-3" and 0 shows "0".
		viewCache.textView_change.setText(lists.get(position).getGold_quantity()>0?"+"+lists.get(position).getGold_quantity():""+lists.get(position).getGold_quantity());
		convertView.setBackgroundResource(R.drawable.list_backgroud);

		return convertView;
	}
}
