/*
 * Changes the signed-in user's bound phone number in two steps on one screen. First the user
 * requests an SMS code for the current number and enters it; then the user types a new number,
 * requests a code for it and confirms. The steps share the `code` field, which holds the code from
 * the latest send reply, and the `count` timer, which each send handler replaces. The bottom
 * button's text decides which step's handler runs. When the final request returns 200, the new
 * number is saved to the application user and local storage, and is handed back to the caller as
 * the "phone" result extra.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.branelio.study.utils.VerificationTool;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 修改电话号码页面
 * @FileName XiuGaiPhoneActivity.java
 */
public class XiuGaiPhoneActivity extends Activity {
    private static final String TAG = "XiuGaiPhoneActivity";
    @ViewInject(R.id.bind_layout)//第二个界面
    private LinearLayout bind_layout;
    @ViewInject(R.id.bind_PassLayout)//第一个界面
    private RelativeLayout pass_layout;
    @ViewInject(R.id.bind_inputYanZheng_edt1)//第一个界面的验证码编辑框
    private EditText inputCode_old;
    @ViewInject(R.id.bind_inputYanZheng_edt)//第二个界面的验证码编辑框
    private EditText inputCode_edt;
    @ViewInject(R.id.bind_inputUserPhone_edt)//第二个界面的电话编辑框
    private EditText inputUserPhone_edt;
    @ViewInject(R.id.bind_timeChange_tv)///重新获取验证码
    private TextView timeChange_tv;
    @ViewInject(R.id.bind_timeChange_code_tv)///重新获取验证码
    private TextView timeChange_tv1;
    @ViewInject(R.id.bind_sendMessge_rl)///重新获取验证码
    private RelativeLayout sendMessge_rl;
    @ViewInject(R.id.bind_sendMessge_code_rl)///重新获取验证码
    private RelativeLayout sendMessge_rl1;
    @ViewInject(R.id.bind_phone_now)///当前绑定的手机号
    private TextView phone_now_tv;
    @ViewInject(R.id.bind_enter)///下一步/确认按钮
    private Button bind_enter;

