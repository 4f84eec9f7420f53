/*
 * Shows collected topics (Collection_Item) as rows with a network image, a title and the date they
 * were added. Rows are recycled through a ViewCache_collection_zt kept in the view tag. Every
 * field is rebound on each call, so recycled rows keep nothing from earlier items.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branelio.study.R;
import com.branelio.study.bean.Collection_Item;

import java.util.List;

public class ListViewAdapter_collection_zt extends BaseAdapter{
	Context context;
	List<Collection_Item> list_zhuanTis;
	private ImageLoader imageLoader;

	public ListViewAdapter_collection_zt(Context context, List<Collection_Item> list_zhuanTis, ImageLoader img_l) {
		// The BaseAdapter constructor takes no arguments; the fields below carry all the state.
		super();
		this.context = context;
		this.list_zhuanTis = list_zhuanTis;
		this.imageLoader=img_l;
	}

	@Override
	public int getCount() {
		return list_zhuanTis.size();
	}

	@Override
	public Object getItem(int position) {
		return list_zhuanTis.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewCache_collection_zt viewCache = null;
		if(convertView==null){
			viewCache=new ViewCache_collection_zt();
			convertView= LayoutInflater.from(context).inflate(R.layout.item_collection_zt_list,null);
			viewCache.relativeLayout=(RelativeLayout) convertView.findViewById(R.id.collection_zt_layout);
			viewCache.ImageView_zt=(NetworkImageView) convertView.findViewById(R.id.collection_zt_ima);
			viewCache.textView_title=(TextView) convertView.findViewById(R.id.collection_zt_tv);
			viewCache.textView_day=(TextView) convertView.findViewById(R.id.collection_zt_day);
			convertView.setTag(viewCache);
		}else{
			viewCache=(ViewCache_collection_zt) convertView.getTag();
		}
		
		// Every row uses the same placeholder and error image, unlike the grid adapters that pick
		// by position.
		viewCache.ImageView_zt.setDefaultImageResId(R.drawable.image_a);
		viewCache.ImageView_zt.setErrorImageResId(R.drawable.image_a);
		// The item's image URL loads through the shared loader passed to the constructor.
		viewCache.ImageView_zt.setImageUrl(list_zhuanTis.get(position).getMem_col_img(), imageLoader);
		viewCache.textView_title.setText(list_zhuanTis.get(position).getMem_col_title());
		// The add time is shown as the item gives it, with no formatting here.
		viewCache.textView_day.setText(list_zhuanTis.get(position).getMem_col_addtime());
		convertView.setBackgroundResource(R.drawable.list_backgroud);
		return convertView;
	}
	
}
