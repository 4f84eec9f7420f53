/*
 * Acts as a splash screen: it starts the push, analytics and ShareSDK libraries, then preloads
 * home-page data as a guest (mem_id "0") through four async requests. Each request callback fills
 * fields of this activity. A 2-second fade-in starts a background thread that waits for the
 * animation to end and then opens YinDaoCheckActivity, bundling whatever lists have arrived by
 * then; fields whose responses have not yet landed are passed as null. The activity finishes
 * itself in onStop, once the next screen covers it.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.branelio.study.R;
import com.branelio.study.bean.CeHuaItem;
import com.branelio.study.bean.HttpReturnCeHua;
import com.branelio.study.bean.HttpReturnHotList;
import com.branelio.study.bean.HttpReturnReMen;
import com.branelio.study.bean.HttpReturnTop;
import com.branelio.study.bean.ReMenZhuanTi_mini;
import com.branelio.study.bean.ZhiXunListAd;
import com.branelio.study.bean.ZhiXunListInfo;
import com.branelio.study.bean.ZhiXunTop;
import com.branelio.study.bean.ZhiXunTopAds;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ShanPingActivity extends Activity {
	private Animation anim;
	private Thread thread;
	private final static String TAG = "ShanPingActivity";
	@ViewInject(R.id.shanping_ima)
	private RelativeLayout shanping_ima;
	private ArrayList<ZhiXunTop> top_list;
	private CeHuaItem[] ceHuaItems;
	private ArrayList<CeHuaItem> te_list;
	private ArrayList<ZhiXunListInfo> zi_list;
	private ArrayList<ZhiXunListAd> ads_list;
	private ReMenZhuanTi_mini[] reMenZhuanTi_minis;
	private ArrayList<ReMenZhuanTi_mini> re_list;
	private ZhiXunTop[] tops;
	private ZhiXunTopAds topAds;
	private ArrayList<ZhiXunTopAds> top_ad_list;
	private ZhiXunListAd[] zhiXunListAds;
	private ZhiXunListInfo[] zhiXunListInfos;
	/**
	 * Page count from the first info page; stays 0 if that response has not arrived or failed.
	 */
	private int page_max = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shan_ping);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		PushManager.getInstance().initialize(getApplicationContext());
		PushManager.getInstance().turnOnPush(getApplicationContext());
		MobclickAgent.enableEncrypt(true);
		ViewUtils.inject(this);
		ShareSDK.initSDK(this);
		getTops();
		getCeHuas();
		getHotList();
		getZhiXuns();

		anim = new AlphaAnimation(0.3f, 1.0f);
		anim.setDuration(2000);
		// Started from onAnimationStart, so the wait below begins only when the fade actually
		// runs.
		thread = new Thread() {
			@Override
			public void run() {
				// Wait for the animation to end; pass the preloaded data on only while the network is up
				while (isNetworkAvailable(ShanPingActivity.this) || !anim.hasEnded()) {
					if (!anim.hasEnded()) {
						continue;
					}
					// Fields are read at this moment, so any request still in flight contributes
					// null.
					Intent intent = new Intent(ShanPingActivity.this,
							YinDaoCheckActivity.class);
					Bundle data = new Bundle();
					data.putParcelableArrayList("tops", top_list);
					data.putParcelable("topads", topAds);
					data.putParcelableArrayList("ceHuas", te_list);
					data.putParcelableArrayList("zhiXuns", zi_list);
					data.putParcelableArrayList("ads", ads_list);
					data.putParcelableArrayList("zhuanTis", re_list);
					data.putInt("page_max", page_max);
					intent.putExtra("data", data);
					startActivity(intent);
					return;
				}
				// Reached only after the animation has ended while the network is down, and starts
				// the next screen with no data.
				Intent intent = new Intent(ShanPingActivity.this,
						YinDaoCheckActivity.class);
				startActivity(intent);
			}
		};

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The thread is started here instead of in onCreate so the loop above does not
				// begin before the animation does.
				thread.start();
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		// Attaching the animation here is what lets the view run it when drawn, which in turn
		// triggers onAnimationStart.
		shanping_ima.setAnimation(anim);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop removes the splash from the back stack once YinDaoCheckActivity covers
		// it.
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives false; otherwise the result is whatever isAvailable reports.
		return cm.getActiveNetworkInfo() == null ? false : cm
				.getActiveNetworkInfo().isAvailable();
	}


	private void getZhiXuns(){
		// Asks for page 1 with ab_platform=1; the sign uses "0" as the member id, like the other
		// guest requests here.
		OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_FENLIST
				+"?mem_id="+"0"
				+"&ab_platform="+"1"
				+"&page_id="+1
				+ "&sign="
				+Md5Password.md5TimeSign("0", GetTimeSign.getTime(),NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {

					}
					@Override
					public void onResponse(String response) {
						Log.i(TAG, response);
						switch (ShowHttpCodeInfo.getInfo(response)) {
						case 200:
							Gson gson = new Gson();
							HttpReturnHotList returnList = gson.fromJson(response,HttpReturnHotList.class);
							page_max = returnList.getData().getPages();
							zhiXunListInfos = returnList.getData().getList();
							zhiXunListAds = returnList.getData().getAb();
							zi_list = new ArrayList<ZhiXunListInfo>();
							if(zhiXunListInfos!=null&&zhiXunListInfos.length!=0){
								for (int i = 0; i < zhiXunListInfos.length; i++) {
									// Each inf_addtime arrives as a number string and is replaced
									// by GetTimeSign.getTime(value, 1); a non-numeric value makes
									// Long.parseLong throw.
									zhiXunListInfos[i].setInf_addtime((GetTimeSign.getTime(Long.parseLong(zhiXunListInfos[i].getInf_addtime()),1)));
								zi_list.add(zhiXunListInfos[i]);
							}
							// Built inside the info check, so ads_list stays null when the info
							// array is empty or missing.
							ads_list= new ArrayList<ZhiXunListAd>();
								if(zhiXunListAds!=null&&zhiXunListAds.length!=0){
								for (int i = 0; i < zhiXunListAds.length; i++) {
									ads_list.add(zhiXunListAds[i]);
								}
								}
							}
							break;

						default:
							break;
						}


					}
				});
	}
	private void getHotList(){
		OkHttpClientManager.getAsyn(NetConfig.ZHUANTI_HOTLIST
					+"?mem_id="+"0"+"&sign="
				+	Md5Password.md5TimeSign("0", GetTimeSign.getTime(),NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
					}
					@Override
					public void onResponse(String response) {
						switch (ShowHttpCodeInfo.getInfo(response)){
						case 200:
							System.out.println("===remendata==="+response);
							Gson gson = new Gson();
							HttpReturnReMen returnTop = gson.fromJson(response, HttpReturnReMen.class);
							reMenZhuanTi_minis = returnTop.getData();
							re_list = new ArrayList<ReMenZhuanTi_mini>();
							if(reMenZhuanTi_minis!=null&&reMenZhuanTi_minis.length!=0){
								for (int i = 0; i < reMenZhuanTi_minis.length; i++) {
									re_list.add(reMenZhuanTi_minis[i]);
									System.out.println("===the_is_top===" + reMenZhuanTi_minis[i].getThe_is_top());
								}
								// Holds the last seen the_num of each topic under "zhuanti_num"
								// plus its id; a topic never stored reads as 0.
								final SharedPreferences zhuanti_sp=getSharedPreferences("zhuanti_num", MODE_PRIVATE);

								Collections.sort(re_list, new Comparator<ReMenZhuanTi_mini>() {
									@Override
									public int compare(ReMenZhuanTi_mini lhs,
											ReMenZhuanTi_mini rhs) {
										System.out.println("==========paixun==========");

										// Priority 3 means the_num has grown and the_is_top is 1,
										// 2 means grown and 2, 1 means not grown and 1, and 0
										// covers everything else, including other the_is_top
										// values. Example: stored 5, the_num 7, the_is_top 2 gives
										// 2; stored 7, the_num 7, the_is_top 1 gives 1; so the
										// first sorts ahead.
										int result = 0;
										int lhs_priority=0;
										int rhs_priority=0;
										int lhs_old_num=zhuanti_sp.getInt("zhuanti_num"+lhs.getThe_id(), 0);
										int lhs_new_num=lhs.getThe_num();
										int lhs_is_top=lhs.getThe_is_top();
										int rhs_old_num=zhuanti_sp.getInt("zhuanti_num"+rhs.getThe_id(), 0);
										int rhs_new_num=rhs.getThe_num();
										int rhs_is_top=rhs.getThe_is_top();

										if (lhs_old_num<lhs_new_num && lhs_is_top==1) {
											lhs_priority=3;
										}
										if (lhs_old_num<lhs_new_num && lhs_is_top==2) {
											lhs_priority=2;
										}
										if (lhs_old_num>=lhs_new_num && lhs_is_top==1) {
											lhs_priority=1;
										}
										if (lhs_old_num>=lhs_new_num && lhs_is_top==2) {
											lhs_priority=0;
										}

										if (rhs_old_num<rhs_new_num && rhs_is_top==1) {
											rhs_priority=3;
										}
										if (rhs_old_num<rhs_new_num && rhs_is_top==2) {
											rhs_priority=2;
										}
										if (rhs_old_num>=rhs_new_num && rhs_is_top==1) {
											rhs_priority=1;
										}
										if (rhs_old_num>=rhs_new_num && rhs_is_top==2) {
											rhs_priority=0;
										}

										// Higher priority sorts first; Collections.sort is stable,
										// so equal priorities keep the server's order.
										if (lhs_priority > rhs_priority) {
											result = -1;
										} else if (lhs_priority == rhs_priority) {
											result = 0;
										} else if (lhs_priority < rhs_priority) {
											result = 1;
										}
										return result;
									}
								});
							}
							break;
						default:
							break;
						}
					}
				});

	}

	private void getCeHuas(){
		OkHttpClientManager.getAsyn(NetConfig.CEHUATOP
			+"?mem_id="+"0"+"&sign="
		+ Md5Password.md5TimeSign("0", GetTimeSign.getTime(),NetConfig.APPKEY),
		new OkHttpClientManager.ResultCallback<String>() {

		@Override
		public void onError(Request request, Exception e) {

		}

		@Override
		public void onResponse(String response) {
			switch (ShowHttpCodeInfo.getInfo(response)) {
			case 200:
				Gson gson = new Gson();
				HttpReturnCeHua returnTop = gson.fromJson(response, HttpReturnCeHua.class);
				ceHuaItems = returnTop.getData();
				te_list = new ArrayList<CeHuaItem>();
				// The array is copied into a list because Bundle.putParcelableArrayList takes an
				// ArrayList.
				if(ceHuaItems!=null&&ceHuaItems.length!=0){
					for (int i = 0; i < ceHuaItems.length; i++) {
						te_list.add(ceHuaItems[i]);
						System.out.println("===cehuaResponse===" + response);
					}
				}

				break;
			default:
				break;
			}

		}
	});
	}

	private void getTops(){
		OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_TOPS
				+"?mem_id="+"0"
				+"&ab_platform="+"1"
				+"&sign="
				+Md5Password.md5TimeSign("0", GetTimeSign.getTime(),NetConfig.APPKEY),
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						Log.i(TAG, response.toString());
						switch (ShowHttpCodeInfo.getInfo(response)) {
						case 200:
							System.out.println("response.tostring"+response.toString());
							Gson gson = new Gson();
							HttpReturnTop returnTop = gson.fromJson(response, HttpReturnTop.class);
							// tops and topAds both come from the same data object; topAds is set
							// even when the list is empty.
							tops = returnTop.getData().getList();
							System.out.println("tops=" + tops);
							top_list = new ArrayList<ZhiXunTop>();
							if(tops!=null&&tops.length!=0){
							for (int i = 0; i < tops.length; i++) {
								top_list.add(tops[i]);
							}
						}
							// Stored as a single Parcelable and passed on as "topads" beside the
							// list.
							topAds = returnTop.getData().getAb();
							break;

						default:
							break;
						}

					}
				});
	}
}
