/*
 * Receives push SDK broadcasts, stores each pushed message locally and shows a notification for
 * it. For action 10001 it acknowledges the message; then, unless the user's mem_on_system
 * preference is 2, it broadcasts ALL_TYPE and parses the payload as JSON, dispatching on its
 * "type" field to one of four handlers. Each handler reads its fields, broadcasts its own category
 * action, writes a row through DBUtil and calls createNotification, whose tap target depends on
 * the type code. Action 10002 records the client id in the application.
 */
package com.branelio.study.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.branelio.study.R;
import com.branelio.study.activity.GoldcoinAssistantActivity;
import com.branelio.study.activity.MessageFeedbackActivity;
import com.branelio.study.activity.NewsActivity;
import com.branelio.study.activity.WithdrawNotifyActivity;
import com.branelio.study.bean.FeedbackMessageItem;
import com.branelio.study.common.MyApplication;
import com.branelio.study.sql.DBUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收推送消息，保存数据并显示通知
 */

public class PushDemoReceiver extends BroadcastReceiver {
	public static final String LogTag = "TPushReceiver";
	private SharedPreferences sp;
	/**
	 * Type codes passed to createNotification to pick which activity the notification opens.
	 */
	private final int WITHDRAW_TYPE = 1;
	private final int GOLDCOIN_TYPE = 2;
	private final int FEEDBACK_TYPE = 3;
	private final int INFORMATION_TYPE = 4;
	// 推送归类 全部Action
	public static final String ALL_TYPE = "com.branelio.study.receive.all";
	// 推送归类 提币指令Action
	public static final String WITHDRAW_ACTION = "com.branelio.study.receive.withdraw";
	// 推送归类 金币助手Action
	public static final String GOLDCOIN_ACTION = "com.branelio.study.receive.goldcoin";
	// 推送归类 回复消息Action
	public static final String FEEDBACK_ACTION = "com.branelio.study.receive.feedback";
	// 推送归类 资讯推荐Action
	public static final String TUIJIAN_ACTION = "com.branelio.study.receive.tuijian";
	/**
	 * Values of the stored mem_on_system setting; only MSG_OF blocks message handling.
	 */
	private final int MSG_ON = 1;// 接受消息
	private final int MSG_OF = 2;// 拒绝消息
	private int current_msg_state = 1;// 当前用户的消息接受状态
	/**
	 * Set by jsonParse only when parsing succeeds, so a failed parse leaves the previous message
	 * here.
	 */
	private JSONObject mJsonObject;
	private DBUtil mDBUtil;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Refreshed on each broadcast. Only feedback writes through this field; the other handlers
		// use MyApplication.getmDBUtil().
		mDBUtil = DBUtil.getInstance(MyApplication.getInstance());
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		// A missing "action" extra reads as 0 and falls to the default branch, doing nothing.
		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执接口调用
			boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
			Log.e("TPushReceiver", "第三方回执接口调用" + (result ? "成功" : "失败"));

