/*
 * Builds, once, a focusable popup from the login reminder layout with two buttons. "Later" only
 * closes it; "now" closes it and opens LoginActivity. Both buttons go through dismiss, so
 * delegate.doAfterClick runs in either case, and also when the window is closed any other way.
 */
package com.branelio.study.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.branelio.study.R;
import com.branelio.study.activity.LoginActivity;

/**
 * 未登录提醒窗口
 */
public class LoginReminder {
    private PopupWindow popupWindow;
    private Context context;
    public LoginReminderDelegate delegate;

    /**
     * context is final because the "now" listener captures it. After the first build, that
     * listener keeps the first context even if later calls pass another.
     */
    public PopupWindow getPopupWindow(final Context context) {

        if (null == popupWindow) {

            View mView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_login_reminder_pop, null);
            ImageView loginNowBtn = (ImageView) mView
                    .findViewById(R.id.login_now_btn);

            ImageView loginLaterBtn = (ImageView) mView
                    .findViewById(R.id.login_later_btn);
            // 稍后登录事件

            loginLaterBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.out.println("later tabbed");

                    popupWindow.dismiss();
                }
            });
            // 立即登录事件
            loginNowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the delegate's doAfterClick runs before LoginActivity
                    // is started.
                    popupWindow.dismiss();
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    context.startActivity(loginIntent);
                }
            });

            popupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            ColorDrawable dw = new ColorDrawable(0);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // There is no null check, so delegate must be set before the first dismissal.
                    delegate.doAfterClick();
                }
            });
        }


        return popupWindow;


    }

}
