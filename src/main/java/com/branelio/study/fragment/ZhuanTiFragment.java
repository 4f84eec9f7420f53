/*
 * Shows the signed-in user's collected topics in a pull-to-refresh list. onCreateView injects the
 * views, builds a Volley image loader, and initListViewData binds an adapter to the shared lists
 * field before issuing the first fetch. getData requests the collection list, refills lists newest
 * first, reformats each add time and notifies the adapter. A pull on the header re-runs getData
 * after a short delay, and tapping a row opens ReMenActivity with that item's numeric source id.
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.branelio.study.R;
import com.branelio.study.activity.ReMenActivity;
import com.branelio.study.adapter.ListViewAdapter_collection_zt;
import com.branelio.study.bean.Collection_Item;
import com.branelio.study.bean.HttpReturnCollection_ZhuanTi;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.PullToRefreshView_head;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZhuanTiFragment extends Fragment implements PullToRefreshView_head.OnHeaderRefreshListener {
	private static final String TAG = "ZhuanTiFragment";

	View view;

	private Activity activity;

	/**
	 * Created per view in onCreateView and stopped in onDestroyView; the image loader draws from
	 * this queue.
	 */
	private RequestQueue mQueue;
	private ImageLoader imageLoader;
	private ListViewAdapter_collection_zt adapter;
	/**
	 * Backing list shared with the adapter, so it is refilled in place and never replaced; item
	 * clicks index into it by position.
	 */
	private List<Collection_Item> lists;

	@ViewInject(R.id.collection_Pull)
	private PullToRefreshView_head mPull;

	@ViewInject(R.id.collection_zt_list)
	private ListView zt_listview;
	@ViewInject(R.id.collection_zt_none_tv)
	private ImageView none_tv;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_collection_zt, container, false);
		activity = getActivity();
		// Must run before initListViewData and setOnHeaderRefreshListener, because both use the
		// injected views.
		ViewUtils.inject(this, view);
		mQueue = Volley.newRequestQueue(getActivity());
		// Built before initListViewData because the adapter is constructed with this loader.
		imageLoader = new ImageLoader(mQueue, new BitmapCache());
		initListViewData();
		mPull.setOnHeaderRefreshListener(this);
		return view;
	}

	private void initListViewData() {
		zt_listview.setFocusable(false);

		lists = new ArrayList<>();
		adapter = new ListViewAdapter_collection_zt(activity, lists, imageLoader);
		zt_listview.setAdapter(adapter);

		// listview事件 - 点击事件 - 跳转到点击专题
		zt_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(activity, ReMenActivity.class);
				// mem_col_src is a string that must parse as an int; it is sent as the "the_id"
				// extra.
				intent.putExtra("the_id", Integer.parseInt(lists.get(position).getMem_col_src()));
				startActivity(intent);
			}
		});

		getData();
	}

	public void getData() {
		// Always asks for page 1 with mem_col_type 2, signing with md5 of the member id, current
		// time and app key, so MyApplication.user must be set. Errors and non-200 codes leave the
		// list as it was.
		OkHttpClientManager.getAsyn(NetConfig.COLLECTION + "?mem_id=" + MyApplication.user.getMem_id() + "&mem_mark=" + MyApplication.user.getMem_mark() + "&mem_col_type=2&page_id=1" +
						"&sign=" + Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {

						switch (ShowHttpCodeInfo.getInfo(response)) {
							case 200:
								lists.clear();
								HttpReturnCollection_ZhuanTi returndata = new Gson().fromJson(response, HttpReturnCollection_ZhuanTi.class);
								Collection_Item[] zhuanTis = returndata.getData().getList();
								for (int i = 0; i < zhuanTis.length; i++) {
									lists.add(zhuanTis[i]);
								}

								// 按时间排序
								Collections.sort(lists, new Comparator<Collection_Item>() {
									@Override
									public int compare(Collection_Item lhs, Collection_Item rhs) {
										// The arguments are swapped so the newest item comes
										// first: add times 100, 300, 200 sort to 300, 200, 100.
										return Long.compare(Long.parseLong(rhs.getMem_col_addtime()), Long.parseLong(lhs.getMem_col_addtime()));
									}
								});

								// Runs after sorting because the comparator parses the raw numeric
								// times. The array holds the same objects as lists, so the shown
								// rows get the values from GetTimeSign.getTime(..., 3).
								for (int i = 0; i < zhuanTis.length; i++) {
									System.out.println("=====time=====" + zhuanTis[i].getMem_col_addtime());
									zhuanTis[i].setMem_col_addtime(GetTimeSign.getTime(Long.parseLong(zhuanTis[i].getMem_col_addtime()), 3));
								}

								// An empty result shows the none_tv image in place of rows.
								if (lists.size() != 0) {
									none_tv.setVisibility(View.GONE);
								} else {
									none_tv.setVisibility(View.VISIBLE);
								}

								adapter.notifyDataSetChanged();
								break;

							default:

								break;
						}
					}
				});
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView_head view) {
		// After 600 ms, starts a fetch and ends the header animation at once, without waiting for
		// the response.
		mPull.postDelayed(new Runnable() {//刷新
			@Override
			public void run() {
				getData();
				mPull.onHeaderRefreshComplete();
			}
		}, 600);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mQueue.stop();
	}
}