			if (payload != null) {
				sp = context.getSharedPreferences("user",  Context.MODE_PRIVATE);
				// Stored as a string; a missing value counts as 1, so messages are accepted by
				// default.
				current_msg_state = Integer.parseInt(sp.getString("mem_on_system", "1"));
				if (current_msg_state != MSG_OF) {// 是否接受消息，true-能
					Intent mIntent = new Intent();
					mIntent.setAction(PushDemoReceiver.ALL_TYPE);
					MyApplication.getInstance().sendBroadcast(mIntent);
					// Decodes the bytes with the platform default charset.
					String data = new String(payload);
					System.out.println("pushtest=" + data);
					jsonToObject(jsonParse(data), context);/* 处理推送数据 */
				}
			}
			break;
		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			if (cid != null) {
				MyApplication.getInstance().setCid(cid);
			} else {
				// A null client id calls the no-argument setCid overload instead.
				MyApplication.getInstance().setCid();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Returns an empty JSONObject when data is not valid JSON, so the later read of "type" fails
	 * and nothing is dispatched.
	 */
	private JSONObject jsonParse(String data) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject = new JSONObject(data);
			mJsonObject = jsonObject;
			System.out.println("jsonArray" + jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		System.out.println("pushtestpushtestpushtest" + jsonObject);
		return jsonObject;
	}

	/**
	 * Dispatches on "type". A missing type leaves response as "", and an unknown one matches no
	 * branch, so the message is dropped after the ALL_TYPE broadcast.
	 */
	private void jsonToObject(JSONObject json, Context context) {
		String response = "";
		try {
			response = json.getString("type");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (response.equals("feedback")) {
			feedback(json, context);
		} else if (response.equals("information")) {
			information(json, context);
		} else if (response.equals("gold")) {
			goldcoinAssistant(json, context);
		} else if (response.equals("withdraw")) {
			withdraw(json, context);
		}

	}

	/**
	 * Stores a recommended article and posts a notification whose tap opens NewsActivity for it.
	 */
	private void information(JSONObject json, Context context) {
		Date date = new Date();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = sdf.format(date);
		String title = "";
		String body = "";
		String imageUrl = "";
		int inf_id = 0;
		int mem_id = 0;
		String inf_title = "";
		System.out.println("informationjson" + json);

		// Reads stop at the first missing key: if "inf_id" is absent, inf_title and imageUrl stay
		// "" while title and body keep their values.
		try {
			title = json.getString("title");
			body = json.getString("body");
			inf_id = json.getInt("inf_id");
			System.out.println("imageUrl" + imageUrl);
			System.out.println("content" + body);
			System.out.println("inf_id" + inf_id);
			inf_title = json.getString("inf_title");
			imageUrl = json.getString("inf_img");
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("tuijian" + "error");
		}
		// With no signed-in user the row is stored under member id 0; a set user's id must parse
		// as an int.
		if (MyApplication.user != null) {
			mem_id = Integer.parseInt(MyApplication.user.getMem_id());
		}
		// 输入通知推荐数据
		Intent mIntent = new Intent();
		mIntent.setAction(PushDemoReceiver.TUIJIAN_ACTION);
		MyApplication.getInstance().sendBroadcast(mIntent);
		MyApplication.getmDBUtil().insertNewsData(mem_id, inf_id, title, imageUrl, body, time, inf_title);

		System.out.println("title=" + title + "body=" + body);
		// 创建通知
		createNotification(title, body, R.drawable.logonew, context, INFORMATION_TYPE, Integer.toString(inf_id));
	}

	// 根据 提币类型 | 提币金币数量 | 提币申请时间 | 提币时间提醒
	private void withdraw(JSONObject json, Context context) {
		Date date = new Date();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = sdf.format(date);
		int mem_id = 0;
		int type = 0;
		String num = "";
		String title = "";

		if (MyApplication.user != null) {
			mem_id = Integer.parseInt(MyApplication.user.getMem_id());
		}

		// The "body" field holds the amount; it is stored as num and also shown as the
		// notification text.
		try {
			type = json.getInt("withdraw_type");
			num = json.getString("body");
			title = json.getString("title");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 输入通知提币数据
		Intent mIntent = new Intent();
		mIntent.setAction(PushDemoReceiver.WITHDRAW_ACTION);
		MyApplication.getInstance().sendBroadcast(mIntent);
		MyApplication.getmDBUtil().insertWithdrawData(mem_id, type, num, time, title);

		createNotification(title, num, R.drawable.logonew, context, WITHDRAW_TYPE, null);
	}

	/**
	 * Stores a gold coin assistant message with its gold_type and posts a notification whose tap
	 * opens GoldcoinAssistantActivity.
	 */
	private void goldcoinAssistant(JSONObject json, Context context) {
		Date date = new Date();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = sdf.format(date);
		String title = "";
		String body = "";
		int mem_id = 0;
		int type_num = 0;

		// A missing "body" skips the gold_type and title reads, leaving 0 and "".
		try {
			body = json.getString("body");
			type_num = json.getInt("gold_type");
			title = json.getString("title");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (MyApplication.user != null) {
			mem_id = Integer.parseInt(MyApplication.user.getMem_id());
		}

		// 输入通知金币助手数据
		Intent mIntent = new Intent();
		mIntent.setAction(PushDemoReceiver.GOLDCOIN_ACTION);
		MyApplication.getInstance().sendBroadcast(mIntent);
		MyApplication.getmDBUtil().insertGoldcoinData(mem_id, type_num, body, time, title);
		createNotification(title, body, R.drawable.logonew, context, GOLDCOIN_TYPE, null);
	}

	/**
	 * Stores a reply from the feedback channel as a received message, timestamped with the local
	 * time in msg.
	 */
	private void feedback(JSONObject json, Context context) {
		Date date = new Date();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = sdf.format(date);
		String title = "";
		String body = "";
		String url = "";

		try {

			title = json.getString("title");
			body = json.getString("body");

			// An empty img string keeps url as "". A missing img key aborts only the remaining
			// reads, since title and body were read first.
			if (json.getString("img").length() != 0) {
				url = json.getString("img");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String filePath = "";
		String msg = time;
		int send_or_receive = FeedbackMessageItem.RECEIVE_MESSAGE;
		int mem_id = 0;
		if (MyApplication.user != null) {
			mem_id = Integer.parseInt(MyApplication.user.getMem_id());
		}
		try {
			// is_img 1 stores an image row with url and no text, and 2 stores a text row with
			// body. Any other value, or a missing key, stores nothing but still broadcasts and
			// notifies.
			if (json.getInt("is_img") == 1) {
				int imageType = 1;
				mDBUtil.insertFeedbackData(mem_id, imageType, url, filePath, "", send_or_receive, msg);
			} else if (json.getInt("is_img") == 2) {
				int imageType = 2;
				mDBUtil.insertFeedbackData(mem_id, imageType, url, "", body, send_or_receive, msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Intent mIntent = new Intent();
		mIntent.setAction(PushDemoReceiver.FEEDBACK_ACTION);
		MyApplication.getInstance().sendBroadcast(mIntent);
		createNotification(title, body, R.drawable.logonew, context, FEEDBACK_TYPE, null);
	}

	/**
	 * Posts a notification whose tap opens the activity for the given type code; notifyId is used
	 * only by INFORMATION_TYPE.
	 */
	private void createNotification(String title, String body, int pictureId, Context context, int type, String notifyId) {

		// Handlers pass "" for missing fields, not null, so a notification with empty text can
		// still be posted.
		if (title == null || body == null)
			return;
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), pictureId);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(pictureId);
		builder.setContentTitle(title);
		builder.setContentText(body);
		builder.setTicker(body);
		builder.setLargeIcon(bitmap);
		builder.setDefaults(Notification.DEFAULT_ALL);
		builder.setAutoCancel(true);

		// Each known type replaces this action and sets an explicit class; an unknown type keeps a
		// bare ACTION_MAIN intent.
		Intent mIntent = new Intent(Intent.ACTION_MAIN);
		switch (type) {
		case WITHDRAW_TYPE:// 根据 提币类型 | 提币金币数量 | 提币申请时间 | 提币时间提醒
			mIntent.setAction("com.branelio.study.WithdrawNotifyActivity");
			mIntent.setClass(context, WithdrawNotifyActivity.class);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			break;
		case GOLDCOIN_TYPE:
			mIntent.setAction("com.branelio.study.GoldcoinAssistantActivity");
			mIntent.setClass(context, GoldcoinAssistantActivity.class);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			break;
		case FEEDBACK_TYPE:
			mIntent.setAction("com.branelio.study.MessageFeedbackActivity");
			mIntent.setClass(context, MessageFeedbackActivity.class);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			break;
		case INFORMATION_TYPE:
			mIntent.setAction("com.branelio.study.NewsActivity");
			mIntent.setClass(context, NewsActivity.class);
			mIntent.putExtra("inf_id", notifyId);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			break;
		default:
			break;
		}
		// Request code 0 with FLAG_UPDATE_CURRENT means a later push of the same type reuses the
		// earlier PendingIntent and replaces its extras, such as inf_id.
		PendingIntent pIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		builder.setContentIntent(pIntent);

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 0 means each new push replaces the previous notification from this
		// receiver.
		mNotificationManager.notify(0, builder.build());
	}
}
