/*
 * Sets an activity's status-bar color. From KitKat on, it first makes the bar translucent, then
 * tints it through SystemBarTintManager.
 */
package com.branelio.study.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 更改statusBar的背景色
 */
public class MyStatusBarManager {
    /**
     * 设置状态栏
     * @param mActivity Activity
     * @param color 颜色
     */
    public static void setBar(Activity mActivity, String color){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(mActivity);

        tintManager.setStatusBarTintEnabled(true);
        // color must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise it
        // throws IllegalArgumentException.
        tintManager.setStatusBarTintColor(Color.parseColor(color));

    }
}
