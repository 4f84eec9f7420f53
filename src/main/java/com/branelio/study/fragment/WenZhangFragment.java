/*
 * Shows the logged-in user's collected articles (collection type 1, first page) newest first, with
 * an image in place of the list when it is empty. onCreateView inflates the layout, lets xUtils
 * fill the @ViewInject fields, then builds the list and adapter and starts getData. getData clears
 * and refills the shared lists on a 200 reply, sorts it by add time and notifies the adapter.
 * Tapping a row opens NewsActivity with that row's mem_col_src as the article id, and a pull
 * repeats the fetch.
 */
package com.branelio.study.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.branelio.study.R;
import com.branelio.study.activity.NewsActivity;
import com.branelio.study.adapter.ListViewAdapter_collection_wz;
import com.branelio.study.bean.Collection_Item;
import com.branelio.study.bean.HttpReturnCollection_ZhuanTi;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.PullToRefreshView_head;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WenZhangFragment extends Fragment implements PullToRefreshView_head.OnHeaderRefreshListener{
	//设置TAG
	private static final String TAG = "WenZhangFragment";
	private Activity activity;
	View view;
	@ViewInject(R.id.collection_wz_Pull)
	private PullToRefreshView_head mPull;
	private String mem_id;
	/**无数据时显示的图片*/
	@ViewInject(R.id.collection_wz_none_tv)
	private ImageView none_tv;
	/** ListView集合 */
	private List<Collection_Item> lists;
	/** ListView适配器 */
	private ListViewAdapter_collection_wz adapter;
	@ViewInject(R.id.collection_wz_list)
	private ListView wz_listview;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_collection_wz, container, false);
		activity = getActivity();
		//Xutils加载控件监听
		ViewUtils.inject(this, view);
		// 初始化数据
		initListViewData();
		//下拉刷新
		mPull.setOnHeaderRefreshListener(this);
		return view;
	}

	/**
	 * 请求网络数据并填充到ListView
	 */
	private void initListViewData() {
		//获取用户ID
		if(MyApplication.user!=null){
			// mem_id falls back to "0" when there is no user, but getData builds its URL from
			// MyApplication.user directly and does not read mem_id.
			mem_id=MyApplication.user.getMem_id();
		}else{
			mem_id="0";
		}
		//ListView失去焦点
		wz_listview.setFocusable(false);
		lists = new ArrayList<Collection_Item>();
		adapter = new ListViewAdapter_collection_wz(activity, lists);
		// Rows only arrive in the callback, so the adapter is attached while the list is still
		// empty.
		getData();
		wz_listview.setAdapter(adapter);
		//ListView条目点击事件
		wz_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//条目点击事件
				goToNews(lists.get(position).getMem_col_src());
			}
		});
	}

	/**
	 *  跳转到文章详情
	 * @param inf_id Article Id
	 */
	private void goToNews(String  inf_id){
		Intent intent=new Intent(activity,NewsActivity.class);
		intent.putExtra("inf_id",inf_id);
		startActivity(intent);
	}

	/**
	 * 加载当前ListView数据
	 */
	public void getData() {
		// Needs MyApplication.user to be non-null, since the member id and mark are read from it.
		// The request asks for collection type 1, page 1, signed over the member id, the current
		// time and the app key.
		OkHttpClientManager.getAsyn(NetConfig.COLLECTION+"?mem_id="+MyApplication.user.getMem_id()+"&mem_mark="+MyApplication.user.getMem_mark()+"&mem_col_type=1&page_id=1&sign="+
						Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {

					}

					@Override
					public void onResponse(final String response) {
						switch (ShowHttpCodeInfo.getInfo(response)){
							case 200:
								// Only a 200 reply clears and refills the list, and the loop
								// expects getData().getList() to be non-null.
								lists.clear();
								Collection_Item[] wenZhangs =
										new Gson().fromJson(response, HttpReturnCollection_ZhuanTi.class)
												.getData().getList();

								for (int i = 0; i < wenZhangs.length; i++) {
									lists.add(wenZhangs[i]);
									System.out.println("========time========"+wenZhangs[i].getMem_col_addtime());
								}
								//根据时间进行重新排序
								Collections.sort(lists, new Comparator<Collection_Item>() {
									// Example: for add times 100 and 250, comparing the 100 item
									// with the 250 item gives Long.compare(250, 100) = 1, so the
									// 250 item is placed first.
									@Override
									public int compare(Collection_Item lhs, Collection_Item rhs) {
										// Newest first by parsed timestamp; equal times are equal. A
										// non-numeric time throws NumberFormatException.
										return Long.compare(Long.parseLong(rhs.getMem_col_addtime()), Long.parseLong(lhs.getMem_col_addtime()));
									}
								});
								// After a 200 reply the placeholder follows the row count: zero
								// rows show it and any rows hide it.
								if(lists.size()!=0){
									none_tv.setVisibility(View.GONE);
								}else{
									none_tv.setVisibility(View.VISIBLE);
								}
								adapter.notifyDataSetChanged();
								break;
						}
					}
				});
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView_head view) {
		// After 600 ms the fetch starts and the header closes at once, without waiting for the
		// reply.
		mPull.postDelayed(new Runnable() {
			@Override
			public void run() {
				getData();
				mPull.onHeaderRefreshComplete();
			}
		}, 600);
	}
}
