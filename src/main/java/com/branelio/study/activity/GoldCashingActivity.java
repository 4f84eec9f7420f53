/*
 * Lets the user withdraw gold as cash at ten gold per yuan. The balance is read from
 * MyApplication.user on create and on every resume. commit() validates the yuan amount, the
 * balance and the account length, then sends a GET whose callback posts OK or ERR to the handler.
 * On OK the handler deducts the amount from the local balance, stores it on the user and in local
 * storage, and clears the form.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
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

public class GoldCashingActivity extends Activity{

	@ViewInject(R.id.goldcashing_moneyNum_edt)
	private EditText moneyNum_edt;
	
	@ViewInject(R.id.goldcashing_zhang_hao_edt)
	private EditText zhanghao_edt;
	
	@ViewInject(R.id.goldcashing_inputName_edt)
	private EditText inputName_edt;
	
	@ViewInject(R.id.goldcashing_goldNum_tv)
	private TextView goldNum_tv;
	
	@ViewInject(R.id.goldcashing_moneyNum_tv)
	private TextView moneyNum_tv;
	
	/**
	 * Balance as a decimal string of gold; parsed with Integer.parseInt in commit() and the
	 * handler, and formatted by getMoney().
	 */
	private String gold;
	private static final int OK=546;
	private static final int ERR=547;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_goldcashing_activity);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		
		gold=MyApplication.user.getMem_gold();
		goldNum_tv.setText(gold+"个");
		moneyNum_tv.setText(getMoney());
		
		// Result code 7 is set up front, so the caller receives it whenever this screen closes.
		setResult(7);
	}
	
	/**
	 * Bound to the thread that creates the activity, so handleMessage updates views there whatever
	 * thread the network callback runs on.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==OK){
				// Recomputes the deduction from the amount box at handling time: a balance of 500
				// with 20 typed gives 500 - 20*10 = 300.
				int g = Integer.parseInt(gold)-Integer.parseInt( moneyNum_edt.getText().toString())*10;
				gold = g+"";
				goldNum_tv.setText(gold+"个");
				moneyNum_tv.setText(getMoney());
				moneyNum_edt.setText("");
				inputName_edt.setText("");
				zhanghao_edt.setText("");
				MyApplication.user.setMem_gold(gold);
				MyApplication.getInstance().setLocalUser("mem_gold", gold);
				Toast.makeText(GoldCashingActivity.this, "申请成功，我们会尽快处理", Toast.LENGTH_SHORT).show();
			}
			
			if(msg.what==ERR){
				// When the server message is the parameter-validation failure, the toast tells the
				// user the name must be 2 to 5 Chinese characters; any other message is shown as
				// is.
				if(ShowHttpCodeInfo.getCode().equals("参数验证失败")){
					Toast.makeText(GoldCashingActivity.this, "姓名只支持2至5位中文字符", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(GoldCashingActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
				}
			}
		};
	};
	@Override
	public void onResume() {
		super.onResume();
		gold=MyApplication.user.getMem_gold();
		goldNum_tv.setText(gold+"个");
		moneyNum_tv.setText(getMoney());
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	// Ten gold make one yuan, so the last digit of the gold count is the tenths place.
	private String getMoney(){
		String str,str2;
		// A trailing 0 is dropped, so 500 gives 50元; otherwise the last digit becomes the tenths,
		// so 125 gives 12.5元.
		if(gold.substring(gold.length()-1).equals("0")){
			str = gold.substring(0, gold.length()-1);
		}else{
			str2=gold.substring(gold.length()-1);
			str = gold.substring(0, gold.length()-1)+"."+str2;
			// A single-digit balance yields text like .5 of length 2, so 5 becomes 0.5元.
			if(str.length()==2){
				str="0"+str;
			}
		}
		
		return str+"元";
	}

	@OnClick(R.id.head_back)
	private void back(View v){
		finish();
	}
	
	@OnClick(R.id.goldcashing_commit)
	private void commit(View v){

		if(!NetWorkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络好像不太给力",Toast.LENGTH_SHORT).show();
		}else{
			// All three fields must be non-empty before anything is parsed.
			if( moneyNum_edt.getText().length()==0
					||zhanghao_edt.getText().length()==0
					||inputName_edt.getText().length()==0){
				Toast.makeText(this, "请输入金额，账号和姓名", Toast.LENGTH_SHORT).show();
				return;
			}
			int inputgold=Integer.parseInt( moneyNum_edt.getText().toString());
			// The balance is checked before the 10-yuan minimum: 150 gold with 20 yuan typed gives
			// 150 - 200 = -50, so the shortage toast wins.
			int c=Integer.parseInt(gold)-inputgold*10;
			if(c<0){
				Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
			}else{
				if(inputgold<10){
					Toast.makeText(this, "请输入正确的金额（10元以上）", Toast.LENGTH_SHORT).show();
				}else{

					// The account must be 10 to 50 characters; the request sends wit_gold as yuan
					// times ten, URI-encodes account and name, and signs with mem_id and the time
					// sign.
					if(zhanghao_edt.getText().length()>=10
							&&zhanghao_edt.getText().length()<=50){
						OkHttpClientManager.getAsyn(
								NetConfig.GOLD_DRAW
										+ "?mem_id="
										+ MyApplication.user.getMem_id()
										+ "&mem_mark="
										+ MyApplication.user.getMem_mark()
										+ "&wit_gold="
										+ inputgold*10
										+ "&wit_account="
										+  Uri.encode(zhanghao_edt.getText().toString())
										+ "&wit_realname="
										+  Uri.encode(inputName_edt.getText().toString())
										+ "&sign="
										+ Md5Password.md5TimeSign(MyApplication.user.getMem_id(),
												GetTimeSign.getTime(),NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {

							}

							@Override
							public void onResponse(String response) {
								// Any status other than 200 is reported through ERR.
								int i=ShowHttpCodeInfo.getInfo(response);
								switch (i) {
								case 200:
									handler.sendEmptyMessage(OK);
									break;

								default:
									handler.sendEmptyMessage(ERR);
									break;
								}
							}
						});
					}else{
						Toast.makeText(this, "请输入正确支付宝账号", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}
	
}
