/*
 * Shows the current member's withdrawal notifications, read from the local database through
 * DBUtil, in a list that opens scrolled to its last row. The member id is parsed from
 * MyApplication.user, or is 0 when no user is logged in. The list view, data, adapter and database
 * helper sit in public static fields and are reassigned on each onCreate. getContext returns a
 * static Context that the class creates itself.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_withdraw_notify;
import com.branelio.study.bean.WithdrawNotifyItem;
import com.branelio.study.common.MyApplication;
import com.branelio.study.sql.DBUtil;
import com.branelio.study.utils.MyStatusBarManager;

import java.util.ArrayList;

public class WithdrawNotifyActivity extends Activity {
    @ViewInject(R.id.withdraw_notify_back)
    private RelativeLayout withdraw_notify_back;
    @ViewInject(R.id.list_view_withdraw_notify)
    public static ListView withdrawListView;
    public static ArrayList<WithdrawNotifyItem> withdrawNotifyData;
    public static ListViewAdapter_withdraw_notify mAdapter;
    public static DBUtil mDBUtil;
    //1 回复成功 2 回复待定 3 申请中 4 申请失败
    public static final int WITHDRAW_SUCCESS = 1;
    public static final int WITHDRAW_CHECK_WAIT = 2;
    public static final int WITHDRAW_WAIT = 3;
    public static final int WITHDRAW_REJECTED = 4;
    private static final Context context = new WithdrawNotifyActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_withdraw_notify);
        MyStatusBarManager.setBar(WithdrawNotifyActivity.this, "#2fc1b2");
        ViewUtils.inject(this);
        // The database helper is stored in the static field, so each onCreate replaces what any
        // earlier instance set.
        mDBUtil = DBUtil.getInstance(this);

        // This empty list is replaced right away by the query result in either branch.
        withdrawNotifyData = new ArrayList<WithdrawNotifyItem>();
        if (MyApplication.user != null) {
            // The member id is parsed as an int, so a non-numeric id throws NumberFormatException.
            withdrawNotifyData = mDBUtil.getWithdrawNotifyList(Integer.parseInt(MyApplication.user.getMem_id()));
        }else {
            withdrawNotifyData = mDBUtil.getWithdrawNotifyList(0);
        }
        mAdapter = new ListViewAdapter_withdraw_notify(WithdrawNotifyActivity.this, withdrawNotifyData);
        withdrawListView.setAdapter(mAdapter);
        // Selects the last row so the list opens at its end.
        withdrawListView.setSelection(withdrawNotifyData.size() - 1);
    }

    public static Context getContext() {
        return context;
    }

    @OnClick(R.id.withdraw_notify_back)
    private void pressBack(View v) {
        finish();
    }
}
