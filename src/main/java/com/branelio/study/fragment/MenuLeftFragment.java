/*
 * Builds the side menu: a user header with avatar and nickname, or a login prompt, above a fixed
 * list of seven entries that each open an activity. The root view is inflated once and kept in
 * mView, so the list, adapter and leftMenItems survive view recreation. onResume refreshes the
 * header and the comment count from MyApplication.user. Most entries need a logged-in user and
 * otherwise show the host's login popup, while invitation and settings open directly. A receiver
 * for the app-wide message action shows a red dot on the message row.
 */
package com.branelio.study.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.branelio.study.R;
import com.branelio.study.activity.CollectionActivity;
import com.branelio.study.activity.ContainerActivity;
import com.branelio.study.activity.InviteActivity;
import com.branelio.study.activity.LliShiActivity;
import com.branelio.study.activity.LoginActivity;
import com.branelio.study.activity.MyCommentActivity;
import com.branelio.study.activity.MyGoldActivity;
import com.branelio.study.activity.MyMessageActivity;
import com.branelio.study.activity.PersonalActivity;
import com.branelio.study.activity.SettingActivity;
import com.branelio.study.adapter.LeftMenuListAdapter;
import com.branelio.study.common.MyApplication;
import com.branelio.study.dto.LeftMenItem;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MenuLeftFragment extends Fragment {
	/** 上下文 */
	private Context context;
	/** 根部局 */
	private View mView;
	/** ListView */
	private ListView mListView;
	/**
	 * Each FLAG is the list position of its entry, so the order of the adds in initData must match
	 * these values. onResume also indexes leftMenItems by FLAG_PING_LUN.
	 */
	private static final int FLAG_MESSAGE = 0;
	private static final int FLAG_LI_SHI = 1;
	private static final int FLAG_SHOU_CANG = 2;
	private static final int FLAG_PING_LUN = 3;
	private static final int FLAG_GOLD = 4;
	private static final int FLAG_YAO_QING = 5;
	private static final int FLAG_SETTING = 6;
	/** 左侧集合数据 */
	private List<LeftMenItem> leftMenItems = null;
	/** 左侧集合适配器 */
	private LeftMenuListAdapter adapter = null;
	/** 用户头像 */
	private CircleImageView userHeadImg;
	/** 图片下载器; */
	private ImageLoader imageLoader;
	/** 用户昵称 */
	private TextView userName_tv;
	/**小红点*/
	private ImageView messageLabel;
	private LinearLayout mUser_layout;
	/** 评论数量 */
	private String pingNum;
	/** Http请求 */
	private RequestQueue mQueue;
	/**广播*/
	private Receiver receiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Only the first call inflates and fills the menu; later calls reuse mView with its
		// adapter and listeners already attached.
		if (mView == null) {
			context = getActivity();
			initView(inflater, container);
			System.out.println("messageLabel="+messageLabel);
			initData();
		}
		// A new queue, loader and receiver are created on every onCreateView; onDestroyView stops
		// and unregisters them.
		mQueue = Volley.newRequestQueue(context);
		imageLoader = new ImageLoader(mQueue, new BitmapCache());

		receiver=new Receiver();
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction("com.branelio.study.receive.all");
		// The priority only changes delivery order when the broadcast is sent as an ordered
		// broadcast.
		intentFilter.setPriority(Integer.MAX_VALUE);
		getActivity().registerReceiver(receiver, intentFilter);

		return mView;
	}

	/**
	 * 初始化视图
	 */
	private void initView(LayoutInflater inflater, ViewGroup container) {
		mView = inflater.inflate(R.layout.left_menu, container, false);

		// This label comes from a row layout inflated on its own, apart from the list. The
		// receiver and the message click replace it with the label of a real row when one is
		// found.
		messageLabel = (ImageView) inflater.inflate(R.layout.item_leftmenu_list, container, false).findViewById(R.id.message_label);

		userHeadImg = (CircleImageView) mView
				.findViewById(R.id.leftMenu_userHead_virv);
		userHeadImg.setDefaultImageResId(R.drawable.head);
		userHeadImg.setErrorImageResId(R.drawable.head);

		mUser_layout = (LinearLayout) mView.findViewById(R.id.menu_person_layout);
		mUser_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without network only a toast is shown. With network, a user who is not logged in
				// goes to LoginActivity with extra msg set to 909, and a logged-in user goes to
				// PersonalActivity.
				if(!NetWorkUtil.isNetworkAvailable(context)){
					Toast.makeText(context, "请先连接网络", Toast.LENGTH_SHORT).show();
				}else{
					if(MyApplication.user==null){
						Intent intent=new Intent(context,LoginActivity.class);
						intent.putExtra("msg", 909);
						context.startActivity(intent);
					}else{
						context.startActivity(new Intent(context,PersonalActivity.class));
					}
				}
			}
		});

		userName_tv = (TextView) mView.findViewById(R.id.leftMenu_userName_tv);

		mListView = (ListView) mView.findViewById(R.id.id_listview_categories);
	}

	@Override
	public void onResume() {
		// These are the values for a logged-out user; they are overwritten below when
		// MyApplication.user is set.
		pingNum = "0";
		userName_tv.setText("登录/注册");

		if (MyApplication.user != null) {
			userHeadImg.setImageUrl(MyApplication.user.getMem_head(), imageLoader);
			userName_tv.setText(MyApplication.user.getMem_nickname());
			// Concatenating with an empty string turns the review count into the text the menu
			// item holds.
			pingNum = "" + MyApplication.user.getMem_reviews();
		} else {
			// A null URL is passed, so no avatar is requested for a logged-out user.
			userHeadImg.setImageUrl(null, imageLoader);
		}
		// The comment count is refreshed either way, so after logout the item shows "0".
		leftMenItems.get(FLAG_PING_LUN).setPingNum(pingNum);
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		pingNum = "0";
		userName_tv.setText("登录/注册");
		if (MyApplication.user != null) {
			userHeadImg.setImageUrl(MyApplication.user.getMem_head(), imageLoader);
			userName_tv.setText(MyApplication.user.getMem_nickname());
			pingNum = "" + MyApplication.user.getMem_reviews();
		}
		leftMenItems = new ArrayList<LeftMenItem>();
		leftMenItems.add(new LeftMenItem("我的消息", getResources().getDrawable(R.drawable.message)));
		leftMenItems.add(new LeftMenItem("历史阅读", getResources().getDrawable(R.drawable.history)));
		leftMenItems.add(new LeftMenItem("收藏", getResources().getDrawable(R.drawable.collect)));
		// The comment entry carries the review count, set both through the constructor and through
		// setPingNum; onResume later replaces it by index FLAG_PING_LUN.
		LeftMenItem pinglunItem = new LeftMenItem("评论", getResources().getDrawable(R.drawable.comment), pingNum);
		pinglunItem.setPingNum(pingNum);
		leftMenItems.add(pinglunItem);
		leftMenItems.add(new LeftMenItem("金币", getResources().getDrawable(R.drawable.gold)));
		leftMenItems.add(new LeftMenItem("邀请好友", getResources().getDrawable(R.drawable.friend)));
		leftMenItems.add(new LeftMenItem("设置", getResources().getDrawable(R.drawable.set)));
		adapter = new LeftMenuListAdapter(getActivity(), leftMenItems);
		mListView.setAdapter(adapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// While the network is unavailable, every entry is blocked with a toast, including
				// invitation and settings.
				if (!NetWorkUtil.isNetworkAvailable(context)){
					Toast.makeText(context, "请先连接网络", Toast.LENGTH_SHORT).show();
				}else{
					switch (position) {
						case FLAG_MESSAGE:  //我的消息
							// The red dot is hidden and BADGE_CANCEL_ACTION is broadcast through
							// the application before navigating. Both happen even when Goto then
							// shows the login popup instead of opening the messages.
							messageLabel = (ImageView) view.findViewById(R.id.message_label);
							messageLabel.setVisibility(View.GONE);

							Intent informationReceiveIntent = new Intent();
							informationReceiveIntent.setAction(ContainerActivity.BADGE_CANCEL_ACTION);
							MyApplication.getInstance().sendBroadcast(informationReceiveIntent);

							Goto(MyMessageActivity.class);
							break;

						case FLAG_LI_SHI:   //历史阅读
							Goto(LliShiActivity.class);
							break;

						case FLAG_SHOU_CANG:    //收藏
							Goto(CollectionActivity.class);
							break;

						case FLAG_PING_LUN:     //评论
							Goto(MyCommentActivity.class);
							break;

						case FLAG_GOLD:         //金币
							Goto(MyGoldActivity.class);
							break;

						case FLAG_YAO_QING:     //邀请好友

							// Invitation and settings skip the login check that Goto applies.
							GotoWithoutLogin(InviteActivity.class);
							break;

						case FLAG_SETTING:      //设置
							GotoWithoutLogin(SettingActivity.class);
							break;
					}
				}

			}
		});
	}

	/**
	 * 已登录则跳转，否则弹出登录框
	 */
	protected void Goto(Class<?> cls) {
		// The login popup needs the host to be a ContainerActivity, because the cast fails for any
		// other host.
		if (MyApplication.user != null) {
			startActivity(new Intent(getActivity(), cls));
		} else {
			((ContainerActivity)context).showLoginPop();
		}
	}

	/**
	 * 无需登录直接跳转
	 */
	protected void GotoWithoutLogin(Class<?> cls) {
		startActivity(new Intent(getActivity(), cls));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This stops the queue and removes the receiver that onCreateView created, so each view
		// creation has one matching cleanup.
		mQueue.stop();
		getActivity().unregisterReceiver(receiver);
	}

	class Receiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// Shows the red dot on the message row as the list shows it, once the list has its
			// rows; until then on the label view held.
			View row = mListView.getChildAt(FLAG_MESSAGE - mListView.getFirstVisiblePosition());
			if (row != null) {
				messageLabel = (ImageView) row.findViewById(R.id.message_label);
			}
			messageLabel.setVisibility(View.VISIBLE);
		}
	}
}
