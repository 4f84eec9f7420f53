/*
 * Binds a list of comments to rows, each showing an avatar, nickname, time, text, like count and a
 * like toggle, and sends a like request when a signed-in user checks the toggle. getView reuses
 * inflated rows through a view cache kept in the row's tag, and on each bind gives the toggle a
 * fresh MyListener holding that position and cache. The like reply updates both the row's widgets
 * and the backing list item, then calls notifyDataSetChanged so every row is bound again. The
 * context must be a NewsActivity, because a click without a signed-in user casts it to ask for
 * login.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.volley.toolbox.ImageLoader;
import com.branelio.study.R;
import com.branelio.study.activity.NewsActivity;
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

public class ListViewAdapter_news_pinglun extends BaseAdapter {

	Context context;
	List<ZhiXunPingLunInfo> lists;
	private ImageLoader imageLoader;
	/**
	 * The list is held by reference, not copied, so rows show whatever the caller and the like
	 * reply put in it.
	 */
	public ListViewAdapter_news_pinglun(Context context,
			List<ZhiXunPingLunInfo> lists, ImageLoader imageLoader) {
		super();
		this.context = context;
		this.lists = lists;
		this.imageLoader=imageLoader;
	}

	@Override
	public int getCount() {
		return this.lists.size();
	}

	@Override
	public Object getItem(int position) {
		return this.lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow an item if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewCache_new_pinglun cache;
		// A null convertView means no row can be reused, so one is inflated and its children are
		// looked up once and kept in the tag; a recycled row gets its cache back from the tag
		// instead.
		if (convertView == null) {

			cache = new ViewCache_new_pinglun();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_news_pinglun_list, null);
			cache.relativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.news_pinglun_layout);
			
			cache.ImageView_ima = (CircleImageView) convertView
					.findViewById(R.id.news_pinglun_head_ima);
			cache.textView_zan = (TextView) convertView
					.findViewById(R.id.news_pinglun_zan_tv);

			cache.textView_time = (TextView) convertView
					.findViewById(R.id.news_pinglun_time_tv);

			cache.textView_name = (TextView) convertView
					.findViewById(R.id.news_pinglun_name_tv);

			cache.textView_comment = (TextView) convertView
					.findViewById(R.id.news_pinglun_tv);
			
			cache.news_pinglun_hand = (ToggleButton) convertView
					.findViewById(R.id.news_pinglun_hand);

			convertView.setTag(cache);
		} else {

			cache = (ViewCache_new_pinglun) convertView.getTag();
		}
		// A new listener is made on every bind and replaces the old one at the setOnClickListener
		// call below. A recycled row therefore sends likes for its current position, not the one
		// it showed first.
		final MyListener myListener=new MyListener(position,cache);
		
		/** ImageView_ima  **/
		cache.ImageView_ima.setDefaultImageResId(R.drawable.image_a);
		cache.ImageView_ima.setErrorImageResId(R.drawable.image_b);
		cache.ImageView_ima.setImageUrl(lists.get(position).getMem_head(),
				imageLoader);
		/** ImageView_ima  **/
		
		/** 评论点赞数量  **/
		if(lists.get(position).getInf_rev_likes()!=null&&!lists.get(position).getInf_rev_likes().equals("")){
		// A null or empty like count shows as "0" rather than a blank field.
		cache.textView_zan.setText(lists.get(position).getInf_rev_likes());}else{
		cache.textView_zan.setText("0");
		}
		/** 评论点赞数量  **/
		/***  根据有无赞revid是否存在显示     ***/
	
		if(lists.get(position).getRev_like_id()!=null&&!lists.get(position).getRev_like_id().equals("null")&&!lists.get(position).getRev_like_id().equals("0")){
            // The toggle is checked when the comment has a like id other than null, the text
            // "null" or "0". So "5" shows as liked, and "0" or a missing id shows as not liked.
            cache.news_pinglun_hand.setChecked(true);
		}else{
			cache.news_pinglun_hand.setChecked(false);
		}
		cache.news_pinglun_hand.setOnClickListener(myListener);
		/***  根据有无赞revid是否存在显示     ***/
		cache.textView_time.setText(lists.get(position).getInf_rev_addtime());
		cache.textView_name.setText(lists.get(position).getMem_nickname());
		
		cache.textView_comment.setText(lists.get(position)
				.getInf_rev_content());
		convertView.setBackgroundResource(R.drawable.list_backgroud);
		return convertView;
		
	}
	private class MyListener implements View.OnClickListener{
          private int mPosition;
          private ViewCache_new_pinglun viewCache;
          public MyListener(int inPosition,ViewCache_new_pinglun viewCache){
        	  mPosition=inPosition;
        	  this.viewCache=viewCache;
          }
		@Override
		public void onClick(View v) {
			// A ToggleButton flips its checked state before the click listener runs, so isChecked
			// below is the state the user just asked for.
			if (MyApplication.user != null) {
				/**
				 * 点赞开始
				 */
				
				if(viewCache.news_pinglun_hand.isChecked()){
					// The request names the member, the member mark and the comment id, and
					// carries a sign that Md5Password.md5TimeSign builds from the member id, the
					// current time and the app key.
					String url=NetConfig.ZHIXUN_LIKE+"?mem_id="+MyApplication.user.getMem_id()+"&mem_mark="+MyApplication.user.getMem_mark()+"&inf_rev_id="+lists.get(mPosition).getInf_rev_id()+"&sign="+Md5Password.md5TimeSign(MyApplication.user.getMem_id(), GetTimeSign.getTime(), NetConfig.APPKEY);
					OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {
                        	// On a network failure the toggle goes back to unchecked and
                        	// clickable, so the user can try again.
                        	viewCache.news_pinglun_hand.setChecked(false);
    						viewCache.news_pinglun_hand.setClickable(true);
                        }

                        @Override
                        public void onResponse(String response) {
                        	// "0" is kept as the count if the reply has no data.inf_rev_likes to
                        	// parse.
                        	String inf_rev_likes="0";
                        	// Only status 200 is taken as success; any other status puts the
                        	// toggle back the same way a network error does.
                        	switch (ShowHttpCodeInfo.getInfo(response)) {
							case 200:
								try {
									inf_rev_likes=new JSONObject(response).getJSONObject("data").getString("inf_rev_likes");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								viewCache.textView_zan.setText(inf_rev_likes);
								viewCache.news_pinglun_hand.setChecked(true);
								// Once liked, the toggle is locked against clicks and focus; the
								// comment keeps its count and liked state (the reply has no like
								// id; any id but "0" marks it), and the rows are bound again in
								// case this one now shows another comment.
								viewCache.news_pinglun_hand.setClickable(false);
								viewCache.news_pinglun_hand.setFocusable(false);//设置不能焦点
								viewCache.news_pinglun_hand.setFocusableInTouchMode(false);//设置触摸焦点
								lists.get(mPosition).setInf_rev_likes(inf_rev_likes);
								lists.get(mPosition).setRev_like_id("1");
								notifyDataSetChanged();
								break;

							default:
								viewCache.news_pinglun_hand.setChecked(false);
								viewCache.news_pinglun_hand.setClickable(true);
								break;
							}
                        }
                    });
				}
				else{
					// Unchecking an already liked comment sends no request. The toggle is set back
					// to checked and locked, so a like cannot be undone here.
					viewCache.news_pinglun_hand.setChecked(true);
					viewCache.news_pinglun_hand.setClickable(false);
					viewCache.news_pinglun_hand.setFocusable(false);//设置不能焦点
					viewCache.news_pinglun_hand.setFocusableInTouchMode(false);//设置触摸焦点
				}
				/**
				 * 点赞结束
				 */
			} else {
				// Without a signed-in user, the flip the click just made is reversed before the
				// login popup is shown.
				viewCache.news_pinglun_hand.setChecked(!viewCache.news_pinglun_hand.isChecked());
				((NewsActivity)(context)).showLoginPop();
			}
		};
	}

}
