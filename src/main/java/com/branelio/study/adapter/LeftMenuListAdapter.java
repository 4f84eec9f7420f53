/*
 * Fills the side menu list with one row per LeftMenItem: a title, an icon, an optional count badge
 * and a note shown for one named entry. The holder is made only when a row is inflated and then
 * read back from the tag on every bind. Every visible part is set on each bind, so recycled rows
 * carry nothing over.
 */
package com.branelio.study.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelio.study.R;
import com.branelio.study.dto.LeftMenItem;

import java.util.List;

public class LeftMenuListAdapter extends BaseAdapter {
    /**
     * An Activity rather than a plain Context, because its own layout inflater is used.
     */
    private Activity context;
    private List<LeftMenItem> leftMenItems;

    public LeftMenuListAdapter(Activity context, List<LeftMenItem> leftMenItems) {
        this.context = context;
        this.leftMenItems = leftMenItems;
    }

    @Override
    public int getCount() {
        return leftMenItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the LeftMenItem, so callers of getItem get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Scoped to this branch; the holder is read back from the tag below for both new and
            // recycled rows.
            ViewHolder holder = new ViewHolder();
            convertView = context.getLayoutInflater().inflate(
                    R.layout.item_leftmenu_list, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.item_leftmenu_titelIcon_img);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.item_leftMenu_title_tv);
            holder.num = (TextView) convertView
                    .findViewById(R.id.item_leftMenu_title_num);
            holder.note = (TextView) convertView
                    .findViewById(R.id.note);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.textView.setText(leftMenItems.get(position).getName());
        // Takes a ready drawable from the item, so no loading happens here.
        holder.imageView.setImageDrawable(leftMenItems.get(position).getImage());
        // A null count hides the badge, so a recycled row never shows another item's count.
        if (leftMenItems.get(position).getPingNum() != null) {
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(leftMenItems.get(position).getPingNum());
        } else {
            holder.num.setVisibility(View.GONE);
        }
        // Only the entry with this exact name shows the note; other entries hide it.
        if (leftMenItems.get(position).getName().equals("邀请好友"))
            holder.note.setVisibility(View.VISIBLE);
        else
            holder.note.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        TextView textView, num,note;
        ImageView imageView;
    }
}
