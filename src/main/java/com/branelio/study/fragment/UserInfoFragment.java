/*
 * Shows and edits the signed-in user's profile (avatar, nickname, sex, phone and QQ, WeChat and
 * Weibo bindings), reading MyApplication.user and writing each accepted change back to it, to
 * local storage and to the server. onCreateView finds the views, and onActivityCreated loads the
 * cached user, builds the dialogs and creates the shared ShareSDK listener. onClick then routes
 * each tap to a dialog, the picture popup, the phone-change activity or a platform login. Picked
 * and shot images come back through onActivityResult, are sent to cropping, and the cropped bitmap
 * is uploaded. Binding results go from the ShareSDK listener through UIHandler into handleMessage,
 * which extends mem_opens and refreshes the bound markers.
 */
package com.branelio.study.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mob.tools.utils.UIHandler;
import com.branelio.study.R;
import com.branelio.study.activity.XiuGaiPhoneActivity;
import com.branelio.study.bean.HttpReturnMessege;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.ImageUpUtils;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.Pictrue_Popwindows;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.utils.VerificationTool;
import com.branelio.study.widget.CircleImageView;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own Handler.Callback so that UIHandler messages from the binding flow land in
 * handleMessage, and as the one click listener for every settings row and both nickname dialog
 * buttons.
 */
public class UserInfoFragment extends Fragment implements Handler.Callback,View.OnClickListener {
	private static String TAG="PersonalActivity";
	//相册、拍照
	private static final int CODE_GALLERY_REQUEST = 1;
	private static final int CODE_CAMERA_REQUEST = 2;
	// 裁剪
	private static final int CODE_COPY_REQUEST = 4;
	// 用户中心回调
	private static final int CODE_USER_REQUEST = 3;
	/**
	 * Message what values passed through UIHandler to handleMessage: bind accepted, SDK error,
	 * user cancel, and a server reply other than 200.
	 */
	private static final int SHARE_OK=0x881;
	private static final int SHARE_ERR=0x882;
	private static final int SHARE_CAN=0x883;
	private static final int BIND_ERR=0x884;
	//头像
	private static final String IMAGE_FILE_NAME = "image.jpg";
	/**
	 * Holds the value 0, the same as Activity.RESULT_CANCELED; onActivityResult drops any result
	 * carrying it before reading the intent.
	 */
	public final int RESULT_CANCELED = 0;
	/**
	 * The anonymous listeners pass this field to UIHandler as the callback, because inside them
	 * this refers to the anonymous object, not the fragment.
	 */
	private UserInfoFragment fragment=this;
	private Context context;
	private View headSetting;//头像
	private View nameSetting;//姓名
	private View sexSetting;//性别
	private View phoneSetting;//修改手机
	private View wxSetting;//绑定微信
	private View qqSetting;//绑定qq
	private View wbSetting;//绑定微博

	@ViewInject(R.id.data_head_ima)
	private CircleImageView head_ima;//头像
	@ViewInject(R.id.data_name_name)
	private TextView name_tv;//名字
	@ViewInject(R.id.data_sex_sex)
	private TextView sex_tv;//性别
	@ViewInject(R.id.data_phone_phone)
	private TextView phone_tv;//手机
	@ViewInject(R.id.data_wx_detail)
	private TextView wx_tv;//绑定微信
	@ViewInject(R.id.data_wx_detail_ima)
	private ImageView wx_add;//微信绑定标识
	@ViewInject(R.id.data_qq_detail)
	private TextView qq_tv;//绑定qq
	@ViewInject(R.id.data_qq_detail_ima)
	private ImageView qq_add;//qq绑定标识
	@ViewInject(R.id.data_wb_detail)
	private TextView wb_tv;//绑定微博
	@ViewInject(R.id.data_wb_detail_ima)
	private ImageView wb_add;//微博绑定标识
	//修改昵称、手机用的dialog
	Dialog dialog;
	/**
	 * dialog1 holds the in-place phone binding form, which the phone row opens only when the
	 * cached user has no phone.
	 */
	Dialog dialog1;
	private AlertDialog.Builder builder;//选择性别的dialog
	private EditText name_edt;//昵称
	private Button cancle_btn;
	private Button commit_btn;

