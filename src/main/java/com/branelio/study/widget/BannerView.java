/*
 * A self-advancing image carousel: a ViewPager fills the frame and a row of indicator dots sits at
 * its bottom centre. Each timed advance runs once on a single-thread scheduler, moves the shared
 * static page index and hands the page change to the UI thread through a Handler. The pager's
 * scroll-state callbacks restart or stop the timer. A swipe stops it, and reaching idle schedules
 * the next advance, so the loop continues through those callbacks. The adapter must be set before
 * notifyDataSetChanged, which rebuilds the dots and restarts play from page 0.
 */
package com.branelio.study.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.branelio.study.R;
import com.branelio.study.activity.ContainerActivity;
import com.branelio.study.adapter.BannerAdapter;
import com.branelio.study.bean.Banner;
import com.branelio.study.common.MyApplication;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 适用于ViewPager作为圆点的展示
 * 
 */
public class BannerView extends FrameLayout
{
    /** 每次自动展示2秒 **/
    private final int INTERVAL_TIME = 2000;
    
    /**
     * Static, so every BannerView instance shares one page index; the timer task writes it and
     * onPageSelected overwrites it with the page actually shown.
     */
    public static int mCurrentPage = 0;
    
    /**
     * Action of the local broadcast sent on each timed advance and each time a swipe starts
     * settling.
     */
    public static String CHANGE_TITLE_ACTION = "com.branelio.study.changetitle";
    
    private ViewPager mViewPager = null;
    
    private BannerAdapter mAdapter = null;
    
    /**
     * 圆点容器
     */
    private LinearLayout mDotContainer = null;
    
    /**
     * 定时器线程池
     */
    private ScheduledExecutorService executorService;
    
    /**
     * Handle of the only pending advance; it is replaced on each autoPlay and used by stopPlay to
     * cancel it.
     */
    private ScheduledFuture<?> futureTask;
    
    /**
     * The default constructor binds to the looper of the creating thread, so the pager is moved
     * there and not on the scheduler thread that runs mScrollTask.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            
            mViewPager.setCurrentItem(mCurrentPage,true);
            
        }
    };
    
    /**
     * 切换图片
     */
    private Runnable mScrollTask = new Runnable() {
        // The index wraps: with 3 pages and mCurrentPage 2, it becomes 3 % 3 = 0. An adapter with
        // zero pages makes this a division by zero.
        @Override
        public void run() {
            // 执行图片切换
            mCurrentPage = ++mCurrentPage % mAdapter.getCount();

            // The broadcast is sent from the scheduler thread before the page actually changes on
            // the UI thread.
            Intent intent = new Intent();
            intent.setAction(CHANGE_TITLE_ACTION);
            LocalBroadcastManager.getInstance(MyApplication.getInstance())
            .sendBroadcast(intent);
            
            //通过handler切换
            mHandler.obtainMessage().sendToTarget();
        }
        
        
        
    };
    
    
    
    
    @TargetApi(21)
    public BannerView(Context context, AttributeSet attrs,int defStyleAttr,int defStyleRes)
    {
        super(context, attrs,defStyleAttr,defStyleRes);
        initView();
    }
    
    public BannerView(Context context, AttributeSet attrs,int defStyleAttr)
    {
        super(context, attrs,defStyleAttr);
        initView();
    }
    
