/*
 * Runs a chat-style feedback screen. Messages for the logged-in member are loaded from the local
 * database into a list that the adapter shows. Each new text or cropped image is appended to that
 * list, posted to the feedback endpoint and written to the database. A broadcast receiver appends
 * the newest stored message when the feedback action arrives. A global layout listener compares
 * the root height with the visible frame to detect the soft keyboard, then pads the layout so the
 * input stays above it.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_feedback_and_sendmessage;
import com.branelio.study.bean.FeedbackMessageItem;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.ImageUpUtils;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.Pictrue_Popwindows;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.squareup.okhttp.Request;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MessageFeedbackActivity extends Activity {
	/**
	 * The application's context; getmImageLoader relies on it only when onCreate has not yet
	 * built the queue.
	 */
	private static Context context = MyApplication.getInstance();
	/**
	 * IS_IMAGE and IS_TEXT are the kind values stored with each message and sent to the server as
	 * is_img ("1" or "2"). TYPE_IMAGE and TYPE_TEXT only pick the branch in sendContentToServer.
	 */
	public static final int IS_IMAGE = 1;
	public static int IS_TEXT = 2;
	// 图片类型
	public static final int TYPE_IMAGE = 1;
	// 文本类型
	public static final int TYPE_TEXT = 2;

	/**
	 * Request codes matched in onActivityResult: 1 is a gallery pick, 2 a camera shot and 4 the
	 * result that carries a bitmap in its extras.
	 */
	private static final int CODE_GALLERY_REQUEST = 1;
	private static final int CODE_CAMERA_REQUEST = 2;
	private static final int CODE_COPY_REQUEST = 4;
	/**
	 * Name of the file in external storage that the camera branch hands to the cropper.
	 */
	private static final String IMAGE_FILE_NAME = "image.jpg";

	/**
	 * Holds the last keyboard state seen, so onShowKeyboard and onHideKeyboard run once per change
	 * and not on every layout pass.
	 */
	private boolean isShowKeyboard = false;

	// 存在本期的信息
	public static ArrayList<FeedbackMessageItem> messageData;
	// 存放暂时的信息
	public static ArrayList<FeedbackMessageItem> tempMessageData;

	/**
	 * Static so that getmImageLoader can serve callers outside this screen; each onCreate replaces
	 * both with ones bound to the newest activity.
	 */
	private static RequestQueue mQueue;
	private static ImageLoader mImageLoader;

	public static ListViewAdapter_feedback_and_sendmessage mAdapter;
	@ViewInject(R.id.listview_feedback)
	public static ListView messageListView;
	@ViewInject(R.id.edit_text)
	private EditText edit_text;
	@ViewInject(R.id.send_message_btn)
	private ImageView send_message_btn;
	@ViewInject(R.id.main_layout)
	private RelativeLayout main_layout;
	@ViewInject(R.id.take_photo)
	private ImageView takePhoto;
	private Receiver mReceiver;
	private static final String ACTION = "com.branelio.study.receive.feedback";

	private int screenHeight;
	private int statusBarHeight;
	/**
	 * Measured on the first keyboard appearance and reused as bottom padding; it stays zero until
	 * then.
	 */
	private int keyboardHeight;

	private Bitmap bitmap;

	private int mem_id = 0;

	private String bitmapToBase64 = null;

	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// 根据窗口可视区域的变化判断键盘的显示和隐藏
			Rect r = new Rect();
			// 获取当前界面可视部分
			main_layout.getWindowVisibleDisplayFrame(r);
			// 获取屏幕的高度
			screenHeight = main_layout.getRootView().getHeight();
			// 屏幕的高度和Window可视区域的高度差值
			int heightDiff = screenHeight - (r.bottom - r.top);
			// Example: a root of 1920 px and a visible frame of 1000 px give heightDiff 920, which
			// is above 480. With a 75 px status bar, keyboardHeight becomes 845. The zero check
			// keeps that first measurement for later.
			if (keyboardHeight == 0 && heightDiff > screenHeight / 4) {
				// 获取状态栏高度
				statusBarHeight = getStatusBarHeight(MessageFeedbackActivity.this);
				// 计算键盘高度
				keyboardHeight = heightDiff - statusBarHeight;
			}

			// 软键盘已经显示，做隐藏处理
			if (isShowKeyboard) {
				if (heightDiff <= screenHeight / 4) {
					isShowKeyboard = false;
					onHideKeyboard();
				}
				// 软件盘没有显示，做显示处理
			} else {
				if (heightDiff > screenHeight / 4) {
					isShowKeyboard = true;
					onShowKeyboard();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_message_feedback);
		// 状态栏的设置
		MyStatusBarManager.setBar(this, "#2fc1b2");
		ViewUtils.inject(this);
		// 注册广播
		mReceiver = new Receiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION);
		// The highest priority lets this receiver get the feedback action ahead of other receivers
		// registered for it. The registration is undone in onDestroy.
		filter.setPriority(Integer.MAX_VALUE);
		this.registerReceiver(mReceiver, filter);
		main_layout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
		// 创建消息队列
		mQueue = Volley.newRequestQueue(this);
		// 创建ImageLoader对象
		mImageLoader = new ImageLoader(mQueue, new BitmapCache());
		messageData = new ArrayList<FeedbackMessageItem>();
		tempMessageData = new ArrayList<FeedbackMessageItem>();

		messageData = new ArrayList<FeedbackMessageItem>();
		tempMessageData = new ArrayList<FeedbackMessageItem>();
		// Without a logged-in user the list stays empty. sendMessage and the image branch still
		// read MyApplication.user directly, so they need it set.
		if (MyApplication.user != null) {
			messageData = MyApplication.getmDBUtil().getFeedbackMessageList(
					Integer.parseInt(MyApplication.user.getMem_id()));
		}
		// From here on both fields name the same list, so items added to messageData appear in the
		// adapter.
		tempMessageData = messageData;
		mAdapter = new ListViewAdapter_feedback_and_sendmessage(
				MessageFeedbackActivity.this, tempMessageData, mImageLoader);
		messageListView.setAdapter(mAdapter);
		messageListView.setSelection(messageData.size() - 1);
	}

	/**
	 * Builds the loader lazily from the application context when no activity has made one yet.
	 * Otherwise it returns the loader from the latest onCreate.
	 */
	public static ImageLoader getmImageLoader() {
		if (mImageLoader == null) {
			if (mQueue == null) {
				mQueue = Volley.newRequestQueue(context);
			}
			mImageLoader = new ImageLoader(mQueue, new BitmapCache());
		}
		return mImageLoader;
	}

	/**
	 * 返回
	 * 
	 * @param v
	 */
	@OnClick(R.id.back_btn)
	public void pressBack(View v) {
		this.finish();
	}

	/**
	 * 照相
	 * 
	 * @param v
	 */
	@OnClick(R.id.take_photo)
	public void takePhoteo(View v) {
		// The photo popup opens only when the network is up, because a chosen image ends up posted
		// to the server.
		if (NetWorkUtil.isNetworkAvailable(this)) {
			new Pictrue_Popwindows(this, takePhoto, 2).showPopWindow();
		} else {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 发送消息
	 * 
	 * @param v
	 */
	@OnClick(R.id.send_message_btn)
	public void sendMessage(View v) {
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = format.format(date);
		final String messageContent = edit_text.getText().toString();
		// Input made only of whitespace counts as empty and just shows a toast.
		if (messageContent.trim().length() != 0) {
			// 调试
			System.out.println(messageContent);
			// The item is appended before the upload, so it shows at once whatever the server
			// answers. Status 0 matches what is written to the database below.
			messageData.add(new FeedbackMessageItem(
					MyApplication.user.getMem_head(), messageContent, "", "",
					time, 0, IS_TEXT, Integer.parseInt(MyApplication.user
							.getMem_id())));
			// 调试
			System.out.println("avatarUrl1="
					+ MyApplication.user.getMem_head());
			mAdapter.notifyDataSetChanged();
			System.out.println("datasize=" + messageData.size());
			messageListView.setSelection(messageData.size() - 1);

			// The text is posted first, then saved locally with the same timestamp; the input
			// field is cleared last.
			sendContentToServer(TYPE_TEXT, messageContent);

			MyApplication.getmDBUtil().insertFeedbackData(
					Integer.parseInt(MyApplication.user.getMem_id()),
					IS_TEXT, "", "", messageContent, 0, time);
			edit_text.setText("");
		} else {
			Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case CODE_GALLERY_REQUEST:
				Uri selectedImage = null;
				// A cancelled pick leaves data unread; otherwise the chosen image URI goes to the
				// cropper.
				if (resultCode != Activity.RESULT_CANCELED) {
					selectedImage = data.getData();
					ImageUpUtils.startPhotoZoom(selectedImage,this);
				}
	
				break;
			case CODE_CAMERA_REQUEST:
				// This branch crops the file IMAGE_FILE_NAME in external storage; the result
				// intent itself is not read.
				if (resultCode != Activity.RESULT_CANCELED) {
					//拍照后裁剪
					ImageUpUtils.startPhotoZoom(
							Uri.fromFile(new File(Environment
									.getExternalStorageDirectory(), IMAGE_FILE_NAME)),
							this);
					
				}
				break;
				case CODE_COPY_REQUEST:
					if (resultCode != Activity.RESULT_CANCELED) {
						String imageInString = "";
						// The bitmap arrives in the "data" extra and is turned into Base64. With
						// no extras, imageInString stays empty, and that empty string is still
						// sent, stored and appended.
						if(data.getExtras()!=null){
							 Bundle extras = data.getExtras();
							 bitmap = extras.getParcelable("data");
							 //返回一个imageInString值
							 imageInString = ImageUpUtils.bitmapToBase64(bitmap);
						}
						Date date = new Date();
						DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String time = format.format(date);
						sendContentToServer(TYPE_IMAGE, imageInString);
						MyApplication.getmDBUtil().insertFeedbackData(
								Integer.parseInt(MyApplication.user.getMem_id()),
								IS_IMAGE, "", imageInString, "", 0, time);
						messageData.add(new FeedbackMessageItem(
								MyApplication.user.getMem_head(), "", "",
								imageInString, time, 0, IS_IMAGE,
								Integer.parseInt(MyApplication.user.getMem_id())));
						
						mAdapter.notifyDataSetChanged();
						messageListView.setSelection(messageData.size() - 1);
					}
				
					break;
				default:
					break;
		}
	}
	
	

	/**
	 * Builds form parameters from the member id, mem_mark and a sign that md5TimeSign makes from
	 * the member id, the current time and the app key. It then adds is_img with either fee_img (a
	 * Base64 image) or fee_content (text). Posting is asynchronous; a failure only shows a toast,
	 * and the local copy stays.
	 */
	private void sendContentToServer(int type, String content) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mem_id", MyApplication.user.getMem_id());
		params.put("mem_mark", MyApplication.user.getMem_mark());
		String md5key = Md5Password.md5TimeSign(MyApplication.user.getMem_id(),
				GetTimeSign.getTime(), NetConfig.APPKEY);
		params.put("sign", md5key);
		switch (type) {
			// 图片
			case TYPE_IMAGE:
				params.put("is_img", Integer.toString(IS_IMAGE));
				// 图片的base64格式
				params.put("fee_img", content);
				break;
			// 文本
			case TYPE_TEXT:
				params.put("is_img", Integer.toString(IS_TEXT));
				params.put("fee_content", content);
			default:
				break;
		}
		OkHttpClientManager.postAsyn(NetConfig.FEEDBACK,
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						Toast.makeText(MessageFeedbackActivity.this,
								"反馈失败，请稍后再试！", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(String response) {
						// The response is only passed to ShowHttpCodeInfo; its code is not checked
						// here.
						ShowHttpCodeInfo.getInfo(response);
					}
				}, params);
	}

	/**
	 * On the feedback broadcast, reloads the stored list (member 0 when nobody is logged in). It
	 * appends the last entry of that list to the shown list, then scrolls to it.
	 */
	class Receiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (MyApplication.user != null) {
				tempMessageData = MyApplication.getmDBUtil()
						.getFeedbackMessageList(
								Integer.parseInt(MyApplication.user.getMem_id()));
			} else {
				tempMessageData = MyApplication.getmDBUtil()
						.getFeedbackMessageList(0);
			}
			messageData.add(tempMessageData.get(tempMessageData.size() - 1));

			mAdapter.notifyDataSetChanged();
			messageListView.setSelection(messageData.size() - 1);
		}

	}

	public static Context getContext() {
		return context;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 注销广播
		this.unregisterReceiver(mReceiver);
	}

	/**
	 * 获取状态栏高度
	 * 
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		try {
			// Reads the status_bar_height resource id from the internal dimen class by reflection
			// and resolves it to pixels. Any exception is printed and 0 is returned, which leaves
			// keyboardHeight equal to heightDiff.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			result = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 软件盘弹出的时候做的操作
	 */
	private void onShowKeyboard() {
		// Waits 100 ms, then pads the layout bottom by keyboardHeight so the input sits above the
		// keyboard and narrows the right padding to 10.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 设置底部距离
				main_layout.setPadding(0, 0, 0, keyboardHeight);
				edit_text.setPadding(25, 0, 10, 0);
			}
		}, 100);
	}

	/**
	 * 软件盘隐藏的时候做的操作
	 */
	private void onHideKeyboard() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Restores zero bottom padding and widens the right padding of the input back to
				// 125.
				main_layout.setPadding(0, 0, 0, 0);
				edit_text.setPadding(25, 0, 125, 0);
			}
		}, 100);

	}
}
