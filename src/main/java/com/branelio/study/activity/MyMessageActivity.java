/*
 * Shows a "my messages" screen that lists the latest stored entry of each message category in a
 * pull-to-refresh list whose rows can be swiped to reveal a delete button. onCreate builds the
 * list once through setData, binds it to an adapter, then installs the swipe menu and click
 * handlers. Both handlers read the row's title from myMessageItems and branch on it, so the title
 * strings written in setData are also the keys that choose which stored data to clear and which
 * detail screen to open. Deleting removes the row from the shared list, refreshes the adapter and
 * clears that category's stored data for the current member.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_mymessage;
import com.branelio.study.bean.FeedbackMessageItem;
import com.branelio.study.bean.GoldcoinAssistanItem;
import com.branelio.study.bean.MyMessageItem;
import com.branelio.study.bean.WithdrawNotifyItem;
import com.branelio.study.bean.XiaoZhiTuijianItem;
import com.branelio.study.common.MyApplication;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.widget.SwipeListView.PullToRefreshSwipeMenuListView;
import com.branelio.study.widget.SwipeListView.swipemenulistview.SwipeMenu;
import com.branelio.study.widget.SwipeListView.swipemenulistview.SwipeMenuCreator;
import com.branelio.study.widget.SwipeListView.swipemenulistview.SwipeMenuItem;

import java.util.ArrayList;

/**
 * 我的消息页面包含的类别有:
 * 提现通知   :WithdrawNotifyActivity
 * 意见反馈   :MessageFeedbackActivity
 * 金币助手   :GoldcoinAssistantActivity
 * 小知推荐   :XiaoZhiTuiJianActivity
 */
public class MyMessageActivity extends Activity implements PullToRefreshSwipeMenuListView.IXListViewListener {
    @ViewInject(R.id.my_message_back)
    RelativeLayout back_tab;

    @ViewInject(R.id.my_message_list_view)
    private PullToRefreshSwipeMenuListView my_message_list_view;

    /**
     * Backing list shared by reference with the adapter; setData fills it and the delete handler
     * removes from it, so its order must match the row positions on screen.
     */
    private ArrayList<MyMessageItem> myMessageItems = null;
    private ListViewAdapter_mymessage adapter = null;

