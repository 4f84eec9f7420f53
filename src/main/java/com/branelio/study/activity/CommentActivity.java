/*
 * Shows the paged comments for one article, whose id comes from the "inf_id" intent extra, and
 * lets a logged-in user post a new comment. onCreate injects the views and builds the Volley image
 * loader that the list adapter uses. It then calls init, which loads page 1 through getData.
 * Pulling the header reloads page 1, and pulling the footer fetches the next page while page_now
 * is below the page count the server reported. sendPing posts a comment and, on a 200 result,
 * fetches page 1 again to replace the list. A global layout listener detects the soft keyboard and
 * pads the layout's bottom by its height, and guests who tap send get a login popup that dims the
 * window until the LoginReminderDelegate callback restores it.
 */
package com.branelio.study.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.branelio.study.R;
import com.branelio.study.adapter.ListViewAdapter_comment_1;
import com.branelio.study.bean.HttpReturnZhiXunPingLun;
import com.branelio.study.bean.ZhiXunPingLunData;
import com.branelio.study.bean.ZhiXunPingLunInfo;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.LoginReminder;
import com.branelio.study.utils.LoginReminderDelegate;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.MyStatusBarManager;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.PullToRefreshView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the pull-to-refresh listener for both ends of the list and as the login popup's
 * delegate, so the popup can report back through doAfterClick.
 */
public class CommentActivity extends Activity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener, LoginReminderDelegate {

    protected static final String TAG = "CommentActivity";

    @ViewInject(R.id.comment_pullToRefresh)
    private PullToRefreshView pullToRefreshView;


    @ViewInject(R.id.comment_list1)
    private ListView comment_list;

    @ViewInject(R.id.comment_none_tv1)
    private ImageView comment_none;

    @ViewInject(R.id.comment_enter)
    private Button button_enter;

    @ViewInject(R.id.comment_edit1)
    private EditText editText;

    @ViewInject(R.id.comment_mainlayout)
    private RelativeLayout main_layout;


    /**
     * Backing list shared with the adapter: every change to it must be followed by
     * notifyDataSetChanged on the UI thread, as getData and sendPing do.
     */
    private List<ZhiXunPingLunInfo> items_lists;
    /**
     * Holds the last page array returned by the server, overwritten by each successful fetch.
     */
    private ZhiXunPingLunInfo[] pingLunInfos;
    private ZhiXunPingLunInfo item;
    private ListViewAdapter_comment_1 adapter_comment1;

    private RequestQueue mQueue;
    private ImageLoader imageLoader;

    /**
     * page_max is the server's page count from the last fetch; page_now is the last page
     * requested, and the footer only advances while page_now is less than page_max.
     */
    private int page_max;
    private int page_now;

    /**
     * Becomes -1 when the extra is missing, and is sent to the server as is.
     */
    private int inf_id; // 文章的id
    /**
     * Read once in onCreate, so a user who logs in through the popup later keeps "0" here for list
     * fetches, while sendPing reads MyApplication.user directly.
     */
    private String mem_id;

    /**
     * isShowKeyboard remembers the last detected state, so padding is only changed on a
     * transition; keyboardHeight is measured the first time the keyboard is seen and then reused.
     */
    private boolean isShowKeyboard;
    private int keyboardHeight;


