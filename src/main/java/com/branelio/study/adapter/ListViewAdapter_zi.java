/*
 * Feeds a ListView from a list of ZhiXunListItem entries and renders each one as one of three row
 * types: two article layouts chosen by position, and one ad layout. getView inflates a row only
 * when no recycled row is passed in, and keeps the row's child views in a holder set as its tag.
 * It then rebinds every field and attaches a fresh click handler on each call. A click on an
 * article starts NewsActivity. A click on an ad opens its URL according to its ad type when the
 * network is up, and otherwise shows a centered popup that dims the window until dismissed. The
 * context must be a ContainerActivity, because the dimming casts it.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.branelio.study.R;
import com.branelio.study.activity.AdvertisingActivity;
import com.branelio.study.activity.ContainerActivity;
import com.branelio.study.activity.NewsActivity;
import com.branelio.study.bean.ZhiXunListItem;
import com.branelio.study.net.NetWorkUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListViewAdapter_zi extends BaseAdapter {

	/**
	 * Used to inflate rows, drive Picasso and start activities; backgroundAlpha also casts it to
	 * ContainerActivity.
	 */
	Context context;
	/**
	 * Kept by reference, so a caller that changes this list must call notifyDataSetChanged; a list
	 * index equals the row position.
	 */
	List<ZhiXunListItem> list_ziXuns;
	/**
	 * Built once in the constructor and reused for every ad click made while offline.
	 */
	private PopupWindow netPopup;

	/**
	 * Anchor whose window the offline popup is shown in; it must be attached to a window when a
	 * click happens.
	 */
	private LinearLayout main_layout;

	private ImageLoader imageLoader;

	/**
	 * ad_type codes matched in goToNews; OPEN_INSIDE and DOWNLOAD both open AdvertisingActivity
	 * with the ad URL, while OPEN_OUTSIDE hands the URL to the system viewer.
	 */
	private final int OPEN_INSIDE = 1;
	private final int OPEN_OUTSIDE = 2;
	private final int DOWNLOAD = 3;

	private View view;

	public ListViewAdapter_zi(Context context,
							  List<ZhiXunListItem> list_ziXuns, ImageLoader imageLoader,
							  LinearLayout main_layout) {
		this.context = context;
		this.list_ziXuns = list_ziXuns;
		this.imageLoader = imageLoader;
		this.main_layout = main_layout;
		// Inflated with no parent, so the popup's size comes from WRAP_CONTENT rather than the
		// layout's root params.
		view = LayoutInflater.from(context).inflate(R.layout.layout_net_err, null);
		view.findViewById(R.id.net_err_enter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing runs the listener set below, which restores full window opacity.
				netPopup.dismiss();
			}
		});
		netPopup = new PopupWindow(view,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				true);
		// 点击其他地方消失
		ColorDrawable dw = new ColorDrawable(0x00000000);
		netPopup.setBackgroundDrawable(dw);
		// 弹窗消失时恢复屏幕透明度
		netPopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
	}

	@Override
	public int getCount() {
		System.out.println("getCount=" + list_ziXuns.size());
		return list_ziXuns.size();
	}

	@Override
	public Object getItem(int position) {
		// There is no bounds check, so an out-of-range position throws from the list.
		return list_ziXuns.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it does not follow an item that moves.
		return position;
	}

	@Override
	public int getItemViewType(int position) {		// 资讯按位置使用两种样式(0/1)，广告为2
		// Articles (is_ad 1) alternate by position: every third row from 0 uses style 0 and the
		// rest use style 1, so 4 gives 1, 6 gives 0 and 9 gives 0. Any other is_ad gives 2.
		return list_ziXuns.get(position).getIs_ad() == 1
				? position!=9?position%3==0?0:1:0
				: 2;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns (0 to 2), because ListView keeps a
		// recycle pool per type.
		return 3;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		System.out.println("list初始化执行");
		ViewCache_Zi viewCache = null;
		ViewCache_Zi_New viewCacheZiNew = null;
		ViewCache_Zi_Ad viewCacheZiAd = null;
		// ListView only hands back a convertView made for the same type, which is why the tag can
		// be cast to this type's holder below.
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
				case 0:
					viewCacheZiNew = new ViewCache_Zi_New();
					// A null root drops the XML root's layout params and leaves ListView to attach
					// the row itself.
					convertView = LayoutInflater.from(context).inflate(
							R.layout.item_main_list_zi_otherstyle, null, false);
					viewCacheZiNew.relativeLayout = (RelativeLayout) convertView
							.findViewById(R.id.item_main_zi_layout);
					viewCacheZiNew.ImageView_zi = (ImageView) convertView
							.findViewById(R.id.item_main_zi_ima);
					viewCacheZiNew.textView_title = (TextView) convertView
							.findViewById(R.id.item_main_zi_title);
					viewCacheZiNew.textView_biao1 = (TextView) convertView
							.findViewById(R.id.main_zi_biao_1);
					viewCacheZiNew.textView_time = (TextView) convertView
							.findViewById(R.id.main_zi_time);
					viewCacheZiNew.textView_liuLan = (TextView) convertView
							.findViewById(R.id.main_zi_liuLan);
					viewCacheZiNew.textView_pingLun = (TextView) convertView
							.findViewById(R.id.main_zi_pingLun);
					convertView.setTag(viewCacheZiNew);
					break;
				case 1:
					viewCache = new ViewCache_Zi();
					convertView = LayoutInflater.from(context).inflate(
							R.layout.item_main_list_zi, null, false);
					viewCache.relativeLayout = (RelativeLayout) convertView
							.findViewById(R.id.item_main_zi_layout);
					viewCache.ImageView_zi = (ImageView) convertView
							.findViewById(R.id.item_main_zi_ima);
					viewCache.textView_title = (TextView) convertView
							.findViewById(R.id.item_main_zi_title);
					viewCache.textView_biao1 = (TextView) convertView
							.findViewById(R.id.main_zi_biao_1);
					viewCache.textView_time = (TextView) convertView
							.findViewById(R.id.main_zi_time);
					viewCache.textView_liuLan = (TextView) convertView
							.findViewById(R.id.main_zi_liuLan);
					viewCache.textView_pingLun = (TextView) convertView
							.findViewById(R.id.main_zi_pingLun);
					convertView.setTag(viewCache);
					break;
				case 2:
					viewCacheZiAd = new ViewCache_Zi_Ad();
					convertView = LayoutInflater.from(context).inflate(
							R.layout.item_list_ad, null, false);
					viewCacheZiAd.ad_conten = (TextView) convertView
							.findViewById(R.id.ad_content);
					viewCacheZiAd.ad_title = (TextView) convertView
							.findViewById(R.id.ad_title);
					viewCacheZiAd.ad_title_layout = (LinearLayout) convertView
							.findViewById(R.id.ad_title_layout);
					viewCacheZiAd.zhixun_ad_img = (ImageView) convertView
							.findViewById(R.id.zhixun_ad_img);
					viewCacheZiAd.label = (TextView) convertView
							.findViewById(R.id.label);
					convertView.setTag(viewCacheZiAd);
					break;
			}
		} else {
			switch (type) {
				case 0:
					viewCacheZiNew = (ViewCache_Zi_New) convertView.getTag();
					break;
				case 1:
					viewCache = (ViewCache_Zi) convertView.getTag();
					break;
				case 2:
					viewCacheZiAd = (ViewCache_Zi_Ad) convertView.getTag();
					break;
			}
		}

		// Every bound value is set on each call, because a recycled row still shows the previous
		// item's data.
		switch (type) {
			case 0:
				// When the item has no images, a recycled row's picture and any load still on its
				// way to it are dropped.
				viewCacheZiNew.ImageView_zi.setVisibility(View.VISIBLE);
				// Only the first image URL is shown, and getInf_img() must not return null.
				if (list_ziXuns.get(position).getInf_img().length!=0){
					Picasso.with(context)
							.load(list_ziXuns.get(position).getInf_img()[0])
							.into(viewCacheZiNew.ImageView_zi);
				} else {
					Picasso.with(context).cancelRequest(viewCacheZiNew.ImageView_zi);
					viewCacheZiNew.ImageView_zi.setImageDrawable(null);
				}
				viewCacheZiNew.textView_title.setText(list_ziXuns.get(position)
						.getInf_title());
				viewCacheZiNew.textView_biao1.setText(list_ziXuns
						.get(position).getInf_label());
				viewCacheZiNew.textView_time
						.setText(list_ziXuns.get(position).getInf_addtime());
				// Concatenating with an empty string turns the number into text; an int passed to
				// setText would be taken as a string resource id.
				viewCacheZiNew.textView_liuLan.setText(""
						+ list_ziXuns.get(position).getInf_sees());
				viewCacheZiNew.textView_pingLun.setText(""
						+ list_ziXuns.get(position).getInf_reviews());
				break;
			case 1:
				viewCache.ImageView_zi.setVisibility(View.VISIBLE);
				if (list_ziXuns.get(position).getInf_img().length!=0){
					Picasso.with(context).load(list_ziXuns.get(position)
							.getInf_img()[0]).into(viewCache.ImageView_zi);
				} else {
					Picasso.with(context).cancelRequest(viewCache.ImageView_zi);
					viewCache.ImageView_zi.setImageDrawable(null);
				}
				viewCache.textView_title.setText(list_ziXuns.get(position)
						.getInf_title());
				viewCache.textView_biao1.setText(list_ziXuns.get(position)
						.getInf_label());
				viewCache.textView_time.setText(list_ziXuns.get(position)
						.getInf_addtime());
				viewCache.textView_liuLan.setText(""
						+ list_ziXuns.get(position).getInf_sees());
				viewCache.textView_pingLun.setText(""
						+ list_ziXuns.get(position).getInf_reviews());
				break;
			case 2:
				// is_img 2 is a text-and-image ad, with the title, description and title block
				// shown and the label hidden. is_img 1 is image only, with the label shown. Any
				// other value leaves these views as they were.
				if (list_ziXuns.get(position).getIs_img() == 2) {
					viewCacheZiAd.ad_conten.setVisibility(View.VISIBLE);
					viewCacheZiAd.ad_conten.setText(list_ziXuns.get(position)
							.getInf_desc());
					viewCacheZiAd.ad_title.setVisibility(View.VISIBLE);
					viewCacheZiAd.ad_title.setText(list_ziXuns.get(position)
							.getInf_title());
					viewCacheZiAd.ad_title_layout.setVisibility(View.VISIBLE);
					viewCacheZiAd.label.setVisibility(View.GONE);
					Picasso.with(context)
							.load(list_ziXuns.get(position).getImg_url())
							.into(viewCacheZiAd.zhixun_ad_img);
				} else if (list_ziXuns.get(position).getIs_img() == 1) {
					viewCacheZiAd.ad_title_layout.setVisibility(View.GONE);
					viewCacheZiAd.ad_conten.setVisibility(View.GONE);
					viewCacheZiAd.ad_title.setVisibility(View.GONE);
					viewCacheZiAd.label.setVisibility(View.VISIBLE);
					Picasso.with(context)
							.load(list_ziXuns.get(position).getImg_url())
							.into(viewCacheZiAd.zhixun_ad_img);
				}
				break;
		}
		// Reset on every bind, so each row gets the same background whatever a recycled view had
		// before.
		convertView.setBackgroundResource(R.drawable.list_backgroud);
		// A new listener on each bind captures this position, so a recycled row never opens its
		// previous item; the item is looked up again at click time.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goToNews(list_ziXuns.get(position).getInf_id(),
						list_ziXuns.get(position).getIs_ad(), position);
			}
		});

		return convertView;
	}

	/**
	 * Routes a row click: articles open without a network check, while ads open only when the
	 * network is available. The position is needed to read the ad's type and URL.
	 */
	private void goToNews(int inf_id, int is_ad, int position) {
		if (is_ad == 1) {
			Intent intent = new Intent(context, NewsActivity.class);
			// The id travels as a String extra under the key inf_id.
			intent.putExtra("inf_id", Integer.toString(inf_id));
			context.startActivity(intent);
		} else {
			if (NetWorkUtil.isNetworkAvailable(context)) {
				// An ad_type other than the three codes does nothing.
				switch (list_ziXuns.get(position).getAd_type()) {
					case OPEN_INSIDE:
						Intent it = new Intent(context,
								AdvertisingActivity.class);
						it.putExtra("plot_url", list_ziXuns.get(position)
								.getAd_url());
						context.startActivity(it);
						break;
					case OPEN_OUTSIDE:
						Uri uri = Uri.parse(list_ziXuns.get(position)
								.getAd_url());
						Intent it2 = new Intent(Intent.ACTION_VIEW, uri);
						context.startActivity(it2);
						break;
					case DOWNLOAD:

						Intent it3 = new Intent(context,
								AdvertisingActivity.class);
						it3.putExtra("plot_url", list_ziXuns.get(position)
								.getAd_url());
						context.startActivity(it3);
						break;
				}

			} else {
				netPopup.showAtLocation(main_layout,
						Gravity.CENTER, 0, 0);
				// Half alpha dims the whole window, and the popup's dismiss listener sets it back
				// to 1.
				backgroundAlpha(0.5f);
			}
		}
	}

	// 设置屏幕透明度
	private void backgroundAlpha(float bgAlpha) {
		// Throws ClassCastException if the adapter was built with any context other than a
		// ContainerActivity; alpha runs from 0 (transparent) to 1 (opaque).
		WindowManager.LayoutParams lp = ((ContainerActivity) context)
				.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		((ContainerActivity) context).getWindow().setAttributes(lp);
	}

}
