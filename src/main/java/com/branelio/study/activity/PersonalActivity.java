/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, phone and linked WeChat, QQ
 * and Weibo accounts. Values are loaded from the shared MyApplication.user on create and resume.
 * Each edit is sent to the server with an MD5 time sign. On a 200 reply the change is written to
 * the view, to MyApplication.user and to local storage through setLocalUser. Account linking goes
 * through ShareSDK: a platform's onComplete posts the bind request, and its outcome returns as a
 * message code to handleMessage. Phone binding fetches an SMS code, keeps it in a field guarded by
 * a 60 second countdown, and compares it locally before submitting.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mob.tools.utils.UIHandler;
import com.branelio.study.R;
import com.branelio.study.bean.HttpReturnMessege;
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
import com.branelio.study.utils.VerificationTool;
import com.branelio.study.widget.CircleImageView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so that UIHandler messages sent from the ShareSDK callbacks arrive
 * in handleMessage, and View.OnClickListener for the nickname dialog's two buttons.
 */
public class PersonalActivity extends Activity implements Handler.Callback, View.OnClickListener {

	private static String TAG = "PersonalActivity";

	private Bitmap bitmap;

	/**
	 * code holds the SMS code returned by the server and ed_code the one the user typed; open is
	 * the label of the platform currently being linked.
	 */
	private String phone, code, open, ed_code;
	/**
	 * Request codes matched in onActivityResult: gallery and camera results go to cropping and the
	 * crop result (4) is uploaded; phone changes use the literal 250.
	 */
	private static final int CODE_COPY_REQUEST = 4;
	private static final int CODE_GALLERY_REQUEST = 1;
	private static final int CODE_CAMERA_REQUEST = 2;
	private static final int CODE_USER_REQUEST = 3;
	/**
	 * Camera capture file, read from the external storage root before cropping.
	 */
	private static final String IMAGE_FILE_NAME = "image.jpg";

	/**
	 * Message codes for handleMessage; SHARE_ERR works out to 2178, so the four codes 2177 to 2180
	 * are distinct.
	 */
	private static final int SHARE_OK = 2177;
	private static final int SHARE_ERR = 2179 - 1;
	private static final int SHARE_CAN = 2179;
	private static final int BIND_ERR = 2180;

	/**
	 * Base64 text of the cropped avatar, built in getImageToView.
	 */
	private String bitmapToBase64 = null;

	private ImageLoader imageLoader;
	private RequestQueue mQueue;
	@ViewInject(R.id.data_head_ima)
	private CircleImageView head_ima;
	@ViewInject(R.id.data_name_name)
	private TextView name_tv;
	@ViewInject(R.id.data_sex_sex)
	private TextView sex_tv;
	@ViewInject(R.id.data_phone_phone)
	private TextView phone_tv;
	@ViewInject(R.id.data_wx_detail_ima)
	private ImageView wx_add;
	@ViewInject(R.id.data_wx_detail)
	private TextView wx_tv;
	@ViewInject(R.id.data_qq_detail_ima)
	private ImageView qq_add;
	@ViewInject(R.id.data_qq_detail)
	private TextView qq_tv;
	@ViewInject(R.id.data_wb_detail_ima)
	private ImageView wb_add;
	@ViewInject(R.id.data_wb_detail)
	private TextView wb_tv;

