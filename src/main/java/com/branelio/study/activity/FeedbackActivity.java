/*
 * Sends a user's written feedback to the server and keeps a local copy once the server accepts it.
 * feedback checks the network and then the trimmed length (10 to 250 characters). It posts the
 * member id, mark, text and an MD5 time sign, and on status 200 it saves the entry to the local
 * database and clears the field.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends Activity {
	
	@ViewInject(R.id.feedback_ed)
	private EditText feedback_ed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_feedback);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		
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


	@OnClick(R.id.feedback_commit)
	private void feedback(View view){
		if(!NetWorkUtil.isNetworkAvailable(FeedbackActivity.this)){	
			Toast.makeText(FeedbackActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
			return;
		}
		// Length is counted after trimming, but the untrimmed text is what gets sent and saved, so
		// surrounding spaces do not count toward the limit.
		if(feedback_ed.getText().toString().trim().length() < 10){
			Toast.makeText(FeedbackActivity.this, "抱歉，请输入10字以上的反馈意见，谢谢", Toast.LENGTH_SHORT).show();
			return;
		}
		if(feedback_ed.getText().toString().trim().length() > 250 ){
			Toast.makeText(FeedbackActivity.this, "抱歉，请输入250字内的反馈意见，谢谢", Toast.LENGTH_SHORT).show();
			return;
		}
			Map<String, String> params = new HashMap<String, String>();
			// MyApplication.user must be non-null here; unlike ExploreActivity, there is no "0"
			// fallback.
			params.put("mem_id", MyApplication.user.getMem_id());
			params.put("mem_mark", MyApplication.user.getMem_mark());
			params.put("fee_content", feedback_ed.getText().toString());
			params.put("is_img", Integer.toString(2));
			params.put("fee_img", "");
			//sign
			params.put("sign",Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY));
			
			OkHttpClientManager.postAsyn(NetConfig.FEEDBACK, new OkHttpClientManager.ResultCallback<String>() {

				@Override
				public void onError(Request request, Exception e) {
					// Any request failure shows the same toast as having no network.
					Toast.makeText(FeedbackActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onResponse(String response) {
					switch (ShowHttpCodeInfo.getInfo(response)) {
					case 200:
						//保存反馈
						Date date = new Date();
						// The local time is formatted as yyyy-MM-dd HH:mm:ss in the device's
						// default time zone.
						DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String time = format.format(date);
						// The member id is parsed as an int, so a non-numeric id throws here. The
						// entry is stored as IS_TEXT with empty image fields.
						MyApplication.getmDBUtil().insertFeedbackData(Integer.parseInt(MyApplication.user.getMem_id()), 
								MessageFeedbackActivity.IS_TEXT, "", "", feedback_ed.getText().toString(), 0, time);
						// The saved text is read from the field when the response arrives; only
						// after that is the field cleared.
						feedback_ed.setText("");
						Toast.makeText(FeedbackActivity.this, "已接受，谢谢", Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
					}
				}
			}, params);
	}
	
	@OnClick(R.id.feedback_back)
	private void fdBack(View view){
		finish();
	}
	
	
	
}
