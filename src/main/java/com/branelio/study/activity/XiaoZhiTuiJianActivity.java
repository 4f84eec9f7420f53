/*
 * Lists recommendation items for the current member, read from the local database through
 * MyApplication's DBUtil, and opens NewsActivity with an item's inf_id when its row is tapped. A
 * receiver for the "com.branelio.study.receive.tuijian" action is registered in onCreate and
 * unregistered in onDestroy. On each broadcast it queries the database again, appends the first
 * entry of the result to the list shown, scrolls to the end and shows a toast. tempTuijianData is
 * the adapter's backing list, and tuijianData holds the latest query result.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_xiaozhi_tuijian;
import com.branelio.study.bean.XiaoZhiTuijianItem;
import com.branelio.study.common.MyApplication;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.MyStatusBarManager;

import java.util.ArrayList;

public class XiaoZhiTuiJianActivity extends Activity {

    @ViewInject(R.id.listview_xiaozi_tuijian)
    private ListView listvew_xiaozi_tuijian;
    /**
     * Latest database query result; the receiver points this field at a new list on each
     * broadcast.
     */
    private ArrayList<XiaoZhiTuijianItem> tuijianData;
    /**
     * The list the adapter displays; it grows only through appends in the receiver.
     */
    private ArrayList<XiaoZhiTuijianItem> tempTuijianData;

    @ViewInject(R.id.xiaozi_tuijian_back)
    private RelativeLayout tuijan_back;
    private ListViewAdapter_xiaozhi_tuijian mAdatper;

    private ImageLoader imageLoader;

    /**
     * Request queue behind imageLoader, which the adapter uses for item images.
     */
    private RequestQueue mQueue;
    private static Context context = new XiaoZhiTuiJianActivity();
    private Receiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_xiao_zhi_tui_jian);
        MyStatusBarManager.setBar(XiaoZhiTuiJianActivity.this,"#2fc1b2");
        ViewUtils.inject(this);
        mQueue = Volley.newRequestQueue(this);
        imageLoader = new ImageLoader(mQueue, new BitmapCache());

        tuijianData = new ArrayList<XiaoZhiTuijianItem>();
        tempTuijianData = new ArrayList<XiaoZhiTuijianItem>();
        if (MyApplication.user != null) {
            tuijianData = MyApplication.getmDBUtil().getXiaoZhituijianList(Integer.parseInt(MyApplication.user.getMem_id()));
            tuijianData = MyApplication.getmDBUtil().getXiaoZhituijianList(Integer.parseInt(MyApplication.user.getMem_id()));
        }else {
            tuijianData = MyApplication.getmDBUtil().getXiaoZhituijianList(0);
            tuijianData = MyApplication.getmDBUtil().getXiaoZhituijianList(0);
        }
        // After this both fields point to the same list; once the receiver reassigns tuijianData,
        // this one stays the adapter's list.
        tempTuijianData = tuijianData;
        mAdatper = new ListViewAdapter_xiaozhi_tuijian(XiaoZhiTuiJianActivity.this, tempTuijianData, imageLoader);
        listvew_xiaozi_tuijian.setAdapter(mAdatper);
        // Opens scrolled to the last row, where the receiver also appends new items.
        listvew_xiaozi_tuijian.setSelection(tempTuijianData.size()-1);

        listvew_xiaozi_tuijian.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes tempTuijianData, the same list the adapter draws, and inf_id is
				// passed to NewsActivity as a String.
				int inf_id = tempTuijianData.get(position).getInf_id();
				System.out.println("inf_id====="+inf_id);
				Intent intent = new Intent(XiaoZhiTuiJianActivity.this,NewsActivity.class);
				intent.putExtra("inf_id",Integer.toString(inf_id));
				startActivity(intent);
			}
		});

        receiver = new Receiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.branelio.study.receive.tuijian");
        // The highest priority means this receiver gets an ordered broadcast of this action first.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(receiver, filter);
    }

    public static Context getContext() {
        return context;

    }

    @OnClick(R.id.xiaozi_tuijian_back)
    private void pressBack(View v) {
        finish();
    }
    /**
     * Inner, non-static class, so onReceive can reach the activity's lists, adapter and list view
     * directly.
     */
    class Receiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if (MyApplication.user != null) {
	            tuijianData = MyApplication.getmDBUtil().getXiaoZhituijianList(Integer.parseInt(MyApplication.user.getMem_id()));
	        } else {
	            tuijianData = MyApplication.getmDBUtil().getXiaoZhituijianList(0);
	        }

	        // Appends only the newest stored entry (the list is newest first), which assumes each
	        // broadcast adds one record; an empty stored list throws here.
	        tempTuijianData.add(tuijianData.get(0));
	        // The adapter holds tempTuijianData itself, so notifying after the append is enough to
	        // show the new row.
	        mAdatper.notifyDataSetChanged();
	        // Scrolls to the appended row at the end.
	        listvew_xiaozi_tuijian.setSelection(tempTuijianData.size()-1);
	        // Uses the application instance as the toast's context rather than the activity.
	        Toast.makeText(MyApplication.getInstance(), "接收到消息", Toast.LENGTH_SHORT).show();
		}
    	
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the registration would outlive the
        // activity and keep it referenced.
        unregisterReceiver(receiver);
    }
}
