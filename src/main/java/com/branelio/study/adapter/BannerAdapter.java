/*
 * Feeds a ViewPager with one image page per Banner. initView builds and caches a NetworkImageView
 * for every banner up front, and instantiateItem only attaches the cached view for the requested
 * position. Each image loads through the shared loader from VollyUtils and carries its Banner as
 * its view tag. Any tap goes through the single mClickListener, which reads the tag back and hands
 * the Banner to the optional OnItemClickListener. notifyDataSetChanged rebuilds every view from
 * the same list object, so callers change that list in place before calling it.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branelio.study.R;
import com.branelio.study.bean.Banner;
import com.branelio.study.utils.VollyUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context mContext = null;
    /**
     * One cached page view per banner, in list order; a page's index here is its pager position.
     */
    private List<View> mViews = null;
    private List<Banner> mBanners = null;
    private ImageLoader mImageLoader;
    private OnItemClickListener mItemClickListener;

    public BannerAdapter(Context context, List<Banner> banners, OnItemClickListener listener) {
        mContext = context;
        mItemClickListener = listener;
        mImageLoader = VollyUtils.getImageLoader(context);
        mViews = new ArrayList<View>();
        // Stored by reference, so later edits to the caller's list show up on the next rebuild.
        mBanners = banners;
        initView();
    }

    public void notifyDataSetChanged() {
        // Clearing first keeps the count equal to the banner list; without it a rebuild would
        // append a second set of views.
        mViews.clear();
        initView();
        // Called last so the pager's follow-up getCount and getItemPosition calls see the rebuilt
        // views.
        super.notifyDataSetChanged();
    }

    private void initView() {
        for (Banner ban : mBanners) {
            NetworkImageView imageView = new NetworkImageView(mContext);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setImageUrl(ban.getImg(), mImageLoader);
            imageView.setErrorImageResId(R.drawable.list_img);
            imageView.setDefaultImageResId(R.drawable.list_img);
            imageView.setOnClickListener(mClickListener);
            // The tag is how a click finds its Banner, since all pages share one listener.
            imageView.setTag(ban);
            mViews.add(imageView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager only asks for positions below getCount, which is mViews.size().
        View v = mViews.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view the page holds (after a rebuild mViews holds new views); the cached view
        // is kept, so a later instantiateItem can add it back.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt by notifyDataSetChanged, so none the pager holds is kept.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mViews != null ? mViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by the view itself, because instantiateItem returns the view it added.
        return arg0 == arg1;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }


    public interface OnItemClickListener {
        void onItemClick(Banner banner);
    }
    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor's initView hands it to each page.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick((Banner) v.getTag());
            }
        }
    };
}
