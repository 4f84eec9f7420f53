/*
 * Shows a recharge form where the typed amount is echoed as ten times as much gold, plus a dialog
 * offered on back. Confirm opens RechargeSuccessActivity and finishes without sending any request
 * or reading the checkboxes. The dialog's pay and change-method buttons only show toasts.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.utils.MyStatusBarManager;
import com.umeng.analytics.MobclickAgent;

public class GoldRechargeActivity extends Activity implements View.OnClickListener {
	@ViewInject(R.id.goldrecharge_moneyNumber_tv)
	private TextView moneyNumber_tv;
	@ViewInject(R.id.goldrecharge_rechargeNumber_edt)
	private EditText rechargeNumber_edt;
	@ViewInject(R.id.goldrecharge_goldNumber_tv)
	private TextView goldNumber_tv;
	@ViewInject(R.id.goldrecharge_isWeinXin_cb)
	private CheckBox isWeinXin_cb;
	@ViewInject(R.id.goldrecharge_isZhiFuBao_cb)
	private CheckBox isZhiFuBao_cb;
	/**
	 * Buttons from the dialog layout; onClick tells them apart by reference.
	 */
	Button cancle,pay_btn,changePayWay_btn;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_goldrecharge_activity);
		ViewUtils.inject(this);
		MyStatusBarManager.setBar(this, "#2fc1b2");
		initDialog();
		// Updates the view injected as moneyNumber_tv on every edit: typing 15 shows 150个, and
		// clearing the box shows 0个.
		rechargeNumber_edt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				System.err.println("s" + s+ "ds");
				if (s.length()!=0) {
					int num=Integer.parseInt(s.toString());
					moneyNumber_tv.setText(num*10 + "个");
				}else {
					moneyNumber_tv.setText("0个" );
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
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
	/**
	 * Built once in onCreate and reused; tapping outside dismisses it.
	 */
	private void initDialog(){
		dialog=new Dialog(this, R.style.dialog);
		View contentView=LayoutInflater.from(this).inflate(R.layout.item_dialog_glodrechargefilde_layout, null);
		cancle=(Button) contentView.findViewById(R.id.item_goldfail_cancel_btn);
		cancle.setOnClickListener(this);
		pay_btn=(Button) contentView.findViewById(R.id.item_goldfail_pay_btn);
		pay_btn.setOnClickListener(this);
		changePayWay_btn=(Button) contentView.findViewById(R.id.item_goldfail_changePayWay_btn);
		changePayWay_btn.setOnClickListener(this);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(true);
	}

	/**
	 * Back does not close the screen; it shows the dialog, whose cancel button only dismisses it.
	 */
	@OnClick(R.id.head_back)
	public void back(View v) {
		dialog.show();

	}

	@OnClick(R.id.goldrecharge_enter)
	public void confirm(View v) {
		startActivity(new Intent(this, RechargeSuccessActivity.class));

		// Removing this screen means back from the success screen skips it.
		finish();

	}

	/**
	 * Only the three dialog buttons register this listener; cancel checks isShowing before
	 * dismissing.
	 */
	@Override
	public void onClick(View v) {
		if (v == cancle) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}else if(v==pay_btn){
			Toast.makeText(this, "支付", Toast.LENGTH_LONG).show();
		}else if(v==changePayWay_btn){
			Toast.makeText(this, "改变支付方式", Toast.LENGTH_LONG).show();
		}
		
	}
	
}
