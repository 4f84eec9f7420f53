/*
 * Binds a list of earlier issues to rows, each showing a picture, a title and a formatted day.
 * Inflated rows are reused through a ViewCache_wangqi kept in the row's tag. The add time is kept
 * as a number in a string and is formatted by GetTimeSign.getTime before it is shown.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branelio.study.R;
import com.branelio.study.bean.Wang_qi_item;
import com.branelio.study.utils.GetTimeSign;

import java.util.List;

public class ListViewAdapter_wangqi extends BaseAdapter{
	Context context;
	List<Wang_qi_item> lists;
	ImageLoader imageLoader;
	public ListViewAdapter_wangqi(Context context, List<Wang_qi_item> lists,
			ImageLoader imageLoader) {
		super();
		this.context = context;
		this.lists = lists;
		this.imageLoader = imageLoader;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewCache_wangqi cache;
		if(convertView==null){
			cache=new ViewCache_wangqi();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_wang_qi, null);
			cache.linearLayout=(LinearLayout) 
					convertView.findViewById(R.id.item_wang_qi_layout);
			cache.ImageView_head=(NetworkImageView) 
					convertView.findViewById(R.id.item_wang_qi_ima);
			cache.textView_title=(TextView) 
					convertView.findViewById(R.id.item_wang_qi_title);
			cache.textView_day=(TextView) 
					convertView.findViewById(R.id.item_wang_qi_time);
			convertView.setTag(cache);
		}
		else{
			cache=(ViewCache_wangqi) convertView.getTag();
		}
		/**头像**/
		cache.ImageView_head.setDefaultImageResId(R.drawable.image);
		cache.ImageView_head.setErrorImageResId(R.drawable.image);
		cache.ImageView_head.setImageUrl(lists.get(position).getThe_img(), imageLoader);
		/**头像**/
		cache.textView_title.setText(lists.get(position).getThe_title());
		// The add time must be a string of digits. Long.parseLong throws a NumberFormatException
		// on null or any other text, and this fails the bind for that row. The parsed long goes to
		// GetTimeSign.getTime with the value 1 as its second argument.
		cache.textView_day.setText(GetTimeSign.getTime(Long.parseLong
				(lists.get(position).getThe_addtime()),1));
		convertView.setBackgroundResource(R.drawable.list_backgroud);
		return convertView;
		
	}

}
