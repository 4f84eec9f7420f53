/*
 * Binds a list of comment records to list rows that show an avatar, the text, the time, a
 * nickname, a like count and a like toggle, and sends a like request when the toggle becomes
 * checked. getView inflates a row only once and keeps its child views in a ViewCache_comment1
 * stored as the row's tag. On every bind it attaches a new MyListener that carries the position
 * and that cache. The listener reads the logged-in user from MyApplication.user and sends a GET
 * request built from the member id, the mark, the comment id and an MD5 sign. On a 200 reply it
 * writes the new count back into the shared list and calls notifyDataSetChanged.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.toolbox.ImageLoader;
import com.branelio.study.R;
import com.branelio.study.bean.ZhiXunPingLunInfo;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.NetConfig;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.utils.Md5Password;
import com.branelio.study.utils.ShowHttpCodeInfo;
import com.branelio.study.widget.CircleImageView;
import com.squareup.okhttp.Request;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListViewAdapter_comment_1 extends BaseAdapter {
    Context context;
    /**
     * Comment records read by index in every method here, so each position given by the list view
     * must be below lists.size().
     */
    List<ZhiXunPingLunInfo> lists;

    /**
     * Used only to load each row's avatar from its URL.
     */
    private ImageLoader imageLoader;

    public ListViewAdapter_comment_1(Context context, List<ZhiXunPingLunInfo> lists, ImageLoader imageLoader) {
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
        // The id is the position itself, so it describes a place in the list, not a particular
        // comment.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewCache_comment1 viewCache;
        // A row is inflated only when the list view has no recycled row to hand over; recycled
        // rows skip inflating and findViewById.
        if (convertView == null) {
            viewCache = new ViewCache_comment1();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_comment1_list, null);
            viewCache.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.comment1_layout);
            viewCache.ImageView_head = (CircleImageView) convertView.findViewById(R.id.comment1_head_ima);
            viewCache.textView_title = (TextView) convertView.findViewById(R.id.comment1_title_tv);
            viewCache.textView_day = (TextView) convertView.findViewById(R.id.comment1_day_tv);
            viewCache.textView_name = (TextView) convertView.findViewById(R.id.comment1_name_tv);
            viewCache.textView_zan = (TextView) convertView.findViewById(R.id.comment1_zan_num);
            viewCache.button_zan = (ToggleButton) convertView.findViewById(R.id.comment1_zan_hand);
            // Storing the cache as the tag lets the else branch below get the same child views
            // back from a recycled row.
            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewCache_comment1) convertView.getTag();
        }
        // A new listener is made on every bind because a recycled row's toggle would otherwise
        // still point at the position it showed before.
        MyListener myListener = new MyListener(position, viewCache);
        viewCache.button_zan.setOnClickListener(myListener);
        // The toggle is set on every bind because a recycled row keeps its old state; only a like
        // id of null, the text "null" or "0" shows as not liked, so "15" shows as liked.
        if (lists.get(position).getRev_like_id() == null || lists.get(position).getRev_like_id().equals("null") || lists.get(position).getRev_like_id().equals("0")) {
            viewCache.button_zan.setChecked(false);
        } else {
            viewCache.button_zan.setChecked(true);
        }

        // A null or empty count shows as "0" rather than as an empty label.
        if (lists.get(position).getInf_rev_likes() == null || lists.get(position).getInf_rev_likes().equals("")) {
            viewCache.textView_zan.setText("0");
        } else {
            viewCache.textView_zan.setText(lists.get(position).getInf_rev_likes());
        }
        viewCache.ImageView_head.setDefaultImageResId(R.drawable.image_a);
        viewCache.ImageView_head.setErrorImageResId(R.drawable.image_b);
        viewCache.ImageView_head.setImageUrl(lists.get(position).getMem_head(), imageLoader);
        viewCache.textView_day.setText(lists.get(position).getInf_rev_addtime());
        viewCache.textView_name.setText(lists.get(position).getMem_nickname());
        viewCache.textView_title.setText(lists.get(position).getInf_rev_content());
        // The background is set again on each bind, for new rows and recycled rows alike.
        convertView.setBackgroundResource(R.drawable.list_backgroud);

        return convertView;
    }

    /**
     * Keeps the position and the row cache captured at bind time; the request callbacks update the
     * views in that cache.
     */
    private class MyListener implements View.OnClickListener {
        private int mPosition;
        private ViewCache_comment1 viewCache;

        public MyListener(int inPosition, ViewCache_comment1 viewCache) {
            mPosition = inPosition;
            this.viewCache = viewCache;
        }

        @Override
        public void onClick(View v) {
            // Without a logged-in user nothing is sent, only a toast appears and the toggle,
            // already flipped by the click, flips back.
            if (MyApplication.user != null) {
                // isChecked already reflects the flip caused by this click, so checked means the
                // user has just liked the comment.
                if (viewCache.button_zan.isChecked()) {
                    // The sign passed to md5TimeSign is built from the member id, the current time
                    // from GetTimeSign and NetConfig.APPKEY.
                    OkHttpClientManager.getAsyn(NetConfig.ZHIXUN_LIKE + "?" + "mem_id=" +
                            MyApplication.user.getMem_id() + "&" + "mem_mark=" + MyApplication.user.getMem_mark()
                            + "&inf_rev_id=" + lists.get(mPosition).getInf_rev_id() + "&sign="
                            + Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                            // A failed request turns the toggle back to unchecked and leaves it
                            // clickable, so the user can tap it again.
                            viewCache.button_zan.setChecked(false);
                            viewCache.button_zan.setClickable(true);
                        }

                        @Override
                        public void onResponse(String response) {
                            // The code that ShowHttpCodeInfo reports for the reply chooses the
                            // outcome; only 200 counts as success.
                            switch (ShowHttpCodeInfo.getInfo(response)) {
                                case 200:
                                    // Stays "0" if the reply has no data object or no
                                    // inf_rev_likes field, because the JSONException is caught
                                    // below.
                                    String inf_rev_likes = "0";
                                    try {
                                        inf_rev_likes = new JSONObject(response).getJSONObject("data").getString("inf_rev_likes");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    viewCache.textView_zan.setText(inf_rev_likes);
                                    viewCache.button_zan.setChecked(true);
                                    // A successful like locks the toggle: it can no longer be
                                    // clicked or focused, so the comment cannot be unliked from
                                    // here.
                                    viewCache.button_zan.setClickable(false);
                                    viewCache.button_zan.setFocusable(false);
                                    viewCache.button_zan.setFocusableInTouchMode(false);
                                    // The comment keeps its count and liked state (the reply has
                                    // no like id; any id but "0" marks it), and the rows are bound
                                    // again in case this one now shows another comment.
                                    lists.get(mPosition).setInf_rev_likes(inf_rev_likes);
                                    lists.get(mPosition).setRev_like_id("1");
                                    notifyDataSetChanged();
                                    break;
                                default:
                                    // Any code other than 200 turns the toggle back, just as a
                                    // network error does.
                                    viewCache.button_zan.setChecked(false);
                                    viewCache.button_zan.setClickable(true);
                                    break;
                            }
                        }
                    });
                } else {
                    // An unchecked toggle after the click means the comment was already liked; it
                    // is forced back to checked and locked, and no request is sent.
                    viewCache.button_zan.setChecked(true);
                    viewCache.button_zan.setClickable(false);
                    viewCache.button_zan.setFocusable(false);
                    viewCache.button_zan.setFocusableInTouchMode(false);
                }
            } else {
                viewCache.button_zan.setChecked(!viewCache.button_zan.isChecked());
                Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
