/*
 * Builds a focusable popup from the goldcoin reminder layout once; its sure button closes it. Any
 * dismissal calls delegate.doAfterClick. The window is cached in a field, so later calls return
 * the same instance and ignore the context they pass.
 */
package com.branelio.study.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.branelio.study.R;

/**
 * 金币提醒窗口
 */
public class GoldcoinReminder {
    private PopupWindow popupWindow;
    private Context context;
    public LoginReminderDelegate delegate;

    public PopupWindow getPopupWindow(Context context) {
        System.out.println("create pop 77777777777777777777");
        // Built lazily on the first call. delegate must be assigned before the window is
        // dismissed, because the dismiss listener calls it with no null check.
        if (null == popupWindow) {
            System.out.println("1111111111111111111111111111");
            View mView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_goldcoin_reminder_pop, null);
            ImageView sureButton = (ImageView) mView
                    .findViewById(R.id.sure_btn);
            // 关闭事件
            sureButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.out.println("later tabbed");

                    popupWindow.dismiss();
                }
            });


            popupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            // Color value 0 gives a fully transparent background.
            ColorDrawable dw = new ColorDrawable(0);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    delegate.doAfterClick();
                }
            });
        }


        return popupWindow;


    }
}
