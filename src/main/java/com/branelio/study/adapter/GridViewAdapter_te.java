/*
 * Binds CeHuaItem entries to grid cells with a rounded network image and an update label. Cells
 * are recycled through a ViewCache_te kept in the view tag. The label compares each item's plot
 * count with a count stored in the "cehua_plot_num" preferences under the item's plot id.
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
import com.branelio.study.R;
import com.branelio.study.bean.CeHuaItem;
import com.branelio.study.widget.YuanJiao_net_ImageView;

import java.util.List;

public class GridViewAdapter_te extends BaseAdapter {
    private Context context;
    private List<CeHuaItem> dataList;
    private ImageLoader imageLoader;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private int plot_num;
    public GridViewAdapter_te(Context context, List<CeHuaItem> dataList, ImageLoader imageLoader) {
        this.context = context;
        this.dataList = dataList;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        sp = context.getSharedPreferences("cehua_plot_num", Context.MODE_PRIVATE);
        editor = sp.edit();
        // With no stored entry the default is 1000, so the label stays hidden unless the item's
        // count is above 1000; for example, a count of 12 with nothing stored gives 12 > 1000,
        // false, and the label hides.
        plot_num = sp.getInt("cehua_plot_num" + dataList.get(position).getPlot_id(), 1000);
        ViewCache_te viewCache = null;

        if (convertView == null) {
            viewCache = new ViewCache_te();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_grid_te, null);
            // The inflated root itself is the LinearLayout, not a child found by id.
            viewCache.linearLayout = (LinearLayout) convertView;
            viewCache.imageView = (YuanJiao_net_ImageView) convertView.findViewById(R.id.item_main_te);
            viewCache.cehuaUpdateLabel= (ImageView) convertView.findViewById(R.id.cehua_update_label);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewCache_te) convertView.getTag();
        }

        // Even positions 0 and 2 share one placeholder and odd positions 1 and 3 share the other.
        if (position == 0 || position == 2) {
            viewCache.imageView.setDefaultImageResId(R.drawable.image_e);
            viewCache.imageView.setErrorImageResId(R.drawable.image_e);
        }
        if (position == 1 || position == 3) {
            viewCache.imageView.setDefaultImageResId(R.drawable.image_f);
            viewCache.imageView.setErrorImageResId(R.drawable.image_f);
        }
        // Strictly greater: a stored count equal to the current one hides the label.
        if(dataList.get(position).getPlot_num()>plot_num){
            viewCache.cehuaUpdateLabel.setVisibility(View.VISIBLE);
        }else {
            viewCache.cehuaUpdateLabel.setVisibility(View.GONE);
        }
        viewCache.imageView.setImageUrl(dataList.get(position).getPlot_img(), imageLoader);
        // Re-applied on every bind, so recycled cells keep the 20-pixel radius.
        viewCache.imageView.setCornerRadius(20f);
        convertView.setBackgroundResource(R.drawable.list_backgroud);
        return convertView;
    }
}