    /**
     * Countdown for whichever send button was last tapped; assigned only in sendMessge1 and
     * sendMessge, each tap creating a new timer, while bindBack, next and enter reuse it.
     */
    private TimeCount count;
    /**
     * Step counter: 1 while the current-number page is shown, 2 on the new-number page; next
     * raises it and bindBack lowers it.
     */
    private int indicator = 1;//判断是那个页面
    /**
     * code is the verification code parsed from the latest successful send reply and is compared
     * locally with the user's input; it is set to null after a step passes, so a code from step
     * one cannot confirm step two.
     */
    private String code, phone, user_code, phone_new;
    private Intent intent;
    /**
     * is_resend is set to true by TimeCount.onFinish.
     */
    private boolean is_resend = false, resend_state = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bind_phone);

        // Must run after setContentView so the @ViewInject fields and @OnClick handlers are bound
        // before init touches the views.
        ViewUtils.inject(this);
        MyStatusBarManager.setBar(this, "#2fc1b2");
        // Kept as a field because enter reuses this same Intent to carry the new number back
        // through setResult.
        intent = getIntent();
        phone = intent.getStringExtra("phone");
        init();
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
     * Starts on the first page, showing the masked current number, with the button in its "下一步"
     * state.
     */
    private void init() {
        phone_now_tv.setText(getPhone(phone));
        bind_layout.setVisibility(View.GONE);
        pass_layout.setVisibility(View.VISIBLE);
        bind_enter.setText("下一步");
    }

    /***
     * 返回
     */
    @OnClick(R.id.ll_comment_back)
    private void bindBack(View v) {
        // On the second page, back returns to the first page instead of closing the screen.
        if (indicator == 1) {
            finish();
        } else {
            indicator--;
            bind_layout.setVisibility(View.GONE);
            pass_layout.setVisibility(View.VISIBLE);
            timeChange_tv1.setText("获取验证码");
            // Calling onFinish directly only runs its reset of text and button; unlike cancel it
            // does not stop the countdown.
            count.onFinish();
            bind_enter.setText("下一步");
        }
    }

    /***
     * 下一步/确认……判断是那个步骤
     */
    @OnClick(R.id.bind_enter)
    private void bind_next(View v) {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button text is the step selector, so these strings must match exactly the ones set
        // in init, next and bindBack.
        if (bind_enter.getText().toString().equals("下一步")) {
            next();
        } else if (bind_enter.getText().toString().equals("确认")) {
            enter();
        }
    }

    /**
     * Checks run in order: new number present, number format, code present, a code has been sent,
     * code matches; the first failure shows its toast and no request is made.
     */
    private void enter() {
        phone_new = inputUserPhone_edt.getText().toString();
        user_code = inputCode_edt.getText().toString();
        if (TextUtils.isEmpty(phone_new)) {
            Toast.makeText(XiuGaiPhoneActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!VerificationTool.isMobileNO(phone_new)) {
            Toast.makeText(XiuGaiPhoneActivity.this, "手机号码输入有误，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(user_code)) {
            Toast.makeText(XiuGaiPhoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (code == null) {
            Toast.makeText(XiuGaiPhoneActivity.this, "请先获取验证码", Toast.LENGTH_SHORT).show();
        } else if (!code.equals(user_code)) {
            Toast.makeText(XiuGaiPhoneActivity.this, "验证码不正确，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            // The sign is an MD5 helper over mem_id, the current time and the app key; the new
            // number and the entered code travel as query parameters.
            OkHttpClientManager.getAsyn(NetConfig.PHONE_NEW + "?mem_id=" + MyApplication.user.getMem_id() + "&mem_mark=" +
                    MyApplication.user.getMem_mark() + "&pho_phone=" + phone_new + "&pho_code=" + user_code + "&sign=" +
                    Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY),
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(XiuGaiPhoneActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i(TAG, response);
                            // Only status 200 completes the change; any other status is logged and
                            // the user stays on the page.
                            switch (ShowHttpCodeInfo.getInfo(response)) {
                                case 200:
                                    MyApplication.user.setMem_phone(phone_new);
                                    MyApplication.getInstance().setLocalUser("mem_phone", phone_new);
                                    // Stops the countdown before finishing so its ticks no longer
                                    // update this screen.
                                    count.cancel();
                                    code = null;
                                    intent.putExtra("phone", phone_new);
                                    XiuGaiPhoneActivity.this.setResult(RESULT_OK, intent);
                                    finish();
                                    break;
                                default:
                                    Log.i(TAG, "" + ShowHttpCodeInfo.getInfo(response));
                                    break;
                            }
                        }
                    }
            );

        }
    }

    /**
     * Second-page check: the input must equal the code sent to the current number.
     */
    private void next() {
        user_code = inputCode_old.getText().toString();
        if (code == null) {
            Toast.makeText(XiuGaiPhoneActivity.this, "请先获取验证码", Toast.LENGTH_SHORT).show();
        } else if (!code.equals(user_code)) {
            Toast.makeText(XiuGaiPhoneActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
        } else {
            bind_layout.setVisibility(View.VISIBLE);
            pass_layout.setVisibility(View.GONE);
            // Cleared so the new number needs its own freshly sent code before enter can succeed.
            code = null;
            count.cancel();
            indicator++;
            bind_enter.setText("确认");
        }
    }

    /***
     * 通过手机号转换为123****5678
     */
    private String getPhone(String pho) {

        // Keeps the first three characters and everything from index 7 on, e.g. "13812345678"
        // gives "138" + "****" + "5678" = "138****5678"; null or empty gives "未绑定手机".
        return pho == null || pho.equals("") ? "未绑定手机" : pho.substring(0, 3) + "****" + pho.substring(7, pho.length());
    }

    /***
     * 发送第一个验证码
     */
    @OnClick(R.id.bind_sendMessge_code_rl)
    private void sendMessge1(View v) {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
            return;
        }
        // 59000 ms with 1000 ms ticks, so the label counts down from about 59 seconds; this timer
        // starts only after a 200 reply, whereas the second handler starts its timer before
        // sending.
        count = new TimeCount(59000, 1000, sendMessge_rl1, timeChange_tv1);
        // Uses template=verify for the current number; the sign is computed over that number, the
        // time and the app key.
        OkHttpClientManager.getAsyn(NetConfig.SENDSMS + "?pho_phone=" + phone + "&template=verify&sign="
                        + Md5Password.md5TimeSign(phone, GetTimeSign.getTime(), NetConfig.APPKEY),
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, response);
                        int s = ShowHttpCodeInfo.getInfo(response);
                        switch (s) {
                            case 200:
                                count.start();
                                try {
                                    // The code is read from data.pho_code; if parsing throws, code
                                    // keeps its previous value.
                                    JSONObject json = new JSONObject(response);
                                    JSONObject json2 = json.getJSONObject("data");
                                    code = json2.getString("pho_code");
                                    System.out.println(code);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                // On any non-200 status, shows the message from
                                // ShowHttpCodeInfo.getCode() and resets the send button.
                                Toast.makeText(XiuGaiPhoneActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
                                count.onFinish();
                                count.cancel();
                                break;
                        }
                    }
                });
    }

    /***
     * 发送第二个验证码
     */
    @OnClick(R.id.bind_sendMessge_rl)
    private void sendMessge(View v) {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
            return;
        }
        // A 60-second timer; it is created before validation, but it only starts when the number
        // passes.
        count = new TimeCount(60000, 1000, sendMessge_rl, timeChange_tv);
        Log.e(TAG, "SEND");
        phone_new = inputUserPhone_edt.getText().toString();
        // If the number is empty or malformed, only a toast appears: no request is sent and the
        // countdown is not started.
        if (TextUtils.isEmpty(phone_new)) {
            Toast.makeText(XiuGaiPhoneActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!VerificationTool.isMobileNO(phone_new)) {
            Toast.makeText(XiuGaiPhoneActivity.this, "手机号码输入有误，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            count.start();
            // Uses template=register for the new number, signed over the new number instead of the
            // current one.
            OkHttpClientManager.getAsyn(NetConfig.SENDSMS + "?pho_phone=" + phone_new + "&template=register&sign="
                            + Md5Password.md5TimeSign(phone_new, GetTimeSign.getTime(), NetConfig.APPKEY),
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i(TAG, response);
                            int s = ShowHttpCodeInfo.getInfo(response);
                            switch (s) {
                                case 200:
                                    try {
                                        JSONObject json = new JSONObject(response);
                                        JSONObject json2 = json.getJSONObject("data");
                                        // Overwrites code, so enter compares the input with the
                                        // code sent to the new number.
                                        code = json2.getString("pho_code");
                                        System.out.println(code);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    Toast.makeText(XiuGaiPhoneActivity.this, ShowHttpCodeInfo.getCode(), Toast.LENGTH_SHORT).show();
                                    // Resets the label and button, then cancels the countdown that
                                    // was started before the request.
                                    count.onFinish();
                                    count.cancel();
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Countdown tied to one send button and its label: while it runs, the button is disabled and
     * the remaining seconds are shown; when it finishes, the prompt text comes back and the button
     * is enabled again.
     */
    class TimeCount extends CountDownTimer {
        private RelativeLayout sendMessge;
        private TextView timeChange;

        public TimeCount(long millisInFuture, long countDownInterval, RelativeLayout sendMessge, TextView timeChange) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            this.sendMessge = sendMessge;
            this.timeChange = timeChange;
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // This text differs from "获取验证码", which bindBack sets on the first page's label.
            timeChange.setText("发送验证码");
            is_resend = true;
            sendMessge.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (is_resend) {
                // Whole seconds come from integer division, e.g. 42500 ms left shows "42秒后重新获取".
                timeChange.setText(millisUntilFinished / 1000 + "秒后重新获取");
                // Disabled again on every tick, so the button stays locked until onFinish runs.
                sendMessge.setEnabled(false);
            } else {
                timeChange.setText(millisUntilFinished / 1000 + "秒后重新获取");
                sendMessge.setEnabled(false);
            }
        }
    }

}
