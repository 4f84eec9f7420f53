/*
 * Binds a list of withdrawal notices to rows, each showing a fixed money-withdraw icon, a title, a
 * time and the money amount as its content. Inflated rows are reused through a
 * WithdrawNotifyHolder kept in the row's tag. No images are loaded from the network, so no
 * ImageLoader is needed.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelio.study.R;
import com.branelio.study.bean.WithdrawNotifyItem;

import java.util.ArrayList;

public class ListViewAdapter_withdraw_notify extends BaseAdapter {

	Context context;
	ArrayList<WithdrawNotifyItem> list_withdraw_notify;

	public ListViewAdapter_withdraw_notify(Context context,
			ArrayList<WithdrawNotifyItem> list_withdraw_notify) {
		super();
		this.context = context;
		this.list_withdraw_notify = list_withdraw_notify;
	}

	@Override
	public int getCount() {
		return this.list_withdraw_notify.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list_withdraw_notify.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WithdrawNotifyHolder holder;
		// Only a new row is inflated and searched for its children; a recycled row gets the same
		// holder back from its tag.
		if (convertView == null) {
			holder = new WithdrawNotifyHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_withdraw_notify, null);
			holder.notifyTime = (TextView) convertView
					.findViewById(R.id.withdraw_time);
			holder.notifyTitle = (TextView) convertView
					.findViewById(R.id.withdraw_title);
			holder.notifyIcon = (ImageView) convertView
					.findViewById(R.id.withdraw_icon);
			holder.notifyContent = (TextView) convertView
					.findViewById(R.id.notity_content);
			convertView.setTag(holder);
		} else {

			holder = (WithdrawNotifyHolder) convertView.getTag();
		}
		// The icon is set on every bind, even though it never changes, so a recycled row always
		// shows the same picture.
		holder.notifyIcon.setImageResource(R.drawable.money_withdraw);
		holder.notifyTitle.setText(list_withdraw_notify.get(position).getTitle());
		holder.notifyTime.setText(list_withdraw_notify.get(position).getNotify_time());
		// The content field shows the notice's money amount, not a separate message body.
		holder.notifyContent.setText(list_withdraw_notify.get(position).getMoney_num());
		convertView.setBackgroundResource(R.drawable.list_backgroud);
		return convertView;
	}

}
