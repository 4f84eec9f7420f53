/*
 * Lists CeHuaInfo entries as rows with an optional network image, a title, a description and a
 * button. Rows are recycled through a ViewCache_CeHua kept in the view tag. Each bind gives the
 * button a new MyListener holding that row's position, and a click opens NewsActivity with the
 * entry's id as the "inf_id" extra.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branelio.study.R;
import com.branelio.study.activity.NewsActivity;
import com.branelio.study.bean.CeHuaInfo;
import com.branelio.study.common.MyApplication;

import java.util.List;

public class ListViewAdapter_cehua_info extends BaseAdapter {
    Context context;
    List<CeHuaInfo> lists;
    private ImageLoader imageLoader;

    public ListViewAdapter_cehua_info(Context context, List<CeHuaInfo> lists, ImageLoader imageLoader) {
        this.context = context;
        this.lists = lists;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewCache_CeHua viewCache = null;
        if (convertView == null) {
            viewCache = new ViewCache_CeHua();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ce_hua_list, null);
            viewCache.linearLayout = (LinearLayout) convertView.findViewById(R.id.item_cehua_layout);
            viewCache.ImageView_ima = (NetworkImageView) convertView.findViewById(R.id.item_cehua_ima);
            viewCache.textView_title = (TextView) convertView.findViewById(R.id.item_cehua_title);
            viewCache.textView_desc = (TextView) convertView.findViewById(R.id.item_cehua_desc);
            viewCache.button = (Button) convertView.findViewById(R.id.item_cehua_button);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewCache_CeHua) convertView.getTag();
        }

        // A fresh listener per bind, so a recycled button points at its current position, not the
        // one it was first built for.
        MyListener myListener = new MyListener(position);

        // A null URL, the literal text "null" and an empty string all mean no image, and the image
        // view is hidden.
        if (lists.get(position).getInf_img() != null && !lists.get(position).getInf_img().equals("null")
                && !lists.get(position).getInf_img().equals("")) {
            viewCache.ImageView_ima.setVisibility(View.VISIBLE);
            // Placeholders are set before the URL so they show while loading and on failure.
            viewCache.ImageView_ima.setDefaultImageResId(R.drawable.banner2);
            viewCache.ImageView_ima.setErrorImageResId(R.drawable.banner2);
            viewCache.ImageView_ima.setImageUrl(lists.get(position).getInf_img(), imageLoader);
        } else {
            viewCache.ImageView_ima.setVisibility(View.GONE);
        }
        viewCache.textView_title.setText(lists.get(position).getInf_title());
        viewCache.textView_desc.setText(lists.get(position).getInf_desc());
        // Replaces any listener left from an earlier bind of this recycled row.
        viewCache.button.setOnClickListener(myListener);
        convertView.setBackgroundResource(R.drawable.list_backgroud);
        return convertView;
    }

    /**
     * Holds only a position; the entry is looked up when the click happens.
     */
    private class MyListener implements View.OnClickListener {
        private int mPosition;

        public MyListener(int inPosition) {
            mPosition = inPosition;
        }

        @Override
        public void onClick(View v) {
            // Indexes the current list at click time, so the id comes from whatever entry now sits
            // at that position.
            goToNews(lists.get(mPosition).getInf_id());
        }
    }

    /**
     * Only the id is passed on; NewsActivity loads the entry itself from it.
     */
    private void goToNews(String id) {
        String mem_id = null;
        if (MyApplication.user != null) {
            mem_id = MyApplication.user.getMem_id();
        }
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("inf_id", id);
        context.startActivity(intent);
    }
}
