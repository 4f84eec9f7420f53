/*
 * Builds the home page: a banner carousel, two grids and a paged news list with ads mixed into it.
 * onCreate registers three broadcast receivers, onCreateView binds the views, and
 * onActivityCreated takes cached lists from the host ContainerActivity's bundle and requests only
 * the sections that bundle lacks; initView then attaches adapters to those shared lists. Each
 * request is an async GET signed from mem_id, the current time and the app key, and each callback
 * refills its list in place and notifies the adapter holding it. Pulling down reloads every
 * section from page one, and pulling up appends the next news page.
 */
package com.branelio.study.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.branelio.study.R;
import com.branelio.study.activity.AdvertisingActivity;
import com.branelio.study.activity.CeHuaInfoActivity;
import com.branelio.study.activity.CeHuaWebActivity;
import com.branelio.study.activity.ContainerActivity;
import com.branelio.study.activity.NewsActivity;
import com.branelio.study.activity.ReMenActivity;
import com.branelio.study.activity.WangQiActivity;
import com.branelio.study.adapter.BannerAdapter;
import com.branelio.study.adapter.GridViewAdapter_re;
import com.branelio.study.adapter.GridViewAdapter_te;
import com.branelio.study.adapter.ListViewAdapter_zi;
import com.branelio.study.bean.Banner;
import com.branelio.study.bean.CeHuaItem;
import com.branelio.study.bean.HttpReturnCeHua;
import com.branelio.study.bean.HttpReturnHotList;
import com.branelio.study.bean.HttpReturnReMen;
import com.branelio.study.bean.HttpReturnTop;
import com.branelio.study.bean.ReMenZhuanTi_mini;
import com.branelio.study.bean.ZhiXunListAd;
import com.branelio.study.bean.ZhiXunListInfo;
import com.branelio.study.bean.ZhiXunListItem;
import com.branelio.study.bean.ZhiXunTop;
import com.branelio.study.bean.ZhiXunTopAds;
import com.branelio.study.common.MyApplication;
import com.branelio.study.common.User;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.NetWorkUtil;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.BannerView;
import com.branelio.study.widget.MyListView;
import com.branelio.study.widget.PullToRefreshView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The fragment is its own listener for banner clicks, both pull directions and the two clickable
 * header views. Its lists are created once and then cleared and refilled in place, because the
 * adapters keep the list objects they were given in initView.
 */
public class MainPageFragment extends Fragment implements BannerAdapter.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {

    private static final String TAG = "ContainerActivity";
    private BannerView mBannerView;
    private List<Banner> mData;
    private BannerAdapter mAdapter;
    private GridView main_te, main_re;
    private MyListView main_zi;
    private List<CeHuaItem> te_list;
    private List<ReMenZhuanTi_mini> re_list;
    private List<ZhiXunListInfo> zi_list;
    private GridViewAdapter_te gridViewAdapter_te;
    private GridViewAdapter_re gridViewAdapter_re;
    private ListViewAdapter_zi listViewAdapter_zi;
    private Context context;
    private PullToRefreshView mPullToRefreshView;
    private RequestQueue mQueue;
    private ImageLoader imageLoader;
    private ZhiXunTop[] tops;
    private Bundle data;
    private TextView banner_title;
    /**
     * Chooses how getData_zi merges a response. True (set by a header refresh) replaces zi_list
     * and the text and image ads; false (set by a footer load) appends the new page to what is
     * already loaded.
     */
    private boolean REFRESHING_LOADMORE = true;
    /**
     * Values of ab_type and Banner type, shared by banner clicks and the text-ad click: 1 opens
     * the URL in AdvertisingActivity, while 2 and 3 both hand it to an ACTION_VIEW intent.
     */
    private final int OPEN_INSIDE = 1, OPEN_OUTSIDE = 2, DOWNLOAD = 3;
    private LinearLayout main_layout;
    private PopupWindow netPopup;
    private SharedPreferences cehua_sp;
    private SharedPreferences zhuanti_sp;
    private SharedPreferences.Editor zhuanti_editor;
    private SharedPreferences.Editor cehua_editor;
    private User user;
    private String mem_id;
    private LinearLayout advertise_banner;

    private NetworkImageView ad_image;
    private TextView ad_title,ad_content;
    private LinearLayout main_re_wang_qi;
    private ZhiXunListAd img_ad;
    private ZhiXunListAd not_img_ad;
    private List<ZhiXunListAd> zhixun_ads;
    private ZhiXunTopAds top_ad_list;

    private List<ZhiXunTop> top_lists;
    private ZhiXunTopAds topAds;
    /**
     * Bundle keys used both for the host activity's cached data and for this fragment's saved
     * state, so the two bundles have the same layout.
     */
    private static final String TOP = "tops";
    private static final String CEHUA = "ceHuas";
    private static final String ZHUANTI = "zhuanTis";
    private static final String ZHIXUN = "zhiXuns";
    private static final String ADS = "ads";

    private static final String TOP_ADS = "topads";
    private Receiver receiver;
    private List<ZhiXunListItem> list_view_data;

    private MyBroadCastReceiver myReceiver;
    private ScrollView scrollView;
    private PinglunChangeReceiver commentReceiver;
    private View view;
    /**
     * page_max comes from the last news response (or the host bundle), and page_now is the last
     * page requested; a footer load stops once they are equal.
     */
    private int page_max = 1;
    private int page_now = 1;