	/**
	 * Stays "0" until MyApplication.user supplies the real id; mem_opens stays null when no user
	 * is loaded.
	 */
	private String mem_id = "0";
	private String[] mem_opens = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_personal);
		ViewUtils.inject(this);

		// 设置状态栏的颜色
		MyStatusBarManager.setBar(this, "#2fc1b2");

		// One Volley queue per activity feeds the ImageLoader used by the round avatar view; both
		// the default and the error image are the head drawable.
		mQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(mQueue, new BitmapCache());
		head_ima.setDefaultImageResId(R.drawable.head);
		head_ima.setErrorImageResId(R.drawable.head);
		// Called before any click handler asks ShareSDK for a platform.
		ShareSDK.initSDK(this);

		// Same fill-in as onResume; with no signed-in user the views and fields keep their
		// defaults.
		if (MyApplication.user != null) {
			phone = MyApplication.user.getMem_phone();
			head_ima.setImageUrl(MyApplication.user.getMem_head(), imageLoader);
			System.out.println("avatarUrl=" + MyApplication.user.getMem_head());
			name_tv.setText(MyApplication.user.getMem_nickname());
			sex_tv.setText(MyApplication.user.getMem_sex());
			phone_tv.setText(getPhone(phone));

			mem_id = MyApplication.user.getMem_id();
			mem_opens = MyApplication.user.getMem_opens();
		}

		// The dialogs and the builder are made once here and reused by the click handlers;
		// iniBangDing reads mem_opens, so it has to run after the user block above.
		initDialog();
		initSelectSex();
		iniBangDing();

		// One listener shared by all three platforms; each callback only posts a message code with
		// this activity as the callback, so the toasts and view changes happen in handleMessage.
		mplatListener = new PlatformActionListener() {

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				UIHandler.sendEmptyMessage(SHARE_ERR, PersonalActivity.this);
			}

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

				// Records the platform label before the request so that handleMessage can append
				// it to mem_opens on success.
				getOpen(platform);

				PlatformDb pDB = platform.getDb();
				Map<String, String> params = new HashMap<String, String>();
				params.put("mem_id", mem_id);
				// platform.getId() tells the server which platform this is, and the user id from
				// the platform's PlatformDb is the openid bound to mem_id.
				params.put("mem_type", platform.getId() + "");
				params.put("mem_pla_openid", pDB.getUserId());
				params.put("sign", Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY));
				Log.i(TAG, params.toString());
				OkHttpClientManager.postAsyn(NetConfig.PLATFORMBIND, new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request arg0, Exception arg1) {

					}

					@Override
					public void onResponse(String arg0) {
						// Any code other than 200 becomes BIND_ERR, whose toast shows the text
						// from ShowHttpCodeInfo.getCode().
						int code = ShowHttpCodeInfo.getInfo(arg0);
						switch (code) {
						case 200:
							UIHandler.sendEmptyMessage(SHARE_OK, PersonalActivity.this);
							break;
						default:
							UIHandler.sendEmptyMessage(BIND_ERR, PersonalActivity.this);
							break;
						}
					}
				}, params);

			}

			@Override
			public void onCancel(Platform platform, int action) {

				UIHandler.sendEmptyMessage(SHARE_CAN, PersonalActivity.this);
			}
		};
	}

	/**
	 * Maps the ShareSDK platform id to the bracketed label stored in mem_opens; for example, id 2
	 * gives "[qq]". An id not listed here leaves open at its previous value.
	 */
	private void getOpen(Platform platform) {
		switch (platform.getId()) {
		case 3:
			open = "[微信]";
			break;

		case 2:
			open = "[qq]";
			break;

		case 4:
			open = "[微博]";
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from MyApplication.user each time the page comes back, so changes saved
		// elsewhere appear here; iniBangDing is not run again at this point.
		if (MyApplication.user != null) {
			phone = MyApplication.user.getMem_phone();
			head_ima.setImageUrl(MyApplication.user.getMem_head(), imageLoader);
			name_tv.setText(MyApplication.user.getMem_nickname());
			sex_tv.setText(MyApplication.user.getMem_sex());
			phone_tv.setText(getPhone(phone));

			mem_id = MyApplication.user.getMem_id();
			mem_opens = MyApplication.user.getMem_opens();
		}
		MobclickAgent.onResume(this);
	}

	/**
	 * Shows the bound label and hides the add icon for each platform found in mem_opens. This
	 * method only switches toward bound. With a null mem_opens, Arrays.toString gives "null", so
	 * nothing matches. QQ matches in either letter case.
	 */
	private void iniBangDing() {
		if (Arrays.toString(mem_opens).contains("微信")) {
			wx_tv.setVisibility(View.VISIBLE);
			wx_add.setVisibility(View.GONE);
		}
		if (Arrays.toString(mem_opens).contains("qq") || Arrays.toString(mem_opens).contains("QQ")) {
			qq_tv.setVisibility(View.VISIBLE);
			qq_add.setVisibility(View.GONE);
		}
		if (Arrays.toString(mem_opens).contains("微博")) {
			wb_tv.setVisibility(View.VISIBLE);
			wb_add.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@OnClick(R.id.toolbar_back)
	private void back(View view) {
		finish();
	}

	@OnClick(R.id.head_body)
	private void head_setting(View view) {
		// Each setting row checks connectivity before opening its editor, because every change is
		// sent to the server.
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			// Avatar selection is handed to Pictrue_Popwindows, anchored on the avatar view.
			Pictrue_Popwindows mPop = new Pictrue_Popwindows(this, head_ima, 2);
			mPop.showPopWindow();
		}
	}

	@OnClick(R.id.nickname_body)
	private void nickname_setting(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			dialog.show();
		}
	}

	@OnClick(R.id.sex_body)
	private void sexSetting(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			builder.show();
		}
	}

	@OnClick(R.id.phone_body)
	private void phoneSetting(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			// Read again from the user rather than from the field, because the field may hold text
			// typed into the bind dialog. An existing phone opens the change screen with request
			// 250; with no phone, the bind dialog opens.
			phone = MyApplication.user.getMem_phone();
			if (phone != null && !phone.equals("")) {
				Intent intent = new Intent(this, XiuGaiPhoneActivity.class);
				intent.putExtra("phone", phone);
				startActivityForResult(intent, 250);

			} else {
				dialog1.show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled result is ignored, so data is read only for completed requests.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case CODE_GALLERY_REQUEST:
				// Gallery and camera results both go through cropping; here only the crop result
				// is uploaded.
				Uri uri = data.getData();
				ImageUpUtils.startPhotoZoom(uri, this);
				break;
			case CODE_CAMERA_REQUEST:
				File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
				ImageUpUtils.startPhotoZoom(Uri.fromFile(tempFile), this);
				break;
			case CODE_COPY_REQUEST:
				getImageToView(data);
				break;
			case 250:
				// The change screen returns the new number under the same "phone" key it was
				// given.
				phone = data.getStringExtra("phone");
				phone_tv.setText(getPhone(phone));
				Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	@OnClick(R.id.qq_body)
	private void setQQ(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			// The add icon's visibility serves as the bound flag, set by iniBangDing.
			if (qq_add.getVisibility() == View.VISIBLE) {
				qq = ShareSDK.getPlatform(QQ.NAME);
				qq.showUser(null);
				qq.setPlatformActionListener(mplatListener);
			} else {
				Toast.makeText(this, "已绑定QQ", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@OnClick(R.id.wx_body)
	private void setWX(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {

			wx = ShareSDK.getPlatform(Wechat.NAME);

			// WeChat also requires its client to be installed before it can authorise.
			if (wx.isClientValid()) {

				if (wx_add.getVisibility() == View.VISIBLE) {

					wx.showUser(null);
					wx.setPlatformActionListener(mplatListener);

				} else {
					Toast.makeText(this, "已绑定微信", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@OnClick(R.id.wb_body)
	private void setWB(View view) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			if (wb_add.getVisibility() == View.VISIBLE) {
				wb = ShareSDK.getPlatform(SinaWeibo.NAME);
				wb.showUser(null);
				wb.setPlatformActionListener(mplatListener);
			} else {
				Toast.makeText(this, "已绑定微博", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private Platform qq;
	private Platform wx;
	private Platform wb;

	private PlatformActionListener mplatListener;

	/**
	 * Takes the cropped bitmap from the "data" extra, base64-encodes it and posts it as a JPEG
	 * data URL along with mem_mark. Nothing is sent when there are no extras or when encoding
	 * returns null.
	 */
	private void getImageToView(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			bitmap = extras.getParcelable("data");
			bitmapToBase64 = ImageUpUtils.bitmapToBase64(bitmap);
			if (bitmapToBase64 != null) {

				Map<String, String> params = new HashMap<String, String>();
				params.put("mem_id", mem_id);
				params.put("mem_mark", MyApplication.user.getMem_mark());
				params.put("mem_head", "data:image/jpeg;base64," + bitmapToBase64);
				params.put("sign",
						Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY));

				OkHttpClientManager.postAsyn(NetConfig.SETHEADIMAGE, new OkHttpClientManager.ResultCallback<HttpReturnMessege>() {

					@Override
					public void onError(Request arg0, Exception arg1) {
						Log.i(TAG, "SETHEADIMAGE------" + arg1.toString());
					}

					@Override
					public void onResponse(HttpReturnMessege arg0) {
						Log.i(TAG, "SETHEADIMAGE------" + arg0.toString());
						switch (arg0.getCode()) {
						case 200:
							// The server returns the stored avatar URL, which replaces the local
							// one in memory, in the view and in local storage.
							MyApplication.user.setMem_head(arg0.getData().getMem_head());
							Log.i(TAG, MyApplication.user.getMem_head());
							head_ima.setImageUrl(MyApplication.user.getMem_head(), imageLoader);
							MyApplication.getInstance().setLocalUser("mem_head", MyApplication.user.getMem_head());
							break;

						default:
							Log.i(TAG, arg0.getCode() + "");
							break;
						}
					}
				}, params);
			}
		}
	}

	/**
	 * Removes every "//" and then trims; for example, " a//b " becomes "ab".
	 */
	public static String format(String string) {
		string = string.replaceAll("//", "");
		return string.trim();
	}

	Dialog dialog;
	Dialog dialog1;
	private EditText name_edt;
	private Button commit_btn, cancle_btn;

	/**
	 * Builds two dialogs: the nickname dialog, whose buttons go to this class's onClick, and the
	 * phone binding dialog, whose buttons have their own listeners.
	 */
	private void initDialog() {
		dialog = new Dialog(this, R.style.dialog_defaul);
		View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_setname_layout, null);
		name_edt = (EditText) view.findViewById(R.id.item_setname_inputname_edt);
		commit_btn = (Button) view.findViewById(R.id.item_setname_commite_btn);
		commit_btn.setOnClickListener(this);
		cancle_btn = (Button) view.findViewById(R.id.item_setname_cancle_btn);
		cancle_btn.setOnClickListener(this);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);

		dialog1 = new Dialog(this, R.style.dialog_defaul);
		View view1 = LayoutInflater.from(this).inflate(R.layout.item_dialog_setphone_layout, null);
		setphone_btn = (Button) view1.findViewById(R.id.setphone_enter);
		setphone_phone = (EditText) view1.findViewById(R.id.setphone_inputUserPhone_edt);
		setphone_yan = (EditText) view1.findViewById(R.id.setphone_inputYanZheng_edt);
		setphone_huoqu = (RelativeLayout) view1.findViewById(R.id.setphone_sendMessge_rl);
		setphone_timechange = (TextView) view1.findViewById(R.id.setphone_timeChange_tv);

		setphone_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Copies both inputs into fields at submit time; checkPhone validates them and
				// compares the typed code with the one from getCode.
				phone = setphone_phone.getText().toString();
				ed_code = setphone_yan.getText().toString();
				checkPhone();
			}
		});

		setphone_huoqu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A new 60 s timer that ticks every second is made on each tap, but getCode starts
				// it only if the number passes validation.
				count = new TimeCount(60000, 1000);
				Log.e(TAG, "SEND");
				phone = setphone_phone.getText().toString();
				getCode();
			}
		});

		dialog1.setContentView(view1);
		dialog1.setCanceledOnTouchOutside(true);
	}

	private Button setphone_btn;
	private EditText setphone_phone;
	private EditText setphone_yan;
	private RelativeLayout setphone_huoqu;
	private TextView setphone_timechange;

	@Override
	public boolean handleMessage(Message arg0) {

		// On success the new label is appended to mem_opens: print the array, strip the outer
		// brackets, add ", " and open, then split on ", ". For example, ["[qq]"] prints "[[qq]]",
		// becomes "[qq], [微信]" and splits back to ["[qq]", "[微信]"]. The result is saved, and
		// iniBangDing then hides the add icon.
		if (arg0.what == SHARE_OK) {
			// 绑定成功
			Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
			Log.i(TAG, Arrays.toString(mem_opens).substring(1, Arrays.toString(mem_opens).length() - 1) + "," + open);
			mem_opens = (mem_opens == null || mem_opens.length == 0 ? open
					: Arrays.toString(mem_opens).substring(1, Arrays.toString(mem_opens).length() - 1) + ", " + open)
					.split(", ");
			MyApplication.getInstance().setLocalUser("mem_opens", mem_opens);
			MyApplication.user.setMem_opens(mem_opens);
			iniBangDing();
		}
		if (arg0.what == SHARE_ERR) {
			// 授权失败
			Toast.makeText(this, "绑定失败", Toast.LENGTH_SHORT).show();
		}
		if (arg0.what == SHARE_CAN) {
			// 授权取消
			Toast.makeText(this, "绑定取消", Toast.LENGTH_SHORT).show();
		}
		if (arg0.what == BIND_ERR) {
			// 服务器绑定失败
			Toast.makeText(this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
		}

		// Returning false reports the message as not consumed.
		return false;
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == commit_btn) {

			// Length is measured after trimming and must be 1 to 12. The space check then runs on
			// the untrimmed text, so leading or trailing spaces are still rejected.
			if (name_edt.getText().toString().trim().length() > 12 || name_edt.getText().toString().trim().length() < 1) {
				Toast.makeText(PersonalActivity.this, "请输入1-12位的字符", Toast.LENGTH_SHORT).show();
			} else {
				if (name_edt.getText().toString().contains(" ")) {
					Toast.makeText(PersonalActivity.this, "昵称不能包含空格", Toast.LENGTH_SHORT).show();
				} else {
					// The nickname goes into the query string with "&" turned into "%26" so that
					// it cannot start a new parameter; all other characters are sent as typed.
					OkHttpClientManager.getAsyn(NetConfig.SETNICKNAME + "?mem_id=" + MyApplication.user.getMem_id()
							+ "&mem_nickname=" + name_edt.getText().toString().replaceAll("&", "%26") + "&mem_mark="
							+ MyApplication.user.getMem_mark() + "&sign="
							+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY),

							new OkHttpClientManager.ResultCallback<String>() {

								@Override
								public void onError(Request arg0, Exception arg1) {

								}

								@Override
								public void onResponse(String arg0) {
									Log.i(TAG, "SETNICKNAME------" + arg0);
									switch (ShowHttpCodeInfo.getInfo(arg0)) {
									case 200:
										// The reply handler reads the edit text again, and the
										// text is cleared only after it has been saved.
										name_tv.setText(name_edt.getText().toString());
										MyApplication.user.setMem_nickname(name_edt.getText().toString());
										MyApplication.getInstance().setLocalUser("mem_nickname", name_edt.getText().toString());
										name_edt.setText("");
										dialog.dismiss();
										break;

									default:
										break;
									}
								}
							});
				}
			}
		} else if (arg0 == cancle_btn) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	private AlertDialog.Builder builder;

	/**
	 * The negative button is male (1) and the positive is female (2). The label changes at once,
	 * and setUserSex restores it from MyApplication.user if the server call does not return 200.
	 */
	private void initSelectSex() {
		builder = new AlertDialog.Builder(this);
		builder.setTitle("性别");
		builder.setMessage("请选择性别");
		builder.setNegativeButton("男", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				sex_tv.setText("男");
				setUserSex(1);
			}
		});
		builder.setPositiveButton("女", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				sex_tv.setText("女");
				setUserSex(2);

			}
		});
	}

	private void setUserSex(final int sex) {
		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			Map<String, String> params = new HashMap<String, String>();
			String path = null;
			// The two URLs differ only in mem_sex; any other value leaves path null.
			switch (sex) {
			case 1:
				path = NetConfig.SETSEX + "?mem_id=" + MyApplication.user.getMem_id() + "&mem_sex=1&mem_mark="
						+ MyApplication.user.getMem_mark() + "&sign="
						+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY);
				break;
			case 2:
				path = NetConfig.SETSEX + "?mem_id=" + MyApplication.user.getMem_id() + "&mem_sex=2&mem_mark="
						+ MyApplication.user.getMem_mark() + "&sign="
						+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY);
				break;

			default:
				break;
			}
			OkHttpClientManager.getAsyn(path, new OkHttpClientManager.ResultCallback<String>() {

				@Override
				public void onError(Request arg0, Exception arg1) {
					// On failure the label is restored from the stored sex, undoing the text the
					// dialog set in advance.
					sex_tv.setText(MyApplication.user.getMem_sex());
					Toast.makeText(PersonalActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onResponse(String arg0) {

					switch (ShowHttpCodeInfo.getInfo(arg0)) {
					case 200:
						if (sex == 1) {
							sex_tv.setText("男");
							MyApplication.user.setMem_sex("男");
							MyApplication.getInstance().setLocalUser("mem_sex", "男");
						} else {
							sex_tv.setText("女");
							MyApplication.user.setMem_sex("女");
							MyApplication.getInstance().setLocalUser("mem_sex", "女");
						}

						break;

					default:
						sex_tv.setText(MyApplication.user.getMem_sex());
						Toast.makeText(PersonalActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
						break;
					}
					Log.i(TAG, "SETSEX------" + arg0);
				}

			});
		}
	}

	/**
	 * Masks the middle of a phone number: "13812345678" becomes "138****5678". A non-empty string
	 * needs at least seven characters; null or empty gives the unbound text.
	 */
	private String getPhone(String str) {
		if (str != null && !str.equals("")) {
			str = str.substring(0, 3) + "****" + str.substring(7, str.length());
		} else {
			str = "未绑定手机";
		}
		return str;
	}

	private void checkPhone() {

		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			// 判断输入是否正确
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(PersonalActivity.this, "手机号码不能为空",

				Toast.LENGTH_SHORT).show();
			} else if (!VerificationTool.isMobileNO(phone)) {
				Toast.makeText(PersonalActivity.this, "手机号码输入有误，请重新输入",

				Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(ed_code)) {
				Toast.makeText(PersonalActivity.this, "验证码不能为空",

				Toast.LENGTH_SHORT).show();
			} else if (code == null) {
				Toast.makeText(PersonalActivity.this, "请先获取验证码",

				Toast.LENGTH_SHORT).show();
			} else if (!code.equals(ed_code)) {
				Toast.makeText(PersonalActivity.this, "验证码不正确，请重新输入",

				Toast.LENGTH_SHORT).show();
			} else {

				OkHttpClientManager.getAsyn(NetConfig.PHONE_AUT + "?mem_id=" + mem_id + "&mem_mark="

						+ MyApplication.user.getMem_mark() + "&pho_phone=" + phone
						+

						"&pho_code=" + ed_code + "&sign=" + Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY),

						new OkHttpClientManager.ResultCallback<String>() {

							@Override
							public void onError(Request arg0, Exception arg1) {

							}

							@Override
							public void onResponse(String arg0) {
								Log.i(TAG, arg0);
								switch (ShowHttpCodeInfo.getInfo(arg0)) {
								case 200:
									// Stops the countdown on success; count is set here, because a
									// code can be fetched only after a tap has created the timer.
									count.cancel();
									MyApplication.user.setMem_phone(phone);
									MyApplication.getInstance().setLocalUser("mem_phone", phone);
									dialog1.dismiss();
									phone_tv.setText(getPhone(phone));
									Toast.makeText(PersonalActivity.this, "绑定手机成功", Toast.LENGTH_SHORT).show();
									break;

								default:
									Log.i(TAG, ShowHttpCodeInfo.getInfo(arg0) + "");
									break;
								}
							}

						});

			}

		}

	}

	private TimeCount count;

	private void getCode() {

		if (!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
		} else {
			// 判断输入是否正确
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(PersonalActivity.this, "手机号码不能为空",

				Toast.LENGTH_SHORT).show();
			} else if (!VerificationTool.isMobileNO(phone)) {
				Toast.makeText(PersonalActivity.this, "手机号码输入有误，请重新输入",

				Toast.LENGTH_SHORT).show();
			} else {

				// The countdown starts before the reply arrives, so repeat taps are blocked at
				// once.
				count.start();

				OkHttpClientManager.getAsyn(NetConfig.SENDSMS + "?pho_phone=" + phone + "&template=register&sign="
						+ Md5Password.md5TimeSign(phone, GetTimeSign.getTime(), NetConfig.APPKEY),

						new OkHttpClientManager.ResultCallback<String>() {

							@Override
							public void onError(Request arg0, Exception arg1) {

							}

							@Override
							public void onResponse(String arg0) {
								int code1 = ShowHttpCodeInfo.getInfo(arg0);
								switch (code1) {
								case 200:

									try {
										JSONObject jsonObject = new JSONObject(arg0);
										JSONObject jsonObject2 = jsonObject.getJSONObject("data");
										// The code from data.pho_code is kept for the local
										// comparison in checkPhone.
										code = jsonObject2.getString("pho_code");
									} catch (JSONException e) {
										e.printStackTrace();
									}

									break;

								default:
									Toast.makeText(PersonalActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
									// Calling onFinish directly resets the label, re-enables the
									// button and clears code; cancel then stops any further ticks.
									count.onFinish();
									count.cancel();
									break;
								}
							}

						});

			}

		}

	}

	/**
	 * Drives the resend button. While running, it disables the button and shows the seconds left.
	 * When it finishes, it restores the button and clears the fetched code so an old code can no
	 * longer pass checkPhone.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {

			super(millisInFuture, countDownInterval);

		}

		@Override
		public void onFinish() {// 计时完毕时触发
			setphone_timechange.setText("发送验证码");
			setphone_huoqu.setEnabled(true);
			code = null;
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Whole seconds are shown; for example, 59000 ms left shows "59秒后重新发送".
			setphone_timechange.setText(millisUntilFinished / 1000 + "秒后重新发送");
			setphone_huoqu.setEnabled(false);
		}
	}
}
