/*
 * Binds a list of recommended items to rows, each showing a network image, a time, a title and a
 * content line. Inflated rows are reused through a TuijianHolder kept in the row's tag, and the
 * image is loaded through the Volley ImageLoader passed to the constructor. Each bind also prints
 * the item's image URL and id to standard output.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branelio.study.R;
import com.branelio.study.bean.XiaoZhiTuijianItem;

import java.util.ArrayList;

public class ListViewAdapter_xiaozhi_tuijian extends BaseAdapter {
	Context context;
	ArrayList<XiaoZhiTuijianItem> list_xiaozhi_tuijian;
	private ImageLoader imageLoader;

	public ListViewAdapter_xiaozhi_tuijian(Context context,
			ArrayList<XiaoZhiTuijianItem> list_xiaozhi_tuijian,
			ImageLoader imageLoader) {
		super();
		this.context = context;
		this.list_xiaozhi_tuijian = list_xiaozhi_tuijian;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return list_xiaozhi_tuijian.size();
	}

	@Override
	public Object getItem(int position) {
		return list_xiaozhi_tuijian.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TuijianHolder holder;
		// A holder is built and its four child views found only when a row is first inflated.
		// Later binds take the holder from the tag.
		if (convertView == null) {
			holder = new TuijianHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_message_tuijian, null);
			holder.tuijianTime = (TextView) convertView
					.findViewById(R.id.tuijian_time);
			holder.tuijianTitle = (TextView) convertView
					.findViewById(R.id.tuijian_title);
			holder.tuijianImageView = (NetworkImageView) convertView
					.findViewById(R.id.tuijian_image);
			holder.tuijianContent = (TextView) convertView
					.findViewById(R.id.tuijian_content);
			convertView.setTag(holder);
		} else {

			holder = (TuijianHolder) convertView.getTag();
		}
		/** 头像 **/
		holder.tuijianImageView
				.setDefaultImageResId(R.drawable.list_img);
		// list_img serves as both the loading placeholder and the error image, so a missing or
		// broken URL still shows a picture.
		holder.tuijianImageView
				.setErrorImageResId(R.drawable.list_img);
		holder.tuijianImageView.setImageUrl(list_xiaozhi_tuijian.get(position)
				.getImageUrl(), imageLoader);
		// These prints run on every bind, so scrolling prints the same item again each time its
		// row comes back into view.
		System.out.println("newsimageurl"+list_xiaozhi_tuijian.get(position).getImageUrl());
		/** 头像 **/
		System.out.println("newsid"+list_xiaozhi_tuijian.get(position).getInf_id());
		holder.tuijianTime.setText(list_xiaozhi_tuijian.get(position).getTime());
		holder.tuijianTitle.setText(list_xiaozhi_tuijian.get(position).getTitle());
		holder.tuijianContent.setText(list_xiaozhi_tuijian.get(position)
				.getContent());
		// The background is set again on every bind, so a recycled row always has the list
		// background.
		convertView.setBackgroundResource(R.drawable.list_backgroud);
		return convertView;
	}
}