    public BannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }
    
    public BannerView(Context context)
    {
        super(context);
        initView();
    }
    
    
    
    private void initView()
    {
        // A single worker thread, so scheduled advances never run concurrently.
        executorService = Executors.newSingleThreadScheduledExecutor();
        mViewPager = new ViewPager(getContext());
        mViewPager.setFocusable(true);
        mViewPager.setPageMargin(5);
        mViewPager.setBackgroundColor(Color.GRAY);
        // The listener returns false, so the pager still receives the touches it needs for
        // swiping.
        mViewPager.setOnTouchListener(mTouchListener);
        mViewPager.setOnPageChangeListener(new MyPageChangeListener());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // The pager is added first, so the dot row added after it is drawn on top of the images.
        this.addView(mViewPager, layoutParams);
        // 创建圆点容器
        mDotContainer = new LinearLayout(getContext());
        mDotContainer.setGravity(Gravity.CENTER);
        mDotContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams2 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.bottomMargin = 10;
        layoutParams2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.addView(mDotContainer, layoutParams2);
        
    }
    
    /**
     * 动态添加圆点
     */
    private void creatDot(int count)
    {
        // Old dots are removed first, so repeated calls do not pile up extra dots.
        mDotContainer.removeAllViews();
        for (int i = 0;i < count;i++)
        {
            View dotView = new View(getContext());
            dotView.setBackgroundResource(R.drawable.main_banner_qiehuan);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(11, 4);
            layoutParams.setMargins(5, 5, 5, 5);
            mDotContainer.addView(dotView, layoutParams);
        }
        // 初始化
        selectDotView(0);
    }
    
    /**
     * 选择当前的圆点
     * 
     * @param pos
     */
    private void selectDotView(int pos){
    	// Every dot is cleared before one is selected, so at most one dot shows as current.
    	for(int i=0;i<mDotContainer.getChildCount();i++){
    		mDotContainer.getChildAt(i).setSelected(false);
    	}
        // For a position past the last dot, such as any position when there are no dots, all dots
        // stay unselected.
        if (mDotContainer.getChildAt(pos) != null)
        {
            mDotContainer.getChildAt(pos).setSelected(true);
        }
    }
    
    public void notifyDataSetChanged(){
        // Cancelling first keeps an advance from running against the adapter while it is being
        // refreshed.
        stopPlay();
        mAdapter.notifyDataSetChanged();
        
        creatDot(mAdapter.getCount());

        // Jumps without animation, so no settling broadcast is sent for the reset.
        mViewPager.setCurrentItem(0, false);
        
       
        // Starts a fresh 2-second countdown from page 0.
        autoPlay();
        
        
        
    }
    
    /**
     * 设置适配器
     * 
     * @param adapter
     */
    public void setAdapter(BannerAdapter adapter)
    {
        // Also hands the adapter to the pager; the dots appear only after notifyDataSetChanged.
        mAdapter = adapter;
        mViewPager.setAdapter(mAdapter);
    }
    
    /**
     * 自动切换图片
     */
    private void autoPlay()
    {
        // One-shot, not repeating: the next advance is scheduled only when the pager reports
        // SCROLL_STATE_IDLE or the data is refreshed.
        futureTask = executorService.schedule(mScrollTask, INTERVAL_TIME,
                TimeUnit.MILLISECONDS);

    }
    
    /**
     * 停止自动切换
     */
    private void stopPlay()
    {
        if (futureTask != null){
            // Passing true interrupts the task if it is already running.
            futureTask.cancel(true);
        }
        
    }
    
    /**
     * viewPager监听类
     * 
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener
    {
       
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageSelected(int pos)
        {
            // Keeps the dots and the shared index in step with manual swipes as well as timed
            // advances.
            selectDotView(pos);
            mCurrentPage = pos;
            
            // The comparison is by reference, so the cached list is replaced only when the main
            // page fragment returns a different list object.
            if (list != ContainerActivity.getInstance().getMainPageFragment().getmData())
            {
                list = ContainerActivity.getInstance().getMainPageFragment().getmData();
            }
            
            // Guards against positions past the end of the fetched list.
            if (list.size() > pos)
            {
                Message message = new Message();
                // Chooses the message code from the banner's id; only the other branch attaches
                // the title.
                if (list.get(pos).getId().equals("-1"))
                {
                    message.what = 2456;
                }
                else
                {
                    message.what = 2457;
                    message.obj = list.get(pos).getTitle();
                    
                }
                
            }
        }

        @Override
        public void onPageScrollStateChanged(int status) {
            switch (status)
            {
                case ViewPager.SCROLL_STATE_IDLE:
                    // The end of each scroll, whether timed or by hand, starts the next 2-second
                    // countdown.
                    autoPlay();
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // A finger drag cancels the pending advance, so the timer cannot fight the
                    // user.
                    stopPlay();
                    break;

                case ViewPager.SCROLL_STATE_SETTLING:
                    // Sends the same title-change broadcast that the timed task sends.
                    Intent intent = new Intent();
                    intent.setAction(CHANGE_TITLE_ACTION);
                    LocalBroadcastManager.getInstance(MyApplication.getInstance())
                    .sendBroadcast(intent);

                    break;
                default:
                    break;
            
            }
        }
    }
    
    
    public static int getCurrentPage() {
        return mCurrentPage;
    }
    
    /**
     * The banners last fetched in onPageSelected; it is null until the first page selection.
     */
    private List<Banner> list;
    
    /** 触摸ViewPager时打印按下和抬起 */
    private OnTouchListener mTouchListener = new OnTouchListener() {
        
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 手指按下
                System.out.println("down");
                break;
            case MotionEvent.ACTION_UP: // 手指离开
                System.out.println("up");
                break;
            default:
                break;
            }
            // Not consuming the event lets the pager go on scrolling normally.
            return false;
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach: a new worker takes up the timed advances.
        if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadScheduledExecutor();
            autoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Interrupts any running advance and rejects new schedules until onAttachedToWindow
        // creates a replacement executor.
        executorService.shutdownNow();
    }
}
