/*
 * Lists gold coin assistant notices, and each row shows a fixed title, a time, the amount text and
 * an icon chosen by the item's type. Row views are kept in a GoldcoinAssistantHolder tag so
 * recycled rows skip findViewById. The type constants come from GoldcoinAssistantActivity: shared
 * and read articles both use the news icon, a shared app uses the invite icon and ALL_TYPE uses
 * the reward icon.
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
import com.branelio.study.activity.GoldcoinAssistantActivity;
import com.branelio.study.bean.GoldcoinAssistanItem;

import java.util.ArrayList;

/**
 * 金币助手消息
 *
 * */
public class ListViewAdapter_goldcoin_assistant extends BaseAdapter {
	Context context;
	ArrayList<GoldcoinAssistanItem> list_goldcoin_assistant;
	/**
	 * Keeps the list given by the caller; getCount and getView read from it directly.
	 */
	public ListViewAdapter_goldcoin_assistant(Context context, ArrayList<GoldcoinAssistanItem> list_goldcoin_assistant) {
		this.context = context;
		this.list_goldcoin_assistant= list_goldcoin_assistant;
	}
	
	
	
	
	
	@Override
	public int getCount() {
		return list_goldcoin_assistant.size();
	}

	@Override
	public Object getItem(int position) {
		return list_goldcoin_assistant.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position.
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GoldcoinAssistantHolder holder;
		// A row is inflated only when no recycled row is handed over; otherwise the holder comes
		// back from the tag.
		if (convertView == null) {
			holder = new GoldcoinAssistantHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.item_withdraw_notify, null);
			holder.assistantTime = (TextView) convertView.findViewById(R.id.withdraw_time);
			holder.assistantTitle = (TextView) convertView.findViewById(R.id.withdraw_title);
			holder.assistantIcon = (ImageView) convertView.findViewById(R.id.withdraw_icon);
			holder.assistantContent = (TextView) convertView.findViewById(R.id.notity_content);
			convertView.setTag(holder);
		} else {
			holder = (GoldcoinAssistantHolder) convertView.getTag();
		}
		// Because these are case labels, the GoldcoinAssistantActivity constants must be
		// compile-time constants; a type that matches no case leaves the icon the row already had.
		switch (list_goldcoin_assistant.get(position).getType()){
			case GoldcoinAssistantActivity.SHARE_ARTICLE:
				holder.assistantIcon.setImageResource(R.drawable.news);
				break;
			case GoldcoinAssistantActivity.SHARE_APP:
				holder.assistantIcon.setImageResource(R.drawable.invite);
				break;
			case GoldcoinAssistantActivity.READ_ARTICLE:
				holder.assistantIcon.setImageResource(R.drawable.news);
				break;
			case GoldcoinAssistantActivity.ALL_TYPE:
				holder.assistantIcon.setImageResource(R.drawable.goldcoin_reward);
				break;
		}
		// Every row gets the same title, whatever its type.
		holder.assistantTitle.setText("金币助手");
		holder.assistantTime.setText(list_goldcoin_assistant.get(position).getGoldcoin_assistant_time());
		holder.assistantContent.setText(list_goldcoin_assistant.get(position).getMoney_num());
        convertView.setBackgroundResource(R.drawable.list_backgroud);

		return convertView;
	}
}
