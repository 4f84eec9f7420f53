/*
 * Binds a list of hot items to rows, each showing a picture, title, label, add time, view count
 * and comment count. Inflated rows are reused through a ViewCache_ReMen kept in the row's tag, and
 * each bind fills every field from the item at that position. The network picture is loaded
 * through the shared Volley ImageLoader passed to the constructor.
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
import com.branelio.study.bean.ReMen_item;

import java.util.List;

public class ListViewAdapter_re_men extends BaseAdapter{

	private Context context;
	private List<ReMen_item> lists;
	private ImageLoader imageLoader;
    public ListViewAdapter_re_men(Context context, List<ReMen_item> lists, ImageLoader imageLoader) {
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
		ViewCache_ReMen cache;
	
		// Child views are looked up only when a row is first inflated; after that the tag gives
		// them back without searching the layout again.
		if(convertView==null){
			
			cache=new ViewCache_ReMen();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_re_men_list, null);
			cache.relativeLayout=(RelativeLayout) 
					convertView.findViewById(R.id.item_re_men_layout);
			cache.ImageView_zi=(NetworkImageView) 
					convertView.findViewById(R.id.item_re_men_ima);
			cache.textView_title=(TextView) 
					convertView.findViewById(R.id.item_re_men_title);
			cache.textView_biao1=(TextView) 
					convertView.findViewById(R.id.item_re_men_biao1);
			cache.textView_time=(TextView) 
					convertView.findViewById(R.id.item_re_men_time);
			cache.textView_liuLan=(TextView) 
					convertView.findViewById(R.id.item_re_men_liulan_tv);
			cache.textView_pingLun=(TextView) 
					convertView.findViewById(R.id.item_re_men_pinglun_tv);
			convertView.setTag(cache);
		}
		else{
			
			cache=(ViewCache_ReMen) convertView.getTag();
		}
		/**Zi**/
		cache.ImageView_zi.setDefaultImageResId(R.drawable.list_img);
		// list_img is shown both while the picture is loading and if it fails, so a row never
		// shows an empty image slot.
		cache.ImageView_zi.setErrorImageResId(R.drawable.list_img);
		cache.ImageView_zi.setImageUrl(lists.get(position).getInf_img(), imageLoader);
		/**Zi**/
		cache.textView_title.setText(lists.get(position).getInf_title());
		cache.textView_biao1.setText(lists.get(position).getInf_label());
		cache.textView_time.setText(lists.get(position).getInf_addtime());
		// The add time is also printed to standard output on every bind, including each time a row
		// scrolls back into view.
		System.out.println("ttttttttime"+lists.get(position).getInf_addtime());
		// Joining each value to "" passes text to setText, so the view and comment counts show as
		// their plain text form whatever type the getters return.
		cache.textView_liuLan.setText(""+lists.get(position).getInf_sees());
		cache.textView_pingLun.setText(""+lists.get(position).getInf_reviews());
		convertView.setBackgroundResource(R.drawable.list_backgroud);
		return convertView;
		
	}

}
