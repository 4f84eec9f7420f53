/*
 * Lists personal message centre entries, and each row shows an avatar drawable, a title, content
 * and a time. Row views are kept in a MessageHolder tag so that recycled rows skip findViewById.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.branelio.study.R;
import com.branelio.study.bean.MyMessageItem;

import java.util.ArrayList;

/**
 * 个人消息中心
 *
 * */
public class ListViewAdapter_mymessage extends BaseAdapter {
	Context context;
	ArrayList<MyMessageItem> list_messages ;
	private ImageLoader imageLoader;

	/**
	 * Stores the caller's list as is; no image loader is given here.
	 */
	public ListViewAdapter_mymessage(Context context,ArrayList<MyMessageItem> list_messages) {
		this.context = context;
		this.list_messages= list_messages;
	}

	@Override
	public int getCount() {
		return list_messages.size();
	}

	@Override
	public Object getItem(int position) {
		return list_messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageHolder holder;
		// A row is inflated only when no recycled view is passed in.
		if (convertView == null) {
			holder = new MessageHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.item_my_message_list, null);
			holder.timeTV = (TextView) convertView.findViewById(R.id.time_label);
			holder.titleTV = (TextView) convertView.findViewById(R.id.message_title);
			holder.avatarIV = (ImageView) convertView.findViewById(R.id.my_message_avatar);
			holder.contentTV = (TextView) convertView.findViewById(R.id.my_message_content);
			convertView.setTag(holder);
		} else {
			holder = (MessageHolder) convertView.getTag();
		}
		// The item's image id is used directly as a drawable resource id.
		holder.avatarIV.setImageResource(list_messages.get(position).getImgeId());
		holder.titleTV.setText(list_messages.get(position).getTitle());
		holder.contentTV.setText(list_messages.get(position).getContent());
		holder.timeTV.setText(list_messages.get(position).getTime());
		// The background is set on every bind, for new rows and recycled rows alike.
		convertView.setBackgroundResource(R.drawable.list_backgroud);
		
		return convertView;
	}
	
}
