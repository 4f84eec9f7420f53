/*
 * Lists the comments a member has made, one row per Comment_item, with the commented item's title,
 * the comment date and the comment text. The avatar and nickname come from the logged-in user in
 * MyApplication.user rather than from the comment, so every row shows the same person. Rows are
 * recycled through a ViewCache_comment kept in the view tag.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.branelio.study.R;
import com.branelio.study.bean.Comment_item;
import com.branelio.study.common.MyApplication;
import com.branelio.study.widget.CircleImageView;

import java.util.List;

public class ListViewAdapter_comment extends BaseAdapter {
    Context context;
    List<Comment_item> lists;
    ImageLoader imageLoader;
    public ListViewAdapter_comment(Context context, List<Comment_item> lists, ImageLoader imageLoader) {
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
        ViewCache_comment viewCache = null;
        if (convertView == null) {
            viewCache = new ViewCache_comment();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_list, null);
            viewCache.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.comment_layout);
            viewCache.ImageView_head = (CircleImageView) convertView.findViewById(R.id.comment_head_ima);
            viewCache.textView_title = (TextView) convertView.findViewById(R.id.comment_title_tv);
            viewCache.textView_day = (TextView) convertView.findViewById(R.id.comment_day_tv);
            viewCache.textView_name=(TextView) convertView.findViewById(R.id.comment_name_tv);
            viewCache.textView_comment=(TextView) convertView.findViewById(R.id.comment_comment_tv);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewCache_comment) convertView.getTag();
        }
        // Placeholder and error image are set before the URL so the default head shows while
        // loading or if it fails.
        viewCache.ImageView_head.setDefaultImageResId(R.drawable.head);
        viewCache.ImageView_head.setErrorImageResId(R.drawable.head);
        // MyApplication.user must be non-null whenever rows bind; a null user throws here.
        viewCache.ImageView_head.setImageUrl(MyApplication.user.getMem_head(), imageLoader);
        // The title is of the commented item, taken from the comment entry itself.
        viewCache.textView_title.setText(lists.get(position).getInf_title());
        viewCache.textView_day.setText(lists.get(position).getInf_rev_addtime());
        // Same nickname on every row, taken from the current user, not the comment.
        viewCache.textView_name.setText(MyApplication.user.getMem_nickname());
        // The comment's own text; the date above is shown as given.
        viewCache.textView_comment.setText(lists.get(position).getInf_rev_content());
        convertView.setBackgroundResource(R.drawable.list_backgroud);
        return convertView;

    }
}
