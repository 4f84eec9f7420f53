/*
 * Binds a list of ReMenZhuanTi_mini items to grid cells, each with a network image, a top label
 * and an update label. Cells are recycled through a ViewCache kept in the view tag, so
 * findViewById runs only when a cell is first inflated. The update label compares each item's
 * current count with a count stored in the "zhuanti_num" preferences under the item's id; this
 * adapter only reads those entries.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branelio.study.R;
import com.branelio.study.bean.ReMenZhuanTi_mini;

import java.util.List;

public class GridViewAdapter_re extends BaseAdapter {
    private Context context;
    private List<ReMenZhuanTi_mini> dataList;
    private SharedPreferences sp;
    private ImageLoader imageLoader;

    public GridViewAdapter_re(Context context, List<ReMenZhuanTi_mini> dataList, ImageLoader imageLoader) {
        this.context = context;
        this.dataList = dataList;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        // Reads the list the caller passed in, so changes to it show after notifyDataSetChanged.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched on every bind; the preferences object is only read below.
        sp = context.getSharedPreferences("zhuanti_num", Context.MODE_PRIVATE);
        ViewCache viewCache = null;
        if (convertView == null) {
            viewCache = new ViewCache();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_grid_re, null);
            viewCache.linearLayout = (LinearLayout) convertView.findViewById(R.id.item_main_re_layout);
            viewCache.imageView = (NetworkImageView) convertView.findViewById(R.id.item_main_re);
            viewCache.topLabel= (ImageView) convertView.findViewById(R.id.is_top_label);
            viewCache.updataLabel= (ImageView) convertView.findViewById(R.id.is_update_label);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewCache) convertView.getTag();
        }
        // Only the first four cells get their own placeholder and error image.
        if (position == 0) {
            viewCache.imageView.setDefaultImageResId(R.drawable.image_a);
            viewCache.imageView.setErrorImageResId(R.drawable.image_a);
        }
        if (position == 1) {
            viewCache.imageView.setDefaultImageResId(R.drawable.image_b);
            viewCache.imageView.setErrorImageResId(R.drawable.image_b);
        }
        if (position == 2) {
            viewCache.imageView.setDefaultImageResId(R.drawable.image_c);
            viewCache.imageView.setErrorImageResId(R.drawable.image_c);
        }
        if (position == 3) {
            viewCache.imageView.setDefaultImageResId(R.drawable.image_d);
            viewCache.imageView.setErrorImageResId(R.drawable.image_d);
        }
        // A value of 1 shows the top label and 2 hides it.
        if(dataList.get(position).getThe_is_top()==1){
            viewCache.topLabel.setVisibility(View.VISIBLE);
        }else if(dataList.get(position).getThe_is_top()==2){
            viewCache.topLabel.setVisibility(View.GONE);
        }
        // Example: the item reports 5 and the stored entry is 3, so 3 < 5 shows the label; a
        // stored 5 or more hides it. With no stored entry the default 0 shows the label for any
        // positive count.
        int num_new=dataList.get(position).getThe_num();
        int num_old=sp.getInt("zhuanti_num"+dataList.get(position).getThe_id(),0);

        if(num_old<num_new){
            viewCache.updataLabel.setVisibility(View.VISIBLE);
        }else if(num_old>=num_new){
            viewCache.updataLabel.setVisibility(View.GONE);
        }
        // Set after the placeholders so the loader uses this cell's placeholder while the URL
        // loads.
        viewCache.imageView.setImageUrl(dataList.get(position).getThe_img(), imageLoader);
        convertView.setBackgroundResource(R.drawable.list_backgroud);
        return convertView;
    }
}