    /**
     * Message codes: 2456 clears the banner title, 2457 shows msg.obj as the title, and 2321
     * re-measures the horizontal grid and notifies every adapter plus the banner view, as
     * onViewStateRestored does after restoring lists.
     */
    public Handler handler_main = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 2456) {
                banner_title.setText("");
            }
            if (msg.what == 2457) {
                banner_title.setText(msg.obj.toString());
            }

            if (msg.what == 2321) {
                setCeHuaWidth();
                gridViewAdapter_re.notifyDataSetChanged();
                gridViewAdapter_te.notifyDataSetChanged();
                listViewAdapter_zi.notifyDataSetChanged();
                mBannerView.notifyDataSetChanged();
            }
        }

        ;
    };

    /**
     * Exposes the handler so other code can post the title and refresh messages listed above.
     */
    public Handler getHandler_main(){
        return handler_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The receivers are created and registered here, before any view exists, and unregistered
        // in onDestroy. Their callbacks touch views and adapters, so a broadcast arriving before
        // initView has run would find those fields still null.
        receiver = new Receiver();

        myReceiver = new MyBroadCastReceiver();

        commentReceiver = new PinglunChangeReceiver();

        list_view_data = new ArrayList<>();

        IntentFilter filter = new IntentFilter();
        // The same filter object first registers the title receiver locally; the refresh action is
        // then added, so the receiver registered on the activity matches both actions.
        filter.addAction(BannerView.CHANGE_TITLE_ACTION);
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).
                registerReceiver(myReceiver, filter);

        filter.addAction("com.branelio.study.receive.refresh");
        // Maximum priority only affects ordered broadcasts, where it puts this receiver ahead of
        // others for the same action.
        filter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(receiver, filter);

        IntentFilter changeCommnetNumIt = new IntentFilter();
        changeCommnetNumIt.addAction(NewsActivity.CHANGE_PINGLUN_NUM_ACTION);
        changeCommnetNumIt.setPriority(Integer.MAX_VALUE); //设置最高优先级
        LocalBroadcastManager.getInstance(MyApplication.getInstance())
                .registerReceiver(commentReceiver, changeCommnetNumIt);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binds the views only; adapters, listeners that use data, and the network popup are set
        // up later in initView, once context and the lists exist.
        View view = inflater.inflate(R.layout.fragment_mainpage, container, false);
        mBannerView = (BannerView) view.findViewById(R.id.main_banner);
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh_view);
        main_te = (GridView) view.findViewById(R.id.main_te);
        main_re = (GridView) view.findViewById(R.id.main_re);
        main_zi = (MyListView) view.findViewById(R.id.main_zi);
        banner_title = (TextView) view.findViewById(R.id.main_banner_title);
        main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
        main_re_wang_qi = (LinearLayout) view.findViewById(R.id.main_re_wang_qi);
        // Both header views route to onClick, which branches on the view id.
        main_re_wang_qi.setOnClickListener(this);
        advertise_banner = (LinearLayout) view.findViewById(R.id.advertise_banner);
        advertise_banner.setOnClickListener(this);
        ad_image = (NetworkImageView) view.findViewById(R.id.zhixun_ad_img);
        // The placeholder image is shown while the text ad's image loads and again if loading
        // fails.
        ad_image.setDefaultImageResId(R.drawable.list_img);
        ad_image.setErrorImageResId(R.drawable.list_img);
        ad_title = (TextView) view.findViewById(R.id.title);
        ad_content = (TextView) view.findViewById(R.id.ad_content);
        scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // Two preference files keep, per item id, the item count last seen when the user opened
        // it; the click handlers write them and zhuantiSort reads them to rank updated topics
        // first.
        cehua_sp = context.getSharedPreferences("cehua_plot_num", Context.MODE_PRIVATE);
        cehua_editor = cehua_sp.edit();
        zhuanti_sp = context.getSharedPreferences("zhuanti_num", Context.MODE_PRIVATE);
        zhuanti_editor = zhuanti_sp.edit();

        //判断是否登录，并将用户mem_id从user中取出，未登录则改为"0"

        user = MyApplication.user;
        // A signed-out user is sent as mem_id "0" in every request URL and signature.
        if (user == null) {
            mem_id = "0";
        } else {
            mem_id = user.getMem_id() + "";
        }
        // The push client id is stored on the application when available; otherwise the
        // no-argument setCid is used.
        String cid = PushManager.getInstance().getClientid(context);
        if (cid != null) {
            MyApplication.getInstance().setCid(cid);
        } else {
            MyApplication.getInstance().setCid();//若为空则设置默认shebeiid
        }


        //volley固定写法
        mQueue = Volley.newRequestQueue(context);
        // One Volley queue and image loader serve both grids and the list; setAdData later builds
        // a second loader on the same queue.
        imageLoader = new ImageLoader(mQueue, new BitmapCache());
        // The host must be a ContainerActivity, as the cast fails otherwise. Its bundle holds
        // lists fetched before this fragment was created.
        data = ((ContainerActivity) context).getData();
        if (data != null) {
            top_lists = data.getParcelableArrayList(TOP);
            te_list = data.getParcelableArrayList(CEHUA);
            re_list = data.getParcelableArrayList(ZHUANTI);
            zi_list = data.getParcelableArrayList(ZHIXUN);
            zhixun_ads = data.getParcelableArrayList(ADS);
            top_ad_list = data.getParcelable(TOP_ADS);
            page_max = data.getInt("page_max");
            // An absent or empty ad list is replaced by an empty one so setAdData can loop over
            // it, and the text-ad strip is hidden.
            if (zhixun_ads == null || zhixun_ads.size() == 0){
                zhixun_ads = new ArrayList<>();
                advertise_banner.setVisibility(View.GONE);
            }
            // getData starts requests only for sections missing from the bundle; setAdData then
            // merges the cached news and ads into list_view_data before initView gives that list
            // to the adapter.
            getData();
            setAdData();

        }

        // initView also runs when the bundle is null; then nothing is requested here, the grids
        // show placeholders and the list stays empty until a refresh.
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Banner items are saved only after a successful banner response has filled tops. A null
        // first element (or none) is treated the same as having no data.
        if (tops != null && tops.length != 0 && tops[0] != null) {
            // The banner list is rebuilt from the raw tops array, so the saved banners are those
            // of the last successful banner response.
            top_lists = new ArrayList<ZhiXunTop>();
            for (int i = 0; i < tops.length; i++) {
                top_lists.add(tops[i]);
            }
            outState.putParcelableArrayList(TOP, (ArrayList<? extends Parcelable>) top_lists);
        }
        // Every list in this class is only ever assigned an ArrayList, built here or read back
        // with getParcelableArrayList, so these casts succeed; a null list is stored as null.
        outState.putParcelableArrayList(CEHUA, (ArrayList<? extends Parcelable>) te_list);
        outState.putParcelableArrayList(ZHUANTI, (ArrayList<? extends Parcelable>) re_list);
        outState.putParcelableArrayList(ZHIXUN, (ArrayList<? extends Parcelable>) zi_list);
        outState.putParcelable(TOP_ADS, top_ad_list);
        outState.putParcelableArrayList(ADS, (ArrayList<? extends Parcelable>) zhixun_ads);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);
        // Counts how many of the four main keys read back as non-null; restoring happens only when
        // all four do.
        int i = 0;

        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelableArray(TOP) != null) {
                i++;
            }
            if (savedInstanceState.getParcelableArray(CEHUA) != null) {
                i++;
            }
            if (savedInstanceState.getParcelableArray(ZHUANTI) != null) {
                i++;
            }
            if (savedInstanceState.getParcelableArray(ZHIXUN) != null) {
                i++;
            }
            if (i == 4) {

                top_lists = savedInstanceState.getParcelableArrayList(TOP);
                te_list = savedInstanceState.getParcelableArrayList(CEHUA);
                re_list = savedInstanceState.getParcelableArrayList(ZHUANTI);
                zi_list = savedInstanceState.getParcelableArrayList(ZHIXUN);
                top_ad_list = savedInstanceState.getParcelable(TOP_ADS);
                zhixun_ads = savedInstanceState.getParcelableArrayList(ADS);
                // The restored lists are new objects, so the banner list is rebuilt and message
                // 2321 asks the adapters to redraw.
                setBannerData();
                handler_main.sendEmptyMessage(2321);
            }

        }

    }

    /**
     * Fills any missing list with placeholders, builds the four adapters on the shared lists,
     * attaches click and pull listeners and creates the offline popup. Must run after
     * onActivityCreated has set context and the lists, since the adapters capture those objects.
     */
    private void initView() {
        setData_re();

        gridViewAdapter_re = new GridViewAdapter_re(context, re_list, imageLoader);
        System.out.print("0000000000000000000000000000" + main_re);
        main_re.setAdapter(gridViewAdapter_re);

        main_re.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //判断网络连接
                if (!NetWorkUtil.isNetworkAvailable(context)) {
                    // Offline taps show the popup centred over the page and dim the window; the
                    // popup's dismiss listener restores the brightness.
                    netPopup.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
                    backgroundAlpha(0.5f);
                } else {
                    MobclickAgent.onEvent(context, "specialRead");//友盟事件
                    Intent intent = new Intent(context, ReMenActivity.class);
                    // Position indexes re_list directly, the same list the grid adapter shows, and
                    // the activity is started only when that list has items.
                    if (re_list.size() != 0) {
                        //隐藏更新标志
                        ImageView update = (ImageView) view.findViewById(R.id.is_update_label);
                        update.setVisibility(View.GONE);
                        // Records the topic's current count as seen, so zhuantiSort no longer
                        // ranks it as updated on the next onResume.
                        zhuanti_editor.putInt("zhuanti_num" + re_list.get(position).getThe_id()
                                , re_list.get(position).getThe_num());
                        zhuanti_editor.commit();
                        intent.putExtra("the_id", re_list.get(position).getThe_id());

                    startActivity(intent);
                    }
                }
            }

        });
        setData_te();
        gridViewAdapter_te = new GridViewAdapter_te(context, te_list, imageLoader);
        main_te.setAdapter(gridViewAdapter_te);
        main_te.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!NetWorkUtil.isNetworkAvailable(context)) {
                    netPopup.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
                    backgroundAlpha(0.5f);
                } else {
                    //若有绑定内容，进行下列操作
                    if (te_list.size() != 0) {

                        // Records the item's plot_num as seen under its plot_id, in the same way
                        // as topics.
                        cehua_editor.putInt("cehua_plot_num" + te_list.get(position).getPlot_id()
                                , te_list.get(position).getPlot_num());
                        cehua_editor.commit();

                        //隐藏更新标志
                        ImageView update = (ImageView) view.findViewById(R.id.cehua_update_label);
                        update.setVisibility(View.GONE);

                        // Plot type "1" opens the native detail page and "2" opens a web page by
                        // URL. The demo items have no type and match neither, so tapping one does
                        // nothing.
                        if ("1".equals(te_list.get(position).getPlot_type())) {
                            Intent intent = new Intent(MainPageFragment.this.context, CeHuaInfoActivity.class);
                            //设置intent传出的plot_title
                            intent.putExtra("plot_title", te_list.get(position).getPlot_title());
                            intent.putExtra("plot_id", te_list.get(position).getPlot_id());
                            startActivity(intent);
                        } else if ("2".equals(te_list.get(position).getPlot_type())) {
                            Intent intent = new Intent(context, CeHuaWebActivity.class);
                            intent.putExtra("plot_title", te_list.get(position).getPlot_title());
                            intent.putExtra("plot_url", te_list.get(position).getPlot_url());
                            startActivity(intent);
                        }

                    }
                }
            }
        });
        setData_zi();
        System.out.println("====zi_listsize" + zi_list.size());

        // The list adapter shows list_view_data, the merged news and ad rows, not zi_list, so news
        // changes appear only after setAdData rebuilds it.
        listViewAdapter_zi = new ListViewAdapter_zi(context, list_view_data, imageLoader, main_layout);
        main_zi.setAdapter(listViewAdapter_zi);
        main_zi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //判断网络连接
                if (!NetWorkUtil.isNetworkAvailable(context)) {
                    netPopup.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
                    backgroundAlpha(0.5f);
                } else {

                    // Positions index list_view_data, the rows as shown; an ad row is opened by
                    // the row's own listener.
                    if (position < list_view_data.size() && list_view_data.get(position).getIs_ad() == 1) {
                        System.out.println("inf_id=============" + list_view_data.get(position).getInf_id());
                        System.out.println("diyitiao" + position);
                        goToNews(list_view_data.get(position).getInf_id() + "");
                    }
                }
            }
        });


        setBannerData();

        // The banner adapter gets mData; getBannerData clears and refills that same list object,
        // so refreshed banners reach this adapter without creating a new one.
        mAdapter = new BannerAdapter(context, mData, this);
        mBannerView.setAdapter(mAdapter);

        //设置下拉刷新监听事件
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        //设置上拉加载更多监听
        mPullToRefreshView.setOnFooterRefreshListener(this);

        //设置cehua宽度
        setCeHuaWidth();
        //不进行任何操作通知首页数据改变
        gridViewAdapter_re.notifyDataSetChanged();
        gridViewAdapter_te.notifyDataSetChanged();
        listViewAdapter_zi.notifyDataSetChanged();
        mBannerView.notifyDataSetChanged();

        // The popup is focusable so it takes key input while shown, and any dismissal runs the
        // listener that sets the window alpha back to 1.
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_net_err, null);
        LinearLayout enter = (LinearLayout) mView.findViewById(R.id.net_err_enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netPopup.dismiss();

            }
        });
        netPopup = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0);
        netPopup.setBackgroundDrawable(dw);
        netPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Sets the whole host window's alpha, which must be between 0 and 1; 0.5 dims the page behind
     * the popup and 1 restores it. Requires the host to be a ContainerActivity.
     */
    private void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = ((ContainerActivity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((ContainerActivity) context).getWindow().setAttributes(lp);
    }

    /**
     * The news list needs no placeholders; an empty list just shows no rows.
     */
    private void setData_zi() {
        if (zi_list == null) {
            zi_list = new ArrayList<ZhiXunListInfo>();

        }
    }

    /**
     * Four placeholder items with type "-1" keep the grid's shape; their type matches neither
     * click branch, so tapping one opens nothing.
     */
    private void setData_te() {
        if (te_list == null) {
            te_list = new ArrayList<CeHuaItem>();

            for (int i = 0; i < 4; i++) {
                CeHuaItem item = new CeHuaItem();
                item.setPlot_type("-1");
                item.setPlot_img("");
                te_list.add(item);
            }
        }
    }

    /**
     * Four placeholders with id -1 hold the grid's shape until real topics arrive.
     */
    private void setData_re() {
        if (re_list == null) {
            re_list = new ArrayList<ReMenZhuanTi_mini>();

            for (int i = 0; i < 4; i++) {
                ReMenZhuanTi_mini item = new ReMenZhuanTi_mini();
                item.setThe_id(-1);
                item.setThe_img("");
                re_list.add(item);
            }
        }

    }

    /**
     * Rebuilds the banner items from top_lists. For example, three tops plus an ad with a nonzero
     * id give four banners, with the ad at index 0 and the tops at 1 to 3; no tops give a single
     * empty banner with id "-1".
     */
    private void setBannerData() {
        if (mData == null) {
            mData = new ArrayList<Banner>();
        }
        if (top_lists == null) {
            top_lists = new ArrayList<ZhiXunTop>();
        }
        mData.clear();
        if (!top_lists.isEmpty()) {
            //开辟临时空间，获取网络请求的数据集合
            for (int i = 0; i < top_lists.size(); i++) {
                Banner banner = new Banner();
                banner.setId(top_lists.get(i).getInf_id() + "");
                banner.setTitle(top_lists.get(i).getInf_top_title());
                banner.setImg(top_lists.get(i).getInf_top_img());

                mData.add(banner);
            }
            // An ab_id of 0 means no ad, which also covers the empty ZhiXunTopAds that getData
            // sets before a request.
            if (top_ad_list != null && top_ad_list.getAb_id() != 0) {
                Banner adBanner = new Banner();
                adBanner.setId(top_ad_list.getAb_id() + "");
                System.out.println("=========inf_id=" + top_ad_list.getAb_id());
                adBanner.setTitle(top_ad_list.getAb_title());
                adBanner.setImg(top_ad_list.getAb_img());
                adBanner.setType(top_ad_list.getAb_type());
                adBanner.setLabel(top_ad_list.getAb_label());
                adBanner.setIs_img(top_ad_list.getIs_img());
                adBanner.setUrl(top_ad_list.getAb_url());
                mData.add(0, adBanner);
            }

        } else {
            Banner banner = new Banner();
            banner.setId("-1");
            banner.setTitle("");
            banner.setImg("");
            mData.add(banner);
        }

    }

    /**
     * Returns the live banner list shared with the banner adapter, not a copy.
     */
    public List<Banner> getmData() {

        return mData;
    }

    @Override
    public void onResume() {

        // Login may have changed while the page was hidden, so mem_id is re-read for the next
        // requests.
        super.onResume();
        MobclickAgent.onResume(context);
        //重新判断是否登录，并将用户mem_id从user中取出，未登录则改为"0"
        user = MyApplication.user;
        if (user == null) {
            mem_id = "0";
        } else {
            mem_id = user.getMem_id() + "";
        }
        // Re-sorts topics because opening one in ReMenActivity changed its stored count and
        // therefore its rank.
        zhuantiSort(re_list);
        gridViewAdapter_re.notifyDataSetChanged();
    }

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPause(context);
    }

    //获得资讯列表数据
    private void getData_zi(final int page) {
        if ((page == 1) && (zi_list != null)) {
            zi_list.clear();
        }
        System.out.println("getData_zi========" + page_now);
        OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_FENLIST + "?mem_id=" + mem_id + "&ab_platform=1&page_id=" + page
                + "&sign=" + Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                Log.i(TAG, response);
                // Branches on the status code that ShowHttpCodeInfo reads from the response body,
                // not on the HTTP status.
                switch (ShowHttpCodeInfo.getInfo(response)) {
                    case 200:
                        try {
                            Gson gson = new Gson();
                            HttpReturnHotList returnList = gson.fromJson(response, HttpReturnHotList.class);
                            ZhiXunListInfo[] listinfo = returnList.getData().getList();
                            // The response's page count bounds later footer loads.
                            page_max = returnList.getData().getPages();
                            if (REFRESHING_LOADMORE) {
                                zi_list.clear();
                            }
                            // Displayed rows are always rebuilt from the whole zi_list, so a
                            // footer load re-merges every page already loaded along with the new
                            // one.
                            list_view_data.clear();
                            for (int i = 0; i < listinfo.length; i++) {
                                ZhiXunListInfo info = listinfo[i];
                                // The add-time arrives as a numeric string; it is parsed as a long
                                // and replaced by the text GetTimeSign formats from it. A
                                // non-numeric value throws and lands in the catch below.
                                info.setInf_addtime(GetTimeSign.getTime(Long.parseLong(info.getInf_addtime()), 1));
                                zi_list.add(info);
                            }

                            // Ads follow the same rule as news: replaced on refresh, appended on a
                            // footer load, and all of them split again by setAdData.
                            ZhiXunListAd[] adList = returnList.getData().getAb();
                            if (zhixun_ads == null) {
                                zhixun_ads = new ArrayList<>();
                            } else if (REFRESHING_LOADMORE) {
                                zhixun_ads.clear();
                            }
                            for (int i = 0; i < adList.length; i++) {
                                zhixun_ads.add(adList[i]);

                            }

                            setAdData();

                            listViewAdapter_zi.notifyDataSetChanged();
                            System.out.println("asListasListasListasListasListasList");
                        } catch (RuntimeException r) {
                            System.out.println("发生异常");
                            zi_list.clear();
                        }

                        listViewAdapter_zi.notifyDataSetChanged();
                        break;

                    // A non-200 code empties zi_list but leaves list_view_data as it was, so rows
                    // already shown stay until the next successful load.
                    default:
                        Log.i(TAG, response.toString());
                        System.out.println("error=====" + " =====" + " ====");
                        zi_list.clear();
                        listViewAdapter_zi.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Loads the topic grid. On success the list is replaced and sorted; on any other code four
     * demo topics with ids 0 to 3 and a fixed remote image fill it instead.
     */
    private void getData_re() {
        if (re_list == null) {
            re_list = new ArrayList<ReMenZhuanTi_mini>();
        }

        try {
            OkHttpClientManager.getAsyn(NetConfig.ZHUANTI_HOTLIST + "?mem_id=" + mem_id + "&sign=" +
                    Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {

                    switch (ShowHttpCodeInfo.getInfo(response)) {
                        case 200:
                            System.out.println("===remendata===" + response);
                            Gson gson = new Gson();
                            HttpReturnReMen returnTop = gson.fromJson(response, HttpReturnReMen.class);
                            ReMenZhuanTi_mini[] re_mini_list = returnTop.getData();
                            //没有数据则对gridview的item进行占位
                            //有数据则展示在gridview中
                            re_list.clear();
                            for (int i = 0; i < re_mini_list.length; i++) {

                                re_list.add(re_mini_list[i]);
                            }
                            zhuantiSort(re_list);
                            gridViewAdapter_re.notifyDataSetChanged();
                            break;

                        default:
                            re_list.clear();
                            for (int i = 0; i < 4; i++) {
                                ReMenZhuanTi_mini zhuanTi_mini = new ReMenZhuanTi_mini();
                                zhuanTi_mini.setThe_id(i);
                                zhuanTi_mini.setThe_img("http://img2.3lian.com/2014/f7/11/31.jpg");
                                re_list.add(zhuanTi_mini);
                            }
                            gridViewAdapter_re.notifyDataSetChanged();
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Unlike the topic grid, this list is cleared before the request starts, so the grid is empty
     * until the callback appends the new items.
     */
    private void getData_te() {
        if (te_list == null) {
            te_list = new ArrayList<CeHuaItem>();
        } else {
            te_list.clear();
        }


        try {
            OkHttpClientManager.getAsyn(NetConfig.CEHUATOP + "?mem_id=" + mem_id + "&sign=" +
                    Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {

                    switch (ShowHttpCodeInfo.getInfo(response)) {
                        case 200:
                            HttpReturnCeHua returnCeHua = new Gson().fromJson(response, HttpReturnCeHua.class);
                            CeHuaItem[] ceHuaItems = returnCeHua.getData();
                            for (int i = 0; i < ceHuaItems.length; i++) {
                                te_list.add(ceHuaItems[i]);
                            }
                            // The grid's width and column count follow the item count, so they are
                            // recomputed after items are added.
                            setCeHuaWidth();
                            gridViewAdapter_te.notifyDataSetChanged();
                            break;
                        default:

                            // The loop runs for i from 0 to 4, adding five demo items with no
                            // type, and the grid width is not recomputed on this path.
                            for (int i = 0; i <= 4; i++) {
                                CeHuaItem ceHuaItem = new CeHuaItem();
                                ceHuaItem.setPlot_img("http://img4.imgtn.bdimg.com/it/u=1720450792,2888230348&fm=11&gp=0.jpg");
                                te_list.add(ceHuaItem);
                            }
                            gridViewAdapter_te.notifyDataSetChanged();
                            break;


                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Lays the grid out as one row with a column per item. Each item is budgeted 220dp of total
     * width and a 200dp column; with 4 items at density 2.0 the grid is 1760px wide with 400px
     * columns, and with no items both width and column count are 0.
     */
    private void setCeHuaWidth() {

        int size = te_list.size();
        DisplayMetrics dm = new DisplayMetrics();
        ((ContainerActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int allWidth = (int) (220 * size * density);
        int itemWidth = (int) (200 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.FILL_PARENT);
        main_te.setLayoutParams(params);
        main_te.setColumnWidth(itemWidth);
        main_te.setStretchMode(GridView.NO_STRETCH);
        main_te.setNumColumns(size);
    }

    /**
     * Clears the banner list at once and returns that same object; the callback fills it later, so
     * the caller gets a list that is empty until the response arrives.
     */
    private List<Banner> getBannerData() {
        if (mData == null) {
            mData = new ArrayList<Banner>();
        } else {
            mData.clear();
        }
        try {
            OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_TOPS + "?mem_id=" + mem_id + "&ab_platform=1&sign=" +
                    Md5Password.md5TimeSign(mem_id, GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {


                    switch (ShowHttpCodeInfo.getInfo(response)) {
                        case 200:
                            Gson gson = new Gson();
                            HttpReturnTop returnTop = gson.fromJson(response, HttpReturnTop.class);
                            // tops keeps the raw array that onSaveInstanceState saves; top_lists
                            // is refilled in place for the title receiver.
                            tops = returnTop.getData().getList();
                            mData.clear();
                            if (top_lists == null) {
                                top_lists = new ArrayList<ZhiXunTop>();
                            } else {
                                top_lists.clear();
                            }
                            //开辟临时空间，获取网络请求的数据集合
                            for (int i = 0; i < tops.length; i++) {

                                top_lists.add(tops[i]);
                                Banner banner = new Banner();
                                banner.setId(tops[i].getInf_id() + "");
                                banner.setTitle(tops[i].getInf_top_title());
                                banner.setImg(tops[i].getInf_top_img());

                                mData.add(banner);
                            }
                            // The ad, when present with a nonzero id, is put at index 0 of the
                            // banners, matching setBannerData and the page offset used by
                            // MyBroadCastReceiver.
                            topAds = returnTop.getData().getAb();
                            Banner mBanner = new Banner();
                            top_ad_list = topAds;
                            System.out.println("aaaddd" + String.valueOf(topAds));
                            if (topAds != null) {
                                System.out.println("dddaaa" + top_ad_list.getAb_id());
                                System.out.println("dddaaa" + top_ad_list.getAb_title());
                                System.out.println("dddaaa" + top_ad_list.getAb_img());
                                System.out.println("dddaaa" + top_ad_list.getAb_type());
                                System.out.println("dddaaa" + top_ad_list.getAb_label());
                                System.out.println("dddaaa" + top_ad_list.getIs_img());
                                System.out.println("dddaaa" + top_ad_list.getAb_url());
                            }
                            if (topAds != null && topAds.getAb_id() != 0) {
                                System.out.println("dddaaa" + top_ad_list.getAb_id());
                                mBanner.setId(top_ad_list.getAb_id() + "");
                                mBanner.setTitle(top_ad_list.getAb_title());
                                mBanner.setImg(top_ad_list.getAb_img());
                                mBanner.setType(top_ad_list.getAb_type());
                                mBanner.setLabel(top_ad_list.getAb_label());
                                mBanner.setIs_img(top_ad_list.getIs_img());
                                mBanner.setUrl(top_ad_list.getAb_url());
                                mData.add(0, mBanner);
                            }

                            mBannerView.notifyDataSetChanged();

                            break;
                        default:
                            // Any non-200 code appends five demo banners with ids "banner_id_0" to
                            // "banner_id_4" and one fixed remote image.
                            for (int i = 0; i < 5; i++) {
                                Banner banner = new Banner();
                                banner.setId("banner_id_" + i);
                                banner.setTitle("banner_title_" + i);
                                banner.setImg("https://ss1.baidu.com/-4o3dSag_xI4khGko9WTAnF6hhy/news/q=100/sign=ac2091b849086e066ca83b4b32097b5a/d8f9d72a6059252dc093108d319b033b5ab5b9b6.jpg");
                                mData.add(banner);
                            }
                            mBannerView.notifyDataSetChanged();
                    }

                }
            });
        } catch (Exception e) {

        }
        return mData;
    }


    /**
     * Banners of type 0 are news and open by id; types 1 to 3 are ads that open their URL as
     * described for OPEN_INSIDE, and any other type does nothing.
     */
    @Override
    public void onItemClick(Banner banner) {
        //判断网络连接
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            netPopup.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.5f);
        } else {
            if (banner.getType() == 0
                    ) {
                goToNews(banner.getId());
            } else {
                System.out.println("toptoptoptoptoptop");
                System.out.println("typetype" + banner.getType());
                System.out.println("info_id" + banner.getId());
                System.out.println("top_url" + banner.getUrl());
                switch (banner.getType()) {
                    case OPEN_INSIDE:
                        Intent it = new Intent(getActivity(), AdvertisingActivity.class);
                        it.putExtra("plot_url", banner.getUrl());
                        startActivity(it);
                        break;
                    case OPEN_OUTSIDE:
                        Uri uri = Uri.parse(banner.getUrl());
                        Intent it2 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it2);
                        break;
                    case DOWNLOAD:
                        Uri uri3 = Uri.parse(banner.getUrl());
                        Intent it3 = new Intent(Intent.ACTION_VIEW, uri3);
                        startActivity(it3);
                        break;
                }

            }
        }
    }

    /**
     * Loads the next news page after a 600 ms delay. With page_max 3 and page_now 1 it requests
     * page 2; when the two are equal it shows a toast and stops, and when page_now is already
     * above page_max the same page is requested again.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {//加载更多数据

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            netPopup.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.5f);
            mPullToRefreshView.onFooterRefreshComplete();
        } else {
            // Set before the request so the callback appends rather than replaces.
            REFRESHING_LOADMORE = false;
            //如果当前页和最大页相等，那么就不进行数据变化刷新操作
            if (page_now == page_max) {
                Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
                mPullToRefreshView.onFooterRefreshComplete();
            }
            //否则进行网络请求并刷新数据操作
            else {
                mPullToRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //当前页小于最大页
                        if (page_now < page_max) {
                            //页码+1
                            page_now++;
                        }

                        getData_zi(page_now);
                        // The footer spinner stops as soon as the request is started, before its
                        // response arrives.
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                }, 600);

            }

        }

    }

    /**
     * Reloads all four sections after a 600 ms delay, resetting the news list to page 1, with
     * REFRESHING_LOADMORE set so responses replace old data.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {//下拉刷新


        if (!NetWorkUtil.isNetworkAvailable(context)) {
            netPopup.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.5f);
            mPullToRefreshView.onHeaderRefreshComplete();
        } else {
            REFRESHING_LOADMORE = true;

            mPullToRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getBannerData returns the same mData object, so this assignment keeps the
                    // banner adapter's list.
                    mData = getBannerData();
                    getData_re();
                    getData_te();
                    //页码恢复到第一页
                    page_now = 1;
                    //请求数据
                    getData_zi(page_now);
                    //停止刷新
                    mPullToRefreshView.onHeaderRefreshComplete();
                }
            }, 600);

        }

    }

    /**
     * Logs the read event and opens the article; inf_id is passed as a string extra.
     */
    private void goToNews(String inf_id) {
        MobclickAgent.onEvent(getActivity(), "artcleRead");//友盟事件
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("inf_id", inf_id);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // The past-issues view opens WangQiActivity; the text-ad strip opens the first text ad's
        // URL using the same ab_type rules as banners, and does nothing when there is no text ad.
        switch (v.getId()) {
            case R.id.main_re_wang_qi:
                if (NetWorkUtil.isNetworkAvailable(context)) {
                    startActivity(new Intent(context, WangQiActivity.class));
                } else {
                    netPopup.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
                    backgroundAlpha(0.5f);
                }
                break;
            case R.id.advertise_banner:

                if (NetWorkUtil.isNetworkAvailable(context)) {
                    //判断是网页则开启外开链接
                    if (textAd != null && textAd.size() != 0) {
                        switch (textAd.get(0).getAb_type()) {
                            case OPEN_INSIDE:
                                Intent it = new Intent(getActivity(), AdvertisingActivity.class);
                                it.putExtra("plot_url", textAd.get(0).getAb_url());
                                startActivity(it);
                                break;
                            case OPEN_OUTSIDE:
                                Uri uri = Uri.parse(textAd.get(0).getAb_url());
                                Intent it2 = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(it2);
                                break;
                            case DOWNLOAD:
                                Uri uri3 = Uri.parse(textAd.get(0).getAb_url());
                                Intent it3 = new Intent(Intent.ACTION_VIEW, uri3);
                                startActivity(it3);
                                break;
                        }
                    }
                } else {
                    netPopup.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
                    backgroundAlpha(0.5f);
                }

                break;
        }


    }

    /**
     * Rebuilt by every setAdData call: image ads (is_img other than 2) feed list rows, and text
     * ads (is_img 2) feed the strip, where only the first is used.
     */
    List<ZhiXunListAd> imgAd;
    List<ZhiXunListAd> textAd;


    /**
     * Shows the first text ad in the strip, or hides the strip when there is none, using the
     * existing image loader.
     */
    private void setZhixunAdsData() {
        if (textAd != null && textAd.size() != 0) {
            System.out.println("执行了没");
            advertise_banner.setVisibility(View.VISIBLE);
            ad_image.setImageUrl(textAd.get(0).getAb_img(), imageLoader);
            ad_title.setText(textAd.get(0).getAb_title());
            ad_content.setText(textAd.get(0).getAb_desc());
        } else {
            advertise_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Requests only the sections still null after reading the host bundle, giving each an empty
     * list first so adapters and callbacks have an object to fill.
     */
    private void getData() {
        if (top_lists == null) {
            top_lists = new ArrayList<ZhiXunTop>();
            // Starts with an empty ad object, whose id is 0, so no ad banner appears until the
            // banner response sets a real one.
            top_ad_list = new ZhiXunTopAds();
            getBannerData();
        }
        if (te_list == null) {
            te_list = new ArrayList<>();
            getData_te();
        }

        if (re_list == null) {
            re_list = new ArrayList<>();
            getData_re();
        }

        if (zi_list == null) {
            zi_list = new ArrayList<>();
            // The ad list is reset together with the news list, because getData_zi's response
            // refills both.
            zhixun_ads = new ArrayList<>();
            getData_zi(page_now);
        }
    }

    @Override
    public void onDestroy() {

        // All three receivers registered in onCreate are removed here; the global one is
        // unregistered through the activity it was registered on.
        super.onDestroy();
        //解除注册

        getActivity().unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).unregisterReceiver(myReceiver);
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).unregisterReceiver(commentReceiver);
    }

    /**
     * Splits zhixun_ads into text and image ads, shows the first text ad in the strip, then
     * appends rows to list_view_data. It does not clear that list, so callers must clear it first
     * or rows are duplicated, and zhixun_ads must not be null.
     */
    private void setAdData() {
        if (zi_list != null) {
            if (list_view_data == null) {
                list_view_data = new ArrayList<>();
            }

            imgAd = new ArrayList<>();
            textAd = new ArrayList<>();
            int imgAdNum = 0;


            for (int i = 0; i < zhixun_ads.size(); i++) {
                System.out.println("ad_type====" + i + "==" + zhixun_ads.get(i).getIs_img());

                if (zhixun_ads.get(i).getIs_img() == 2) {
                    textAd.add(zhixun_ads.get(i));
                } else {
                    imgAd.add(zhixun_ads.get(i));
                }
            }

            if (textAd != null && textAd.size() != 0) {
                System.out.println("执行了没");
                advertise_banner.setVisibility(View.VISIBLE);
                // A new loader is made here, on the queue made first in onActivityCreated.
                imageLoader = new ImageLoader(mQueue, new BitmapCache());
                ad_image.setImageUrl(textAd.get(0).getAb_img(), imageLoader);
                ad_title.setText(textAd.get(0).getAb_title());
                ad_content.setText(textAd.get(0).getAb_desc());
            } else {
                advertise_banner.setVisibility(View.GONE);
            }


            System.out.println("textadsize====" + textAd.size());

            //将广告数据混编进资讯数据
            for (int i = 0; i < zi_list.size(); i++) {
                // At most one image ad is inserted, just before the tenth news item. With 20 news
                // items and two image ads the result has 21 rows, the ad at position 9; with fewer
                // than ten news items no ad row appears.
                if (i == 9) {

                    if (imgAd.size() != 0) {


                        ZhiXunListItem item = new ZhiXunListItem();
                        ZhiXunListAd ad = imgAd.get(imgAdNum);
                        item.setInf_id(ad.getAb_id());
                        item.setInf_title(ad.getAb_title());
                        item.setInf_label(ad.getAb_label());
                        item.setInf_desc(ad.getAb_desc());
                        item.setIs_img(ad.getIs_img());
                        item.setImg_url(ad.getAb_img());
                        item.setAd_url(ad.getAb_url());
                        item.setAd_type(ad.getAb_type());
                        // Ad rows are marked 0 and news rows 1; the list click handler opens only
                        // rows marked 1, as news.
                        item.setIs_ad(0);
                        imgAd.remove(imgAdNum);
                        imgAdNum++;
                        list_view_data.add(item);
                        System.out.println("===ad_type==" + item.getAd_type());
                    }

                    ZhiXunListItem zi_item = new ZhiXunListItem();
                    ZhiXunListInfo zi = zi_list.get(i);
                    zi_item.setInf_id(zi.getInf_id());
                    zi_item.setInf_sees(zi.getInf_sees());
                    zi_item.setInf_reviews(zi.getInf_reviews());
                    zi_item.setInf_title(zi.getInf_title());
                    zi_item.setInf_label(zi.getInf_label());
                    zi_item.setInf_desc(zi.getInf_desc());
                    zi_item.setInf_img(zi.getInf_img());
                    zi_item.setInf_addtime(zi.getInf_addtime());
                    zi_item.setImg_num(zi.getImg_num());
                    zi_item.setIs_ad(1);
                    list_view_data.add(zi_item);
                } else {
                    ZhiXunListItem zi_item = new ZhiXunListItem();
                    ZhiXunListInfo zi = zi_list.get(i);
                    zi_item.setInf_id(zi.getInf_id());
                    zi_item.setInf_sees(zi.getInf_sees());
                    zi_item.setInf_reviews(zi.getInf_reviews());
                    zi_item.setInf_title(zi.getInf_title());
                    zi_item.setInf_label(zi.getInf_label());
                    zi_item.setInf_desc(zi.getInf_desc());
                    zi_item.setInf_img(zi.getInf_img());
                    zi_item.setInf_addtime(zi.getInf_addtime());
                    zi_item.setImg_num(zi.getImg_num());
                    zi_item.setIs_ad(1);
                    list_view_data.add(zi_item);
                }
            }
            System.out.println("====listview_data_size===" + list_view_data.size());
            System.out.println("====listview_zi_list_size===" + zi_list.size());

        }
    }

    /**
     * 根据专题更新标志和置顶标志进行排序
     *
     * @param relist 专题列表
     */
    private void zhuantiSort(List<ReMenZhuanTi_mini> relist) {

        // Orders topics by a priority from 3 down to 0. A topic counts as updated when its stored
        // count is below its current count; an updated topic with is_top 1 scores 3, updated with
        // is_top 2 scores 2, not updated with is_top 1 scores 1, and anything else 0.
        Collections.sort(relist, new Comparator<ReMenZhuanTi_mini>() {
            @Override
            public int compare(ReMenZhuanTi_mini lhs, ReMenZhuanTi_mini rhs) {
                System.out.println("==========paixun==========");
                int result = 0, lhs_priority = 0, rhs_priority = 0;
                // A topic never opened reads a stored count of 0, so any count above 0 ranks it as
                // updated.
                int lhs_old_num = zhuanti_sp.getInt("zhuanti_num" + lhs.getThe_id(), 0),
                        lhs_new_num = lhs.getThe_num(),
                        lhs_is_top = lhs.getThe_is_top(),
                        rhs_old_num = zhuanti_sp.getInt("zhuanti_num" + rhs.getThe_id(), 0),
                        rhs_new_num = rhs.getThe_num(),
                        rhs_is_top = rhs.getThe_is_top();

                if (lhs_old_num < lhs_new_num && lhs_is_top == 1) {
                    lhs_priority = 3;
                }
                if (lhs_old_num < lhs_new_num && lhs_is_top == 2) {
                    lhs_priority = 2;
                }
                if (lhs_old_num >= lhs_new_num && lhs_is_top == 1) {
                    lhs_priority = 1;
                }
                if (lhs_old_num >= lhs_new_num && lhs_is_top == 2) {
                    lhs_priority = 0;
                }

                if (rhs_old_num < rhs_new_num && rhs_is_top == 1) {
                    rhs_priority = 3;
                }
                if (rhs_old_num < rhs_new_num && rhs_is_top == 2) {
                    rhs_priority = 2;
                }
                if (rhs_old_num >= rhs_new_num && rhs_is_top == 1) {
                    rhs_priority = 1;
                }
                if (rhs_old_num >= rhs_new_num && rhs_is_top == 2) {
                    rhs_priority = 0;
                }


                // Higher priority sorts first. Collections.sort is stable, so topics with equal
                // priority keep the server's order; for example a topic stored at 5 and now at 7
                // with is_top 2 scores 2 and goes ahead of one stored at 7 and now at 7 with
                // is_top 1, which scores 1.
                if (lhs_priority > rhs_priority) {
                    result = -1;
                } else if (lhs_priority == rhs_priority) {
                    result = 0;
                } else if (lhs_priority < rhs_priority) {
                    result = 1;
                }
                return result;
            }
        });

    }


    //接收通知刷新界面的广播接收器
    class Receiver extends BroadcastReceiver {

        /**
         * Triggers the pull view's own refresh through clickTorefresh and scrolls the page back to
         * the top.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //调用PullToRefreshView的手动刷新方法
            mPullToRefreshView.clickTorefresh();
            scrollView.scrollTo(0, 0);
            System.out.println("guangbo");
        }
    }


    /**
     * Sets the banner title when the banner page changes. With an ad, page 0 shows the ad's title
     * and page n shows top n minus 1, so pages run up to top_lists.size(); without an ad, page n
     * shows top n.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // TODO: 判断当前广告
            int itemNum = BannerView.getCurrentPage();
            // An ad counts as present only when its title is non-empty; for example with three
            // tops and an ad, page 2 shows the title of top_lists index 1.
            if (itemNum == 0 && top_ad_list != null && top_ad_list.getAb_title() != null && !top_ad_list.getAb_title().equals("")) {
                banner_title.setText(top_ad_list.getAb_title());
            } else if (itemNum >= 0 && itemNum <= top_lists.size()) {
                if (top_ad_list != null && top_ad_list.getAb_title() != null && !top_ad_list.getAb_title().equals("")) {
                    banner_title.setText(top_lists.get(itemNum - 1).getInf_top_title());
                    System.out.println("==itemnum==" + itemNum);
                } else if (itemNum < top_lists.size()) {
                    banner_title.setText(top_lists.get(itemNum).getInf_top_title());
                }

            }

        }
    }

    /**
     * Adds one to the comment count of every row whose id matches the broadcast inf_id. The extra
     * must be a decimal integer string, since a missing or non-numeric value makes parseInt throw
     * while rows exist.
     */
    class PinglunChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String inf_id = intent.getStringExtra("inf_id");
            int commentNum;
            for (int i = 0; i < list_view_data.size(); i++) {
                // Ad rows hold their ab_id as inf_id, so they are compared too.
                if (list_view_data.get(i).getInf_id() == Integer.parseInt(inf_id)) {
                    commentNum = list_view_data.get(i).getInf_reviews();
                    commentNum++;
                    list_view_data.get(i).setInf_reviews(commentNum);
                    listViewAdapter_zi.notifyDataSetChanged();
                }
            }
        }
    }

}
