/*
 * Shows a member's reading history as a calendar whose marked days have records, with a list of
 * one day's records below it. Month marks and day records are first drawn from the FootPrint
 * cache, then requested from the server, and the answer is written back to the cache. onCreate
 * builds the FootPrint before initCalendar, which creates the list and its adapter; initCalendar
 * runs before getMark, whose callbacks refill that list. Changing month reruns getMark for the
 * calendar's new month, tapping a marked day loads that day, and tapping a record opens
 * NewsActivity.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_lishi;
import com.branelio.study.bean.HttpReturnFootDay;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.FootPrint;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.KCalendar;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LliShiActivity extends Activity {

	/**
	 * Year and month shown when the screen was created; the next-month arrow stays hidden while
	 * the calendar shows them.
	 */
	private int yearnow,monthnow;//记录年月
	@ViewInject(R.id.lishi_calendar)
	private KCalendar calendar;// 日历控件
	@ViewInject(R.id.lishi_list)
	private ListView listView;
	private ListViewAdapter_lishi adapter;

	@ViewInject(R.id.lishi_data_now_tv)
	private TextView data_now_tv;
	@ViewInject(R.id.lishi_data_right)
	private RelativeLayout data_right;

	@ViewInject(R.id.lishi_data_open_btn)
	private ToggleButton data_open_btn;
	@ViewInject(R.id.lishi_list_rela)
	private RelativeLayout list_rela;
	/**
	 * Layout params of the list area, read once in onCreate and then changed in place by
	 * setParams.
	 */
	private RelativeLayout.LayoutParams params;

	/**
	 * Marked dates of the shown month in "yyyy-MM-dd" form, filled from the cache and then from
	 * the server; its size is what a server answer must beat.
	 */
	private List<String> list;// 设置标记列表
	/**
	 * Backs the adapter. Every callback clears and refills this same instance, so replacing it
	 * would leave the adapter showing a stale list.
	 */
	private List<FootPrint.FootDay> lists;
	private FootPrint footPrint;
	/**
	 * Today's cached records, read in initCalendar; the fallback for today's request. The
	 * day-click handler uses its own local copy instead.
	 */
	private FootPrint.FootDay[] footDays;

	/**
	 * Truncated to an int, so a density of 2.75 gives 2 and margins are whole multiples of it.
	 */
	private int density;
	private static final String TAG = "LliShiActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_li_shi);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");

		// Must exist before initCalendar, which reads today's cache through it.
		footPrint = new FootPrint(this, MyApplication.user.getMem_id());

		// initCalendar creates lists and adapter, which getMark's callbacks need.
		initCalendar();
		getMark();

		// The calendar starts on the current month, so there is no forward arrow.
		data_right.setVisibility(View.GONE);

		yearnow=calendar.getCalendarYear();
		monthnow=calendar.getCalendarMonth();

		data_now_tv.setText(calendar.getCalendarYear()
				+ "年"
				+ calendar.getCalendarMonth()
				+ "月");

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density=(int)dm.density;
		params=(RelativeLayout.LayoutParams)list_rela.getLayoutParams();
		list_rela.setBackgroundColor(Color.parseColor("#ffffff"));
		list_rela.setLayoutParams(params);


	}

	private void setParams(){
		// Worked example with density 3: a six-row month gets a top margin of -60 px, a five-row
		// month -135 px.
		if (calendar.isSixLine()){
			params.setMargins(0, -20 * density, 0, 0);
		}else{
			params.setMargins(0, -45 * density, 0, 0);
		}

		list_rela.setLayoutParams(params);
	}

	private void getMark(){
		// Year plus zero-padded month, e.g. 2014 and 4 give "201404", 2014 and 12 give "201412".
		String foo_day =calendar.getCalendarYear()+""+
				((calendar.getCalendarMonth()<10?"0"+calendar.getCalendarMonth():calendar.getCalendarMonth()));
		String[] res=footPrint.getMonth(foo_day);

		if (list==null){
			list=new ArrayList<String>();
		}

		list.clear();
		if (res!=null){
			// Each cached day like "20140405" becomes "2014-04-05", the form the calendar marks
			// use; entries need at least six characters.
			for (int i=0;i<res.length;i++){
				String str = res[i];
				String str1 = str.substring(0,4);
				String str2 = str.substring(4,6);
				String str3 = str.substring(6,str.length());

				str=str1+"-"+str2+"-"+str3;

				Log.i(TAG,str);

				list.add(str);
			}
			calendar.addMarks(list, R.drawable.read_calendar);
		}


		// Asks for the month by its first day, e.g. "20140401"; the sign is built from the member
		// id, current time and app key. A failed request leaves the cached marks as they are.
		OkHttpClientManager.getAsyn(NetConfig.FOOTPRINT_MON+"?mem_id="
						+ MyApplication.user.getMem_id()+"&mem_mark="+ MyApplication.user.getMem_mark()
						+"&foo_type=1&foo_day="+foo_day+"01&sign="+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {}

					@Override
					public void onResponse(String response) {
						Log.i(TAG,response);
						switch (ShowHttpCodeInfo.getInfo(response)) {
							case 200:{

								try {
									JSONObject json_data = new JSONObject(response);
									JSONArray res=json_data.getJSONObject("data").getJSONArray("days");

									if (list==null){
										list=new ArrayList<String>();
									}

									// The server replaces the marks only when it has more days
									// than the cached list: cache 3 and server 5 replaces, server
									// 3 keeps the cache.
									if (res.length()>list.size()){
										list.clear();
										calendar.removeAllMarks();

										for (int i=0;i<res.length();i++){
											String str = res.getString(i);
											String str1 = str.substring(0,4);
											String str2 = str.substring(4,6);
											String str3 = str.substring(6,str.length());

											str=str1+"-"+str2+"-"+str3;

											Log.i(TAG,str);

											list.add(str);

											// The raw server string, not the dashed form, goes
											// into the cache.
											footPrint.setMonth(foo_day, res.getString(i));
										}
										calendar.addMarks(list, R.drawable.read_calendar);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
								break;
							}
						}
					}
				});

		// Fetches today's entries from the server; the success branch caches each item under
		// today's key.
		OkHttpClientManager.getAsyn(NetConfig.FOOTPRINT_DAY+"?mem_id="
						+ MyApplication.user.getMem_id()+"&mem_mark="+ MyApplication.user.getMem_mark()
						+"&foo_type=1&foo_day="+GetTimeSign.getDay()+"&sign="+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {

					}

					@Override
					public void onResponse(String response) {
						switch (ShowHttpCodeInfo.getInfo(response)) {
							case 200:{
								Gson gson = new Gson();
								HttpReturnFootDay httpReturnFootDay=gson.fromJson(response,HttpReturnFootDay.class);
								FootPrint.FootDay[] items=httpReturnFootDay.getData();

								// Unlike the month and tapped-day paths, no size comparison with
								// the cache is made here.
								lists.clear();

								for (int i=0;i<items.length;i++){
									lists.add(items[i]);
									footPrint.setDay(GetTimeSign.getDay(),items[i]);
								}

								adapter.notifyDataSetChanged();
								break;
							}
							// On any non-200 code the list falls back to the cached footDays,
							// today's entries as read on create.
							default:{
								lists.clear();
								if (footDays!=null){
									for (int i=0;i<footDays.length;i++){
										lists.add(footDays[i]);
									}
								}
								adapter.notifyDataSetChanged();

								break;
							}
						}
					}
				});
	}

	/**
	 * Null on create, so the preset block in initCalendar is skipped; the click handler sets it to
	 * the highlighted day.
	 */
	String date = null;// 设置默认选中的日期  格式为 “2014-04-05” 标准DATE格式
	private void initCalendar(){

		if (date != null) {
            // "2014-04-05" gives years 2014 and month 4.
            int years = Integer.parseInt(date.substring(0, date.indexOf("-")));
            int month = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));

			data_now_tv.setText(years + "年" + month + "月");
			calendar.showCalendar(years, month);
            calendar.setCalendarDayBgColor(date,
                    R.drawable.read_calendar_true);
        }

		calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {// 日历点击事件

			@Override
			public void onCalendarClick(int row, int col, String dateFormat) {
				if (!NetWorkUtil.isNetworkAvailable(LliShiActivity.this)) {
					Toast.makeText(LliShiActivity.this, "网络好像不太给力",
							Toast.LENGTH_SHORT).show();
					return;
				}

				// All highlights go even when the tapped day is unmarked; an unmarked day is then
				// neither highlighted nor loaded, and the list keeps its content.
				calendar.removeAllBgColor();

				if (calendar.hasMarked(dateFormat)){
					calendar.setCalendarDayBgColor(dateFormat,
							R.drawable.read_calendar_true);

					date=dateFormat;

					// Local copy shadowing the field, e.g. "2014-04-05" becomes "20140405"; the
					// callback therefore reads the field through LliShiActivity.this.date.
					final String date=dateFormat.substring(0, dateFormat.indexOf("-"))
							+ dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-"))
							+ dateFormat.substring(dateFormat.lastIndexOf("-") + 1);

					// This day's own cache, so a late answer compares with its own day.
					final FootPrint.FootDay[] footDays=footPrint.getDay(date);

					OkHttpClientManager.getAsyn(NetConfig.FOOTPRINT_DAY+"?mem_id="
									+ MyApplication.user.getMem_id()+"&mem_mark="+ MyApplication.user.getMem_mark()
									+"&foo_type=1&foo_day="+date+"&sign="+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY),
							new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request, Exception e) {}

								@Override
								public void onResponse(String response) {
									// An answer for a day no longer highlighted is dropped.
									if (!dateFormat.equals(LliShiActivity.this.date)) {
										return;
									}
									switch (ShowHttpCodeInfo.getInfo(response)) {
										case 200:{
											Gson gson = new Gson();
											HttpReturnFootDay httpReturnFootDay=gson.fromJson(response,HttpReturnFootDay.class);
											FootPrint.FootDay[] items=httpReturnFootDay.getData();
											lists.clear();
											if (footDays!=null){
												// Cache 2 and server 4 shows and caches the server
												// items; server 2 shows the cache and writes
												// nothing.
												if (items.length>footDays.length){
													for (int i=0;i<items.length;i++){
														lists.add(items[i]);
														footPrint.setDay(date,items[i]);
													}
												}else{
													for (int i=0;i<footDays.length;i++){
														lists.add(footDays[i]);
													}
												}
											}else {
												// With no cache for the day, the server items are
												// shown and all cached.
												for (int i=0;i<items.length;i++){
													lists.add(items[i]);
													footPrint.setDay(date,items[i]);
												}
											}


											adapter.notifyDataSetChanged();
											break;
										}
										default:{
											lists.clear();
											if (footDays!=null){
												for (int i=0;i<footDays.length;i++){
													lists.add(footDays[i]);
												}
											}

											adapter.notifyDataSetChanged();
											break;
										}
									}
								}
							});
				}
			}

		});

		calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {// 日历选定月份发生变化时候

			@Override
			public void onCalendarDateChanged(int year, int month) {
				if (!NetWorkUtil.isNetworkAvailable(LliShiActivity.this)) {
					Toast.makeText(LliShiActivity.this, "网络好像不太给力",
							Toast.LENGTH_SHORT).show();
					return;
				}

				data_now_tv.setText(year + "年" + month + "月");

				// Hides the forward arrow only on the creation month, so paging forward stops
				// there.
				if (yearnow==year && monthnow==month){
					data_right.setVisibility(View.GONE);
				}else{
					data_right.setVisibility(View.VISIBLE);
				}
				setParams();
				// Transparent background and a checked toggle follow every month change.
				list_rela.setBackgroundColor(Color.TRANSPARENT);
				data_open_btn.setChecked(true);
				// getMark adds cached marks only when the cache has the month, so the old month's
				// marks are removed first.
				calendar.removeAllMarks();
				getMark();
			}

		});


		// Starts with today's cached records so the list shows something before any answer
		// arrives.
		lists=new ArrayList<>();
		footDays=footPrint.getDay(GetTimeSign.getDay());

		if (footDays!=null){
			for (int i=0;i<footDays.length;i++){
				lists.add(footDays[i]);
			}
		}

		adapter=new ListViewAdapter_lishi(LliShiActivity.this,lists);
		listView.setAdapter(adapter);

		//item点击监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!NetWorkUtil.isNetworkAvailable(LliShiActivity.this)) {
					Toast.makeText(LliShiActivity.this, "请先连接网络",
							Toast.LENGTH_SHORT).show();
					return;
				}

				Intent intent=new Intent(LliShiActivity.this, NewsActivity.class);
				// The position indexes lists, the same data the adapter draws; the record's
				// foo_src is passed as "inf_id".
				intent.putExtra("inf_id",lists.get(position).getFoo_src());
				startActivity(intent);

			}
		});
		adapter.notifyDataSetChanged();

	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟页面提交统计开始
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		//友盟页面提交统计结束
		MobclickAgent.onPause(this);
	}
	/**
	 * 日历往前翻页
	 * @param view
	 */

	@OnClick(R.id.lishi_data_left)
	private void toLastMonth(View view) {
		// Offline, the calendar stays on its month and no month request is started.
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力",
					Toast.LENGTH_SHORT).show();
			return;
		}
		calendar.lastMonth();
	}

	/**
	 * 日历往后翻页
	 * @param view
	 */
	@OnClick(R.id.lishi_data_right)
	private void toNextMonth(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力",
					Toast.LENGTH_SHORT).show();
			return;
		}
		calendar.nextMonth();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	/**
	 * 返回
	 * @param view
	 */
	@OnClick(R.id.lishi_back)
	private void lishi_back(View view) {
		// Closes the screen.
		finish();
	}
}
