/*
 * Shows a server-fetched list of items for one month and lets the user pick another month from a
 * popup whose expandable list groups months by year, from March 2016 up to the current month.
 * onCreate sets mem_id first and then calls initData, which builds the year and month lists and
 * requests the current month. It then calls init, which builds the adapters over those same lists
 * and sets up the popup. Choosing a month in the popup updates the time label, calls getData with
 * that month's first day and closes the popup. getData's callback refills wang_qi_items in place
 * and notifies adapter_wangqi, so the list view redraws without a new adapter.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ExpandableListAdapter_Wang_qi;
import com.branelio.study.adapter.ListViewAdapter_wangqi;
import com.branelio.study.bean.HttpReturnReMenWangQi;
import com.branelio.study.bean.Wang_qi_item;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.net.OkHttpClientManager.ResultCallback;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WangQiActivity extends Activity {

	@ViewInject(R.id.wang_qi_list)
	private ListView wangqi_list;
	@ViewInject(R.id.wang_qi_time)
	private TextView time;
	@ViewInject(R.id.wang_qi_popup)
	private TextView popup_tv;
	/**
	 * Choice codes passed to setExList; any other value does nothing.
	 */
	private static final int SHOW_EX = 1;
	private static final int HIDE_EX = 2;
	/**
	 * Backing list for adapter_wangqi; getData clears and refills this same object so the
	 * adapter's reference stays valid.
	 */
	List<Wang_qi_item> wang_qi_items;
	private ExpandableListView wangqi_exlist;
	ListViewAdapter_wangqi adapter_wangqi;
	ExpandableListAdapter_Wang_qi adapter_expand;
	/**
	 * Year strings in ascending order; month maps each year string to that year's two-digit month
	 * strings, both read by adapter_expand and by the child-click handler.
	 */
	List<String> years;
	Map<String, List<String>> month;
	private int year_start;
	private int month_start;
	private int year_now;
	private int month_now;
	private RequestQueue mQueue;
	private ImageLoader imageLoader;
	/**
	 * Sent as the mem_id query parameter and used for the request signature; "0" stands for no
	 * logged-in user.
	 */
	private String mem_id;
	private PopupWindow popupWindow;
	private int houre_now;
	private int minutes_now;
	private int second_now;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wang_qi);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(WangQiActivity.this, "#2fc1b2");
		// The Volley queue backs an ImageLoader with a BitmapCache, which the list adapter
		// receives for loading item images.
		mQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(mQueue, new BitmapCache());
		if (MyApplication.user != null) {
			mem_id = MyApplication.user.getMem_id();
		} else {
			mem_id = "0";
		}
		// initData must run before init because init hands wang_qi_items, years and month to the
		// adapters; mem_id must already be set because initData's request uses it.
		initData();
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes mem_id so later month requests use the current login; the list already shown
		// is not reloaded here.
		if (MyApplication.user != null) {
			mem_id = MyApplication.user.getMem_id();
		} else {
			mem_id = "0";
		}
		MobclickAgent.onResume(this);
	}

	private void init() {
		adapter_wangqi = new ListViewAdapter_wangqi(this, wang_qi_items,
				imageLoader);
		wangqi_list.setAdapter(adapter_wangqi);
		wangqi_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(WangQiActivity.this,
						ReMenActivity.class);

				// the_id is parsed as an int, so a non-numeric value throws NumberFormatException
				// before ReMenActivity starts.
				intent.putExtra("the_id",
						Integer.parseInt(wang_qi_items.get(position)
								.getThe_id()));
				startActivity(intent);
			}
		});

		// 往期选择 ExpandableListView 弹出框
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popup_wangqi, null);
		adapter_expand = new ExpandableListAdapter_Wang_qi(this, years, month);
		wangqi_exlist = (ExpandableListView) contentView
				.findViewById(R.id.wang_qi_expandlist);
		wangqi_exlist.setAdapter(adapter_expand);
		// 二级条目监听
		wangqi_exlist
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						// When offline only a toast appears; the popup stays open and no request
						// is made.
						if (!NetWorkUtil.isNetworkAvailable(WangQiActivity.this)) {
							Toast.makeText(WangQiActivity.this, "网络好像不太给力",
									Toast.LENGTH_SHORT).show();
						} else {

							// The label uses the zero-padded month string, e.g. "2016" and "03"
							// give 2016年03月, while initData writes the unpadded month.
							time.setText(years.get(groupPosition)
									+ "年"
									+ month.get(years.get(groupPosition)).get(
											childPosition) + "月");
							// 按所选年月的第一天请求数据
							getData(years.get(groupPosition)
									+ month.get(years.get(groupPosition)).get(
											childPosition) + "01");
							// 关闭弹出框
							popupWindow.dismiss();
						}
						// Returning true marks the child click as handled in every branch,
						// including the offline one.
						return true;
					}
				});
		// The popup is focusable, and with a background drawable and outside touches enabled, a
		// tap outside it or the back key dismisses it.
		popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,
				true);
		popupWindow.setTouchable(true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.popup_bg));
		popupWindow.setOutsideTouchable(true);
		// Runs on every dismissal path (outside tap, back key, month choice, HIDE_EX), restoring
		// the arrow text and undoing the 0.3 dimming applied in setExList.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				popup_tv.setText("往期回顾▼");
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);

			}
		});

	}

	@OnClick(R.id.wangqi_back)
	private void back(View view) {
		finish();
	}

	/**
	 * 显示隐藏EXPandlistView的开关
	 * 
	 * @param view
	 */
	@OnClick(R.id.wang_qi_popup)
	private void popup(View view) {
		// Toggles the popup: it opens when hidden and closes when showing.
		if (!popupWindow.isShowing()) {
			setExList(SHOW_EX);
		} else {
			setExList(HIDE_EX);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * SHOWEX 显示expandlistview HIDEEX 隐藏expandlistview
	 * 
	 * @param choice
	 */
	private void setExList(int choice) {
		WindowManager.LayoutParams lp;
		switch (choice) {
		case SHOW_EX:
			lp = getWindow().getAttributes();

			popup_tv.setText("往期回顾▲");
			// Anchors the popup below popup_tv, shifted 45 px left and 20 px down, then dims the
			// whole window to 30% alpha until onDismiss resets it.
			popupWindow.showAsDropDown(popup_tv, -45, 20);
			lp.alpha = 0.3f;
			getWindow().setAttributes(lp);

			break;
		case HIDE_EX:
			popup_tv.setText("往期回顾▼");
			popupWindow.dismiss();

			break;
		default:
			break;
		}
	}

	public void initData() {
		// Fixed lower bound of the month range: March 2016.
		year_start = 2016;
		month_start = 3;
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy");
		// Year and month come from the current time in the default time zone and are parsed back
		// to ints for the range loops.
		String date = format.format(System.currentTimeMillis());
		year_now = Integer.parseInt(date);
		SimpleDateFormat format2 = new SimpleDateFormat(
				"MM");
		String date2 = format2.format(System.currentTimeMillis());
		month_now = Integer.parseInt(date2);
		time.setText(year_now + "年" + month_now + "月");
		wang_qi_items = new ArrayList<Wang_qi_item>();
		// Pads the month to two digits, so month 7 gives "07" and a foo_day of year_now + "0701".
		getData(year_now + (month_now < 10 ? "0" + month_now : "" + month_now) + "01");
		years = new ArrayList<String>();
		month = new HashMap<String, List<String>>();

		// Each year gets a month range: when the start year is the current year, March to
		// month_now; otherwise March to 12 for the start year, 1 to month_now for the current year
		// and 1 to 12 between. For example, with year_now 2018 and month_now 5 this gives 2016
		// with 03 to 12, 2017 with 01 to 12, and 2018 with 01 to 05.
		for (int i = year_start; i <= year_now; i++) {
			years.add(i + "");
			List<String> list = new ArrayList<String>();

			if (year_now == year_start) {
				for (int j = month_start; j <= month_now; j++) {
					if (j < 10) {
						list.add("0" + j);
					} else {
						list.add(j + "");// 添加到月份集合
					}

				}
			} else {
				if (i == year_start) {
					for (int j = month_start; j <= 12; j++) {
						if (j < 10) {
							list.add("0" + j);
						} else {
							list.add(j + "");// 添加到月份集合
						}

					}
				} else if (i == year_now) {
					for (int j = 1; j <= month_now; j++) {
						if (j < 10) {
							list.add("0" + j);
						} else {
							list.add(j + "");// 添加到月份集合
						}

					}
				} else {
					for (int j = 1; j <= 12; j++) {
						if (j < 10) {
							list.add("0" + j);
						} else {
							list.add(j + "");// 添加到月份集合
						}

					}
				}
			}
			month.put(i + "", list);
			// 添加到那一年的月份集合
		}

	}

	/**
	 * 热门往期回顾访问网络数据的方法 foo_day 格式为 yyyyMMdd（四位年份、两位月份、两位日），默认为当月第一天
	 * 根据查询日期的不同进行拼接 foo_day
	 * 
	 * @param foo_day
	 */
	private void getData(String foo_day) {

		// Prints the request URL to standard output.
		System.out.println(NetConfig.ZHUANTI_LIST
				+ "?mem_id="
				+ mem_id
				+ "&foo_day="
				+ foo_day
				+ "&sign="
				+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(),
						NetConfig.APPKEY));
		// Query carries mem_id, foo_day (yyyyMMdd) and a sign built by Md5Password.md5TimeSign
		// from mem_id, GetTimeSign.getTime() and NetConfig.APPKEY.
		OkHttpClientManager.getAsyn(NetConfig.ZHUANTI_LIST
				+ "?mem_id="
				+ mem_id
				+ "&foo_day="
				+ foo_day
				+ "&sign="
				+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(),
						NetConfig.APPKEY), new ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
			}

			@Override
			public void onResponse(String response) {
				// Only status 200 from ShowHttpCodeInfo.getInfo updates the list; every other code
				// leaves it unchanged.
				switch (ShowHttpCodeInfo.getInfo(response)) {
				case 200:

					// Clearing first makes the list show only the requested month instead of
					// adding to earlier results.
					wang_qi_items.clear();
					Wang_qi_item[] Wang_qi_items = new Gson().fromJson(
							response, HttpReturnReMenWangQi.class).getData();
					for (int i = 0; i < Wang_qi_items.length; i++) {
						wang_qi_items.add(Wang_qi_items[i]);
						System.out.println("==ttime=="
								+ Wang_qi_items[i].getThe_addtime());
					}
					adapter_wangqi.notifyDataSetChanged();
					break;

				default:
					break;
				}

			}
		});
	}
}