	private Activity activity;
	private RequestQueue mQueue;
	private ImageLoader imageLoader;
	//相机
	private Bitmap bitmap;
	private String bitmapToBase64=null;

	/**
	 * These stay "0" and null when MyApplication.user is null at onActivityCreated; mem_opens
	 * holds tags such as "[qq]" that iniBangDing searches for.
	 */
	private String mem_id="0";
	private String[] mem_opens=null;

	private Platform qq;
	private Platform wx;
	private Platform wb;
	private PlatformActionListener mplatListener;
	/**
	 * A new timer is made on each send-code tap; checkPhone cancels it on success, and that path
	 * is reachable only after getCode has run, because code is set nowhere else.
	 */
	private TimeCount count;

	//修改手机界面
	private Button setphone_btn;
	private EditText setphone_phone;
	private EditText setphone_yan;
	private String phone;
	private RelativeLayout setphone_huoqu;
	private TextView setphone_timechange;
	private String ed_code;
	/**
	 * Code returned by the SMS request, compared locally with the typed ed_code; the countdown's
	 * onFinish resets it to null, so after 60 seconds the user must request a new one.
	 */
	private String code;

	//绑定第三方
	private String open;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_user_info, container, false);
		head_ima=(CircleImageView) view.findViewById(R.id.data_head_ima);
		head_ima.setOnClickListener(this);
		name_tv=(TextView) view.findViewById(R.id.data_name_name);
		sex_tv=(TextView) view.findViewById(R.id.data_sex_sex);
		phone_tv=(TextView) view.findViewById(R.id.data_phone_phone);
		qq_tv=(TextView) view.findViewById(R.id.data_qq_detail);
		qq_add=(ImageView) view.findViewById(R.id.data_qq_detail_ima);
		wx_tv=(TextView) view.findViewById(R.id.data_wx_detail);
		wx_add=(ImageView) view.findViewById(R.id.data_wx_detail_ima);
		wb_tv=(TextView) view.findViewById(R.id.data_wb_detail);
		wb_add=(ImageView) view.findViewById(R.id.data_wb_detail_ima);
		headSetting=view.findViewById(R.id.data_head_setting);
		headSetting.setOnClickListener(this);
		nameSetting=view.findViewById(R.id.data_name_setting);
		nameSetting.setOnClickListener(this);
		sexSetting=view.findViewById(R.id.data_sex_setting);
		sexSetting.setOnClickListener(this);
		phoneSetting=view.findViewById(R.id.data_phone_setting);
		phoneSetting.setOnClickListener(this);
		wxSetting=view.findViewById(R.id.data_wx_setting);
		wxSetting.setOnClickListener(this);
		qqSetting=view.findViewById(R.id.data_qq_setting);
		qqSetting.setOnClickListener(this);
		wbSetting=view.findViewById(R.id.data_wb_setting);
		wbSetting.setOnClickListener(this);
		return view;
	}

	/**
	 * Must run before any click, since the dialogs, the sex builder and mplatListener that onClick
	 * uses are all created here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.activity=getActivity();
		ViewUtils.inject(activity);
		mQueue = Volley.newRequestQueue(getActivity());
		imageLoader = new ImageLoader(mQueue, new BitmapCache());
		head_ima.setDefaultImageResId(R.drawable.head);
		head_ima.setErrorImageResId(R.drawable.head);
		ShareSDK.initSDK(getActivity());
		// phone is kept in a field because the masked label and the phone row both read it.
		if(MyApplication.user!=null){
			phone=MyApplication.user.getMem_phone();
			head_ima.setImageUrl(MyApplication.user.getMem_head(), imageLoader);
			name_tv.setText(MyApplication.user.getMem_nickname());
			sex_tv.setText(MyApplication.user.getMem_sex());
			phone_tv.setText(getPhone(phone));
			mem_id=MyApplication.user.getMem_id();
			mem_opens=MyApplication.user.getMem_opens();
		}
		this.initDialog();
		this.initSelectSex();
		this.iniBangDing();
		// One listener serves all three platforms; onComplete first records the platform's tag in
		// open, which handleMessage later appends to mem_opens, then asks the server to bind the
		// platform's user id.
		mplatListener=new PlatformActionListener(){
			@Override
			public void onCancel(Platform arg0, int arg1) {
				UIHandler.sendEmptyMessage(SHARE_CAN, fragment);
			}

			@Override
			public void onComplete(Platform platform, int arg1, HashMap<String, Object> request) {
				getOpen(platform);
				PlatformDb platDB = platform.getDb();//获取平台数据DB
				Map<String,String> params=new HashMap<String, String>();
				params.put("mem_id",mem_id);
				// mem_type is the ShareSDK platform id, the same id that getOpen maps to a tag.
				params.put("mem_type",platform.getId()+"");
				params.put("mem_pla_openid",platDB.getUserId());
				// Like every request in this fragment, the sign comes from an id, the current time
				// and the app key.
				params.put("sign", Md5Password.md5TimeSign(mem_id,GetTimeSign.getTime(),NetConfig.APPKEY));
				Log.i(TAG,params.toString());
				OkHttpClientManager.postAsyn(NetConfig.PLATFORMBIND, new OkHttpClientManager.ResultCallback<String>(){
					@Override
					public void onError(Request request, Exception e) {
						//解析失败用这个
					}

					@Override
					public void onResponse(String response) {
						// Any code other than 200 becomes BIND_ERR, whose toast text is taken from
						// ShowHttpCodeInfo.getCode().
						switch (ShowHttpCodeInfo.getInfo(response)){
							case 200:
								UIHandler.sendEmptyMessage(SHARE_OK, fragment);
								break;
							default:
								UIHandler.sendEmptyMessage(BIND_ERR, fragment);
								break;
						}
					}
				},params);
			}

			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				UIHandler.sendEmptyMessage(SHARE_ERR, fragment);
			}
		};
	}
	// 绑定
	private void getOpen(Platform platform){
		// Maps ShareSDK ids 2, 3 and 4 to the bracketed tags kept in mem_opens; any other id
		// leaves open at its previous value.
		switch (platform.getId()) {
			case 2:
				open="[qq]";
				break;
			case 3:
				open="[微信]";
				break;
			case 4:
				open="[微博]";
				break;
		}
	}
	/**
	 * Marks a platform as bound by showing its detail text and hiding its add icon when the joined
	 * mem_opens string contains that platform's tag; QQ matches in either case. With mem_opens
	 * null, Arrays.toString gives "null", so no platform is marked. It only hides icons and never
	 * shows them again, and onClick reads the add icon's visibility to decide whether binding is
	 * still offered.
	 */
	private void iniBangDing(){
		if(Arrays.toString(mem_opens).contains("微信")){
			wx_tv.setVisibility(View.VISIBLE);
			wx_add.setVisibility(View.GONE);
		}
		if(Arrays.toString(mem_opens).contains("qq")||Arrays.toString(mem_opens).contains("QQ")){
			qq_tv.setVisibility(View.VISIBLE);
			qq_add.setVisibility(View.GONE);
		}
		if(Arrays.toString(mem_opens).contains("微博")){
			wb_tv.setVisibility(View.VISIBLE);
			wb_add.setVisibility(View.GONE);
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Leaving here means the cases below, which read the intent, are reached only for results
		// that were not cancelled.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
			//相册
			case CODE_GALLERY_REQUEST:
				Uri selectedImage =intent.getData();
				ImageUpUtils.startPhotoZoom(selectedImage,activity);
				break;
			// 相机,相机返回会多一张图片的
			case CODE_CAMERA_REQUEST:
				// The camera case ignores the intent; it takes the photo from image.jpg in the
				// external storage root and passes that file's Uri to cropping.
				File temp = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
				ImageUpUtils.startPhotoZoom(Uri.fromFile(temp),activity);
				break;
			// 裁剪图片
			case CODE_COPY_REQUEST:
				getImageToView(intent);
				break;
			// 250 is the request code onClick uses to start the phone-change screen; its result
			// brings the new number in the "phone" extra.
			case 250:
				phone=intent.getStringExtra("phone");
				phone_tv.setText(getPhone(phone));
				Toast.makeText(getActivity(),"修改成功",Toast.LENGTH_SHORT).show();
				break;
		}
	}

	/**
	 * Takes the cropped bitmap from the "data" extra, encodes it as Base64 and uploads it as a
	 * JPEG data URI. On code 200 the head URL the server returns replaces the cached user's, is
	 * loaded into head_ima and is saved locally. Nothing is sent when there are no extras or the
	 * encoding returns null.
	 */
	private void getImageToView(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			bitmap = extras.getParcelable("data");
			bitmapToBase64=ImageUpUtils.bitmapToBase64(bitmap);
			if(bitmapToBase64!=null){
				Map<String,String> params=new HashMap<String, String>();
				params.put("mem_id",mem_id);
				params.put("mem_mark",MyApplication.user.getMem_mark());
				params.put("mem_head","data:image/jpeg;base64,"+bitmapToBase64);
				params.put("sign", Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY));
				OkHttpClientManager.postAsyn(NetConfig.SETHEADIMAGE, new OkHttpClientManager.ResultCallback<HttpReturnMessege>(){
					@Override
					public void onError(Request request, Exception e) {
						//解析失败用这个
						Log.i(TAG,"SETHEADIMAGE------"+e.toString());
					}

					@Override
					public void onResponse(HttpReturnMessege response) {
						Log.i(TAG,"SETHEADIMAGE------"+response.toString());
						switch (response.getCode()){
							case 200:
								MyApplication.user.setMem_head(response.getData().getMem_head());
								Log.i(TAG,MyApplication.user.getMem_head());
								head_ima.setImageUrl(MyApplication.user.getMem_head(), imageLoader);
								MyApplication.getInstance().setLocalUser("mem_head", MyApplication.user.getMem_head());
								break;
							default:
								Log.i(TAG,response.getCode()+"");
								break;
						}
					}
				},params);
			}
		}
	}

	public static String format(String url){
		url= url.replaceAll( "//", "" ).trim();
		return url;
	}


	/**
	 * Builds both dialogs once. The nickname dialog's buttons route to onClick, while the phone
	 * dialog's buttons have their own listeners that copy the edit texts into phone and ed_code
	 * first.
	 */
	private void initDialog(){
		dialog=new Dialog(activity, R.style.dialog_defaul);
		View nameContentView= LayoutInflater.from(activity).inflate(R.layout.item_dialog_setname_layout, null);
		name_edt=(EditText) nameContentView.findViewById(R.id.item_setname_inputname_edt);
		commit_btn=(Button) nameContentView.findViewById(R.id.item_setname_commite_btn);
		commit_btn.setOnClickListener(this);
		cancle_btn=(Button) nameContentView.findViewById(R.id.item_setname_cancle_btn);
		cancle_btn.setOnClickListener(this);
		dialog.setContentView(nameContentView);
		dialog.setCanceledOnTouchOutside(true);

		//修改手机的dialog
		dialog1=new Dialog(activity, R.style.dialog_defaul);
		View phoneContentView= LayoutInflater.from(activity).inflate(R.layout.item_dialog_setphone_layout,null);
		setphone_btn = (Button) phoneContentView.findViewById(R.id.setphone_enter);
		setphone_phone = (EditText) phoneContentView.findViewById(R.id.setphone_inputUserPhone_edt);
		setphone_yan = (EditText) phoneContentView.findViewById(R.id.setphone_inputYanZheng_edt);
		setphone_huoqu = (RelativeLayout) phoneContentView.findViewById(R.id.setphone_sendMessge_rl);
		setphone_timechange = (TextView) phoneContentView.findViewById(R.id.setphone_timeChange_tv);
		//修改手机界面的确认
		setphone_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phone=setphone_phone.getText().toString();
				ed_code=setphone_yan.getText().toString();
				checkPhone();
			}
		});
		//修改手机界面的获取验证码
		setphone_huoqu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Makes a 60-second timer that ticks each second before getCode runs; getCode
				// starts it only when the number passes validation.
				count= new TimeCount(60000, 1000);
				Log.e(TAG,"SEND");
				phone=setphone_phone.getText().toString();
				getCode();
			}
		});
		dialog1.setContentView(phoneContentView);
		dialog1.setCanceledOnTouchOutside(true);
	}
	//验证码倒计时
	class TimeCount extends CountDownTimer {
		/**
		 * Drives the send-code label. Each tick shows the whole seconds left (42500 ms shows 42)
		 * and keeps the button disabled; finishing restores the label, enables the button and
		 * clears code.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			setphone_timechange.setText("发送验证码");
			setphone_huoqu.setEnabled(true);
			code=null;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			setphone_timechange.setText(millisUntilFinished /1000 + "秒后重新发送");
			setphone_huoqu.setEnabled(false);
		}
	}


	/**
	 * Handles the messages the binding listener posts through UIHandler. On SHARE_OK it appends
	 * open to mem_opens by joining the array with ", " and splitting again: ["[qq]"] plus "[微博]"
	 * gives "[qq], [微博]" and then ["[qq]", "[微博]"], while a null or empty array becomes just
	 * [open]. The result is saved locally, and iniBangDing refreshes the markers. Returns false
	 * for every message.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if(msg.what==SHARE_OK){
			Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
			Log.i(TAG,Arrays.toString(mem_opens).substring(1,Arrays.toString(mem_opens).length()-1)+","+open);
			mem_opens=(mem_opens==null||mem_opens.length==0?open
					:Arrays.toString(mem_opens).substring(1,Arrays.toString(mem_opens).length()-1)+", "+open).split(", ");
			MyApplication.getInstance().setLocalUser("mem_opens",mem_opens);
			iniBangDing();
		}
		if(msg.what==SHARE_ERR){
			Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show();
		}
		if(msg.what==SHARE_CAN){
			Toast.makeText(activity, "绑定取消", Toast.LENGTH_SHORT).show();
		}
		if(msg.what==BIND_ERR){
			Toast.makeText(activity, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// The dialog buttons are matched by reference here; the id switch below handles the row
		// views.
		if(v==commit_btn){
			// A nickname must be 1 to 12 characters long with no space. It is URL-encoded into the
			// query, and only on code 200 are the label, the cached user and the local store
			// updated and the dialog closed.
			if(name_edt.getText().length()<1|| name_edt.getText().length()>12){
				Toast.makeText(activity,"请输入1-12位的字符",Toast.LENGTH_SHORT).show();
				return;
			}
			if(name_edt.getText().toString().contains(" ")){
				Toast.makeText(activity,"昵称不能包含空格",Toast.LENGTH_SHORT).show();
				return;
			}
			OkHttpClientManager.getAsyn(NetConfig.SETNICKNAME + "?mem_id=" + MyApplication.user.getMem_id()+"&mem_nickname="+Uri.encode(name_edt.getText().toString())+"&mem_mark="+MyApplication.user.getMem_mark()+"&sign="+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					//解析失败用这个
				}
				@Override
				public void onResponse(String response) {
					Log.i(TAG,"SETNICKNAME------"+response);
					switch (ShowHttpCodeInfo.getInfo(response)) {
						case 200:
							name_tv.setText(name_edt.getText().toString());
							MyApplication.user.setMem_nickname(name_edt.getText().toString());
							MyApplication.getInstance().setLocalUser("mem_nickname",name_edt.getText().toString());
							name_edt.setText("");
							dialog.dismiss();
							break;
					}
				}
			});
		}else if(v==cancle_btn){
			if(dialog.isShowing()){
				dialog.dismiss();
			}
		}
		switch (v.getId()) {
			case R.id.data_head_setting://头像
				new Pictrue_Popwindows(getActivity(), head_ima, 2).showPopWindow() ;
				break;
			case R.id.data_name_setting://昵称
				dialog.show();
				break;
			case R.id.data_sex_setting://性别
				builder.show();
				break;
			case R.id.data_phone_setting://手机
				// Reads the phone again from the cached user. Without one the in-place binding
				// dialog opens; otherwise the change screen starts with request code 250.
				phone=MyApplication.user.getMem_phone();
				if(phone==null||phone.equals("")){
					dialog1.show();
				}else{
					Intent intent=new Intent(getActivity(), XiuGaiPhoneActivity.class);
					intent.putExtra("phone",phone);
					startActivityForResult(intent,250);
				}
				break;
			case R.id.data_qq_setting://绑定qq
				System.out.println("this is qq");
				// A visible add icon means the platform is not yet bound, as iniBangDing leaves
				// it.
				if(qq_add.getVisibility()==View.VISIBLE){
					qq = ShareSDK.getPlatform(QQ.NAME);
					qq.showUser(null);
					qq.setPlatformActionListener(mplatListener);
				}else{
					Toast.makeText(activity,"已绑定QQ",Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.data_wx_setting://绑定微信
				// WeChat also needs a network and an installed client; if either is missing the
				// method returns before the bound check.
				if(!NetWorkUtil.isNetworkAvailable(activity)){
					Toast.makeText(activity,"网络好像不太给力",Toast.LENGTH_SHORT).show();
					return;
				}
				wx = ShareSDK.getPlatform(Wechat.NAME);
				if(!wx.isClientValid()){
					Toast.makeText(activity,"请先安装微信客户端",Toast.LENGTH_SHORT).show();
					return;
				}
				if(wx_add.getVisibility()==View.VISIBLE){
					wx.showUser(null);
					wx.setPlatformActionListener(mplatListener);
				}else{
					Toast.makeText(activity,"已绑定微信",Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.data_wb_setting://绑定微博
				System.out.println("this is wb");
				if(wb_add.getVisibility()==View.VISIBLE){
					wb = ShareSDK.getPlatform(SinaWeibo.NAME);
					wb.showUser(null);
					wb.setPlatformActionListener(mplatListener);
				}else{
					Toast.makeText(activity,"已绑定微博",Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
	/**
	 * 选择性别
	 */
	private void initSelectSex(){
		// The negative button sends sex 1 and the positive sends 2; the label changes at once and
		// is set again after the server accepts.
		builder=new AlertDialog.Builder(activity);
		builder.setTitle("性别");
		builder.setMessage("请选择性别");
		builder.setNegativeButton("男", new DialogInterface.OnClickListener() {
			@Override
			public void  onClick(DialogInterface dialog, int which) {
				sex_tv.setText("男");
				setUserSex(1);
			}
		});
		builder.setPositiveButton("女", new DialogInterface.OnClickListener() {
			@Override
			public void  onClick(DialogInterface dialog, int which) {
				sex_tv.setText("女");
				setUserSex(2);
			}
		});
	}
	/**
	 * 设置性别
	 * @param sex 1 男 2 女
	 */
	private void setUserSex(final int sex){
		// Only 1 and 2 produce a path; the two queries differ only in mem_sex.
		Map<String,String> params=new HashMap<String, String>();
		String path=null;
		switch (sex) {
			case 1:
				path=NetConfig.SETSEX + "?mem_id=" + MyApplication.user.getMem_id()+"&mem_sex=1"+"&mem_mark="+MyApplication.user.getMem_mark()+"&sign="+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY);
				break;
			case 2:
				path=NetConfig.SETSEX + "?mem_id=" + MyApplication.user.getMem_id()+"&mem_sex=2"+"&mem_mark="+MyApplication.user.getMem_mark()+"&sign="+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY);
				break;
		}
		OkHttpClientManager.getAsyn(path, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				//解析失败用这个
			}
			@Override
			public void onResponse(String response) {
				// On 200 the label, the cached user and the local store all receive the word for
				// the sex, not the number that was sent.
				switch (ShowHttpCodeInfo.getInfo(response)) {
					case 200:
						if(sex==1){
							sex_tv.setText("男");
							MyApplication.user.setMem_sex("男");
							MyApplication.getInstance().setLocalUser("mem_sex","男");
						}else{
							sex_tv.setText("女");
							MyApplication.user.setMem_sex("女");
							MyApplication.getInstance().setLocalUser("mem_sex","女");
						}
						break;
				}
				Log.i(TAG,"SETSEX------"+response);
			}
		});
	}
	//手机号隐藏
	private String getPhone(String phone){
		// Masks the fourth to seventh characters, so "13812345678" becomes "138****5678"; the
		// second substring needs at least seven characters. Null or empty returns the not-bound
		// text.
		if(phone==null||phone.equals("")){
			return "未绑定手机";
		}else{
			return phone.substring(0,3)+"****"+phone.substring(7,phone.length());
		}
	}
	//检查手机
	private void checkPhone() {
		// The checks run in order: phone present, phone format valid, code typed, code requested
		// and not expired, and typed code equal to the one from the server. Only then is the
		// binding request sent; on 200 the timer stops and the new phone is cached, saved and
		// shown masked.
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(activity, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!VerificationTool.isMobileNO(phone)) {
			Toast.makeText(activity, "手机号码输入有误，请重新输入", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(ed_code)) {
			Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (code == null) {
			Toast.makeText(activity, "请先获取验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!code.equals(ed_code)) {
			Toast.makeText(activity, "验证码不正确，请重新输入", Toast.LENGTH_SHORT).show();
		} else {
			OkHttpClientManager.getAsyn(NetConfig.PHONE_AUT + "?mem_id=" + mem_id + "&mem_mark=" + MyApplication.user.getMem_mark() +"&pho_phone="+phone+"&pho_code="+ed_code+"&sign="+ Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					//解析失败用这个
				}

				@Override
				public void onResponse(String response) {
					Log.i(TAG,response);
					switch (ShowHttpCodeInfo.getInfo(response)) {
						case 200:
							count.cancel();
							MyApplication.user.setMem_phone(phone);
							MyApplication.getInstance().setLocalUser("mem_phone",phone);
							dialog1.dismiss();
							phone_tv.setText(getPhone(phone));
							Toast.makeText(activity,"绑定手机成功",Toast.LENGTH_SHORT).show();
							break;
						default:
							Log.i(TAG, ShowHttpCodeInfo.getInfo(response)+"");
							break;
					}
				}
			});
		}
	}
	//获得验证码
	private void getCode() {
		// Validates the typed phone, then requests an SMS code with the register template; this
		// sign is built from the phone instead of mem_id.
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(activity, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!VerificationTool.isMobileNO(phone)) {
			Toast.makeText(activity, "手机号码输入有误，请重新输入", Toast.LENGTH_SHORT).show();
		} else {
			// The countdown starts before the request, so the button is disabled while the reply
			// is pending.
			count.start();
			OkHttpClientManager.getAsyn(NetConfig.SENDSMS + "?pho_phone=" + phone +"&template=register"+"&sign="+ Md5Password.md5TimeSign(phone, GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					//解析失败用这个
				}
				@Override
				public void onResponse(String response) {
					int statusCode = ShowHttpCodeInfo.getInfo(response);
					switch (statusCode) {
						case 200:
							JSONObject jsonObject;
							try {
								// The code is read from data.pho_code; a parse failure leaves code
								// as it was.
								jsonObject = new JSONObject(response).getJSONObject("data");
								code = jsonObject.getString("pho_code");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							break;
						default:
							Toast.makeText(activity, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
							// onFinish is called directly to restore the label, enable the button
							// and clear code, and then cancel stops further ticks.
							count.onFinish();
							count.cancel();

							break;
					}

				}
			});

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the Volley queue created in onActivityCreated, which head_ima's image loads go
		// through.
		mQueue.stop();
	}
}