    private final int XIAOZHI_TUIJIAN = 0;
    private final int WITHDRAW_NOTE = 1;
    private final int SUGESSTION_FEEDBACK = 2;
    private final int GOLDCOIN_HELPER = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_message);
        MyStatusBarManager.setBar(MyMessageActivity.this, "#2fc1b2");
        // Fills the @ViewInject fields and binds the @OnClick method; it needs the layout set
        // above to resolve the ids, and must come before my_message_list_view is used below.
        ViewUtils.inject(this);

        // Must precede the adapter's construction, because the adapter is handed the list
        // reference this call creates.
        setData();

        adapter = new ListViewAdapter_mymessage(this, myMessageItems);
        my_message_list_view.setAdapter(adapter);
        my_message_list_view.setXListViewListener(this);

        initListMenu();

    }


    /**
     * Bound by xUtils during inject; tapping the back tab closes this screen.
     */
    @OnClick({R.id.my_message_back})
    private void backPressec(View view) {
        finish();
    }


    /**
     * 将数据库中的数据显示在界面上
     */
    private void setData() {
        // A new list is created on each call, so a later call would not update an adapter already
        // holding the old list.
        myMessageItems = new ArrayList<MyMessageItem>();
        WithdrawNotifyItem withdrawNotifyItem = MyApplication.getmDBUtil().getNewWithdraw();
        FeedbackMessageItem feedbackMessageItem = MyApplication.getmDBUtil().getNewFeedback();
        GoldcoinAssistanItem goldcoinAssistanItem = MyApplication.getmDBUtil().getNewGold();
        XiaoZhiTuijianItem xiaoZhiTuijianItem = MyApplication.getmDBUtil().getNewXiaozi();
        // A category gets a row only when the database returns a latest record, in the fixed order
        // withdraw, feedback, gold coin, recommendation; for example, with only feedback and
        // recommendation stored, they become positions 0 and 1.
        if (withdrawNotifyItem != null) {
            myMessageItems.add(new MyMessageItem("提现通知", R.drawable.xiaozhi_money, withdrawNotifyItem.getMoney_num(), withdrawNotifyItem.getNotify_time()));
        }
        if (feedbackMessageItem != null) {
            myMessageItems.add(new MyMessageItem("意见反馈", R.drawable.yijian, feedbackMessageItem.getMessageContent(), feedbackMessageItem.getTime()));
        }
        if (goldcoinAssistanItem != null) {
            myMessageItems.add(new MyMessageItem("金币助手", R.drawable.xiaozhi_coin, goldcoinAssistanItem.getMoney_num(), goldcoinAssistanItem.getGoldcoin_assistant_time()));
        }
        if (xiaoZhiTuijianItem != null) {
            myMessageItems.add(new MyMessageItem("小知推荐", R.drawable.xiaozhi, xiaoZhiTuijianItem.getContent(), xiaoZhiTuijianItem.getTime()));
        }


    }

    /**
     * Pulling to refresh or load more does nothing here, so the list changes only through the
     * delete handler.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 初始化列表项删除按钮
     */
    private void initListMenu() {
        // Each row's swipe menu gets one red delete item, 70 by 60 dp, so it is the only item the
        // click listener below can receive.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // 创建侧滑菜单项
                // 删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // 设置背景
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // 设置宽度
                deleteItem.setWidth(dp2px(70));
                // 设置高度
                deleteItem.setHeight(dp2px(60));
                // 设置图片
                deleteItem.setIcon(R.drawable.delete);
                // 添加删除按钮到菜单
                menu.addMenuItem(deleteItem);
            }
        };
        my_message_list_view.setMenuCreator(creator);
        my_message_list_view.setOnMenuItemClickListener(new PullToRefreshSwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                System.out.println("delete menu tabbed");
                System.out.println("delete position" + position);
                // The list position is used directly as the index into myMessageItems, relying on
                // the list and the rows staying aligned.
                String type = myMessageItems.get(position).getTitle();
                // Integer.parseInt throws NumberFormatException if the member id is not a plain
                // integer string, before any row is removed.
                int mem_id = Integer.parseInt(MyApplication.user.getMem_id());
                //删除
                if (type.equals("提现通知")){
                    // The row is removed and the adapter notified first, so it disappears at once;
                    // the member's stored data for this category is then deleted. The three
                    // branches below follow the same steps for their own category.
                    myMessageItems.remove(position);
                    adapter.notifyDataSetChanged();
                    MyApplication.getmDBUtil().deleteWithdrawData(mem_id);
                }else if (type.equals("意见反馈")){
                    myMessageItems.remove(position);
                    adapter.notifyDataSetChanged();
                    MyApplication.getmDBUtil().deleteFeedbackData(mem_id);
                }else if (type.equals("金币助手")){
                    myMessageItems.remove(position);
                    adapter.notifyDataSetChanged();
                    MyApplication.getmDBUtil().deletGoldData(mem_id);
                }else if (type.equals("小知推荐")){
                    myMessageItems.remove(position);
                    adapter.notifyDataSetChanged();
                    MyApplication.getmDBUtil().deleteNewsData(mem_id);
                }


            }
        });

        // Both swipe callbacks are empty, so swiping itself has no side effect beyond showing the
        // menu.
        my_message_list_view.setOnSwipeListener(new PullToRefreshSwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });

        my_message_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title set in setData selects the detail screen; a title matching none of the
                // four branches opens nothing.
                String type = myMessageItems.get(position).getTitle();
                if (type.equals("提现通知")) {
                    Intent withdrawIntent = new Intent(MyMessageActivity.this, WithdrawNotifyActivity.class);
                    startActivity(withdrawIntent);
                } else if (type.equals("意见反馈")) {
                    Intent feedBackIntent = new Intent(MyMessageActivity.this, MessageFeedbackActivity.class);
                    startActivity(feedBackIntent);
                } else if (type.equals("金币助手")) {
                    Intent goldcoinIntent = new Intent(MyMessageActivity.this, GoldcoinAssistantActivity.class);
                    startActivity(goldcoinIntent);
                } else if (type.equals("小知推荐")) {
                    Intent tuijianIntent = new Intent(MyMessageActivity.this, XiaoZhiTuiJianActivity.class);
                    startActivity(tuijianIntent);
                }
            }
        });
    }

    /**
     * Converts density-independent pixels using the display density, then truncates; for example,
     * 70 dp at density 2.0 gives 140.0, returned as 140, and at density 1.5, 70 dp gives 105.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }


}