    LoginReminder reminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_comment);
        // Has to follow setContentView and come before init, because init and the listener below
        // use the injected fields.
        ViewUtils.inject(this);

        MyStatusBarManager.setBar(this, "#2fc1b2");

        inf_id = getIntent().getIntExtra("inf_id", -1);

        if (MyApplication.user != null) {
            mem_id = MyApplication.user.getMem_id();
        }else{
            mem_id = "0";
        }

        // The queue is used only by the image loader handed to the adapter; comment data goes
        // through OkHttpClientManager.
        mQueue = Volley.newRequestQueue(this);
        imageLoader = new ImageLoader(mQueue, new BitmapCache());

        reminder = new LoginReminder();

        // Runs after imageLoader is built because the adapter is constructed with it.
        init();


        // 监听键盘高度变化
        main_layout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }


    // 隐藏软键盘
    private void hideInput(View view) {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Example: root height 1920, visible frame top 72 and bottom 1920 gives a difference of 72,
     * which is under the 480 threshold, so no keyboard; with bottom 1100 the difference is 1920 -
     * 1028 = 892 > 480, so the keyboard counts as shown.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //获取当前界面可视部分
            Rect r = new Rect();
            main_layout.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = main_layout.getRootView().getHeight();
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            int heightDifference = screenHeight - (r.bottom - r.top);

            // With the numbers above and a 72 px status bar, keyboardHeight becomes 892 - 72 =
            // 820, and it stays so for the rest of the activity.
            if (keyboardHeight == 0 && heightDifference > screenHeight / 4) {
                // 获取系统statusBar的高度
                int statusBarHeight = getStatusBarHeight(CommentActivity.this);
                keyboardHeight = heightDifference - statusBarHeight;
            }

            // Only state changes call onShow/onHideKeyboard, since this listener fires on every
            // layout pass, including the ones the padding change itself causes.
            if (isShowKeyboard) {
                // 隐藏键盘时判断
                if (heightDifference <= screenHeight / 4) {
                    isShowKeyboard = false;
                    onHideKeyboard();
                }
            } else {
                // 显示键盘时判断
                if (heightDifference > screenHeight / 4) {
                    isShowKeyboard = true;
                    onShowKeyboard();
                }
            }
        }
    };

    // 键盘显示时调用
    private void onShowKeyboard() {
        // Pushes the content, including the input row, up by the measured keyboard height.
        main_layout.setPadding(0, 0, 0, keyboardHeight);
    }

    // 隐藏软键盘时调用
    private void onHideKeyboard() {
        main_layout.setPadding(0, 0, 0, 0);
    }

    /**
     * 获取系统statusBar的高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int result = 0;
        try {
            // Looks up the internal status_bar_height dimension by reflection; any failure is
            // caught and gives 0, which makes keyboardHeight the full height difference.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");

            // The field value is a resource id, turned into pixels on the next line.
            result = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(result);

        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }

        return result;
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



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // API 16 added removeOnGlobalLayoutListener; older versions only have the older name for
        // the same removal.
        if (Build.VERSION.SDK_INT < 16) {
            main_layout.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        } else {
            main_layout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    private void init() {

        items_lists = new ArrayList<ZhiXunPingLunInfo>();
        adapter_comment1 = new ListViewAdapter_comment_1(CommentActivity.this, items_lists, imageLoader);
        comment_list.setAdapter(adapter_comment1);
        page_now = 1;
        getData(page_now);

        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);

        // The caller receives result code 9 whenever this activity finishes, whether or not a
        // comment was posted.
        setResult(9);



    }

    @OnClick(R.id.comment_back)
    private void back(View view) {
        finish();
    }

    @OnClick(R.id.comment_enter)
    private void enterPing(View view) {
        // Network is checked first; only with a connection does the login state decide between
        // posting and the login popup.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
        } else {
            if (MyApplication.user != null) {

                sendPing();
                hideInput(view);

            } else {
                hideInput(view);
                showLoginPop();

            }
        }
    }

    /**
     * 发表评论，成功后重新加载第一页评论
     */
    private void sendPing() {

        // Length is checked on the trimmed text, 1 to 250 characters, but the untrimmed text is
        // what gets sent.
        if (editText.getText().toString().trim().length() < 1 || editText.getText().toString().trim().length() > 250) {
            Toast.makeText(CommentActivity.this, "请输入正确的评论（1-250字）", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("mem_id", MyApplication.user.getMem_id());
        params.put("mem_mark", MyApplication.user.getMem_mark());
        params.put("inf_id", "" + inf_id);
        params.put("inf_rev_content", editText.getText().toString());
        // The same md5TimeSign(mem_id, time, APPKEY) signature is built for every request in this
        // screen.
        params.put("sign", Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(),NetConfig.APPKEY));

        OkHttpClientManager.postAsyn(NetConfig.ZHIXUN_ADDPING, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(CommentActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response.toString());
                switch (ShowHttpCodeInfo.getInfo(response)) {
                    // Only code 200, as read by ShowHttpCodeInfo, counts as success; any other
                    // code is just logged.
                    case 200:

                        // After a successful post the first page is fetched again so the new
                        // comment shows up, and the paging starts again from it.
                        OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_PINGLUN + "?mem_id=" + MyApplication.user.getMem_id() + "&inf_id=" + inf_id
                                + "&page_id=" + 1+"&sign=" + Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(),NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {

                            // A failed reload is ignored; the list keeps what it showed before.
                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i(TAG, response.toString());
                                switch (ShowHttpCodeInfo.getInfo(response)) {
                                    case 200:
                                        Gson gson = new Gson();
                                        ZhiXunPingLunData data = gson.fromJson(response, HttpReturnZhiXunPingLun.class).getData();
                                        pingLunInfos = data.getList();
                                        page_max = data.getPages();
                                        page_now = 1;
                                        // The list is cleared only once the new page 1 has
                                        // arrived, so it never shows empty in between.
                                        items_lists.clear();
                                        for (int i = 0; i < pingLunInfos.length; i++) {
                                            item = pingLunInfos[i];
                                            // The server's add time is parsed as a long and
                                            // reformatted with style 2, the same form
                                            // onHeaderRefresh builds from seconds; a non-numeric
                                            // value would throw NumberFormatException here.
                                            item.setInf_rev_addtime(GetTimeSign.getTime(Long.parseLong(pingLunInfos[i].getInf_rev_addtime()), 2));
                                            items_lists.add(item);
                                        }
                                        adapter_comment1.notifyDataSetChanged();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });


                        // The cached review count is bumped as soon as the post succeeds, without
                        // waiting for the reload started above.
                        MyApplication.user.setMem_reviews(MyApplication.user.getMem_reviews()+1);

                        editText.setText("");
                        // Hides the empty-state image, since at least one comment now exists.
                        comment_none.setVisibility(View.GONE);
                        break;
                    default:
                        Log.i(TAG, response.toString());
                        break;
                }

            }
        }, params);
    }

    /**
     * Fetches one page with the mem_id captured in onCreate; page 1 means the list is rebuilt, any
     * other page appends.
     */
    private void getData(int page) {

        // Page 1 clears before the request, so a failed refresh leaves the list empty and says
        // so; later pages append to what is already shown.
        if (page == 1) {
            items_lists.clear();
            adapter_comment1.notifyDataSetChanged();
        }
        OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_PINGLUN + "?mem_id=" + mem_id + "&inf_id=" + inf_id + "&page_id=" + page+"&sign=" + Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(),NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(CommentActivity.this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response.toString());
                switch (ShowHttpCodeInfo.getInfo(response)) {
                    case 200:
                        Gson gson = new Gson();
                        ZhiXunPingLunData data = gson.fromJson(response, HttpReturnZhiXunPingLun.class).getData();
                        pingLunInfos = data.getList();
                        page_max = data.getPages();
                        // Debug output of the item count and the page count.
                        System.out.println("============" + pingLunInfos.length);
                        System.out.println("------------" + page_max);

                        // A 200 result only ever hides the placeholder; an empty page leaves its
                        // visibility unchanged.
                        if (pingLunInfos.length > 0)
                            comment_none.setVisibility(View.GONE);
                        for (int i = 0; i < pingLunInfos.length; i++) {
                            item = pingLunInfos[i];
                            item.setInf_rev_addtime(GetTimeSign.getTime(Long.parseLong(pingLunInfos[i].getInf_rev_addtime()), 2));
                            items_lists.add(item);
                        }
                        adapter_comment1.notifyDataSetChanged();
                        break;
                    default:
                        // Any non-200 result shows the empty-state image, whichever page was asked
                        // for.
                        comment_none.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
        } else {
            // Example with page_max 3: pulls move page_now from 1 to 2, then to 3, and the next
            // pull shows the no-more toast.
            if (page_now < page_max) {
                // page_now advances before the request, so it counts pages requested, not pages
                // received.
                page_now++;

                getData(page_now);

                // The footer spinner is closed after 600 ms whatever the request's outcome,
                // without waiting for data.
                pullToRefreshView.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        pullToRefreshView.onFooterRefreshComplete();
                    }
                }, 600);

            } else {
                Toast.makeText(this, "没有更多评论了", Toast.LENGTH_SHORT).show();
                pullToRefreshView.onFooterRefreshComplete();
            }
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络好像不太给力", Toast.LENGTH_SHORT).show();
        } else {
            // The reload itself is delayed 600 ms; the header then shows the current time, in
            // seconds, formatted with style 2.
            pullToRefreshView.postDelayed(new Runnable() {

                @Override
                public void run() {

                    // Resetting page_now here keeps footer paging in step with the fresh first
                    // page.
                    page_now = 1;
                    getData(1);
                    pullToRefreshView.onHeaderRefreshComplete(GetTimeSign.getTime(System.currentTimeMillis() / 1000, 2));
                }
            }, 600);
        }


    }


    /**
     * Called back by the login reminder through the delegate set in showLoginPop; restores the
     * opacity that showLoginPop lowered.
     */
    @Override
    public void doAfterClick() {
        backgroundAlpha(1f);
    }



    /**
     * showLoginPop:(显示登录框). <br/>
     */
    public void showLoginPop(){
        // The delegate is set before the popup is shown, so its callback reaches this activity.
        reminder.delegate = this;
        PopupWindow loginPop = reminder.getPopupWindow(this);
        loginPop.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * backgroundAlpha:(透明度同意调节). <br/>
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha dims the whole activity behind the popup, not just one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }


}
