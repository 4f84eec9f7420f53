/*
 * Binds Explore_item tools to list rows with a picture, a title and a participant count. Rows are
 * recycled through a ViewCache_explore kept in the view tag. Pictures load with Picasso, and the
 * count line and join icon appear only for tools that have a URL.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.branelio.study.R;
import com.branelio.study.bean.Explore_item;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListViewAdapter_Explore extends BaseAdapter {
    Context context;
    List<Explore_item> lists;
    ImageLoader imageLoader;

    public ListViewAdapter_Explore(Context context, List<Explore_item> lists, ImageLoader imageLoader) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewCache_explore viewCache = null;
        if (convertView == null) {
            viewCache = new ViewCache_explore();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_explore_list, null);
            viewCache.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.item_explore_layout);
            viewCache.ImageView_ima = (ImageView) convertView.findViewById(R.id.item_explore_ima);
            viewCache.textView_title = (TextView) convertView.findViewById(R.id.item_explore_title);
            viewCache.textView_join = (TextView) convertView.findViewById(R.id.item_explore_join);
            viewCache.imageView_join = (ImageView) convertView.findViewById(R.id.item_explore_join_ima);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewCache_explore) convertView.getTag();
        }

        // Picasso loads into the recycled ImageView; loading the new URL into the same target
        // replaces any earlier request for that row.
        Picasso.with(context).load(lists.get(position).getTools_img()).into(viewCache.ImageView_ima);
        System.out.println("imageUrl_explore" + lists.get(position).getTools_img());
        // The title is set on every bind, so recycled rows never keep an old title.
        viewCache.textView_title.setText(lists.get(position).getTools_name());
        System.out.println("44444444444444444444444"+lists.get(position).getTools_img());

        // Hidden and emptied first so recycled rows do not keep the join icon or text from another
        // item.
        viewCache.imageView_join.setVisibility(View.GONE);
        viewCache.textView_join.setText("");
        // Null and empty URL both count as having no link.
        if (lists.get(position).getTools_url()!=null&&!lists.get(position).getTools_url().equals("")) {
            viewCache.imageView_join.setVisibility(View.VISIBLE);
            // The participant count is followed by a fixed Chinese suffix to form the join text.
            viewCache.textView_join.setText(lists.get(position).getTools_partakes() + "人参与");
        }
        // Set on every bind, so every row, new or recycled, has the same background.
        convertView.setBackgroundResource(R.drawable.list_backgroud);
        return convertView;
    }
}
