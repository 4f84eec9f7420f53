/*
 * Shows a feedback conversation as rows of sent and received messages, and each row has a time
 * label and either text or an image. getView inflates one layout that holds both a left block and
 * a right block, and keeps their views in a FeedbackMessageHolder tag. initLeft or initRight then
 * calls resetMessageLayout to hide both blocks before it shows the block that matches the item's
 * message type. Received images load by URL through mImageLoader, while sent images are decoded
 * from the item's base64 data by ImageUpUtils. The loader comes from the caller, or from a new
 * Volley queue with a BitmapCache when the two-argument constructor is used.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.branelio.study.R;
import com.branelio.study.bean.FeedbackMessageItem;
import com.branelio.study.utils.BitmapCache;
import com.branelio.study.utils.ImageUpUtils;
import com.branelio.study.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 意见反馈消息
 *
 * */
public class ListViewAdapter_feedback_and_sendmessage extends BaseAdapter {
	private ImageLoader imageLoader;
	Context context;
	ArrayList<FeedbackMessageItem> messageData;
	/**
	 * Loads the received images and the sent-message avatar; one of the two constructors always
	 * sets it.
	 */
	private ImageLoader mImageLoader;


	public ListViewAdapter_feedback_and_sendmessage(Context context,ArrayList<FeedbackMessageItem> messageData, ImageLoader mImageLoader) {
		this.context = context;
		this.messageData= messageData;
		this.mImageLoader = mImageLoader;
	}
	/**
	 * Each call builds its own Volley request queue and ImageLoader from the given context.
	 */
	public ListViewAdapter_feedback_and_sendmessage(Context context,ArrayList<FeedbackMessageItem> messageData) {
		this.context = context;
		this.messageData= messageData;
		RequestQueue mQueue = Volley.newRequestQueue(context);
		mImageLoader = new ImageLoader(mQueue, new BitmapCache());
	}
	@Override
	public int getCount() {
		return messageData.size();
	}

	@Override
	public Object getItem(int position) {
		return messageData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, not a value taken from the message.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FeedbackMessageHolder holder;
		// Inflated only for new rows; the holder keeps the views of both blocks so a recycled row
		// can show either side.
		if (convertView == null) {
			holder = new FeedbackMessageHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.item_feedback_and_sendmessage, null);
			holder.time = (TextView) convertView.findViewById(R.id.message_time);

			holder.leftAvatar = (ImageView) convertView.findViewById(R.id.left_avatar);
			holder.leftImage = (NetworkImageView) convertView.findViewById(R.id.left_message_image);
			holder.leftMessageContent = (EditText) convertView.findViewById(R.id.left_message_content);
			holder.leftMessageLayout = (RelativeLayout) convertView.findViewById(R.id.left_message);

			holder.rightAvatar = (CircleImageView) convertView.findViewById(R.id.right_avatar);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.right_message_image);
			holder.rightMessageContent = (EditText) convertView.findViewById(R.id.right_message_content);
			holder.rightMessageLayout = (RelativeLayout) convertView.findViewById(R.id.right_message);


			// The holder is stored as the tag and is read back in the else branch when a row is
			// recycled.
			convertView.setTag(holder);
		} else {
			holder = (FeedbackMessageHolder) convertView.getTag();
		}
		// Sent messages are shown on the right, received ones on the left.
		switch (messageData.get(position).getMessageType()){
			case FeedbackMessageItem.SEND_MESSAGE:
				initRight(holder,position);
				break;
			case FeedbackMessageItem.RECEIVE_MESSAGE:
                initLeft(holder,position);
                break;
            default:
				// A message of any other type is not bound by either init method.
				break;
        }
        convertView.setBackgroundResource(R.drawable.list_backgroud);

		return convertView;
	}

	/**
	 * Binds a received message on the left side with a fixed avatar drawable, and with its content
	 * loaded as an image by URL or shown as text.
	 */
	private void initLeft(FeedbackMessageHolder holder, int position) {
        // Both blocks are hidden first so a recycled row that last showed a sent message does not
        // show both sides.
        resetMessageLayout(holder);
        holder.time.setVisibility(View.VISIBLE);
        holder.leftAvatar.setVisibility(View.VISIBLE);
        holder.leftMessageLayout.setVisibility(View.VISIBLE);
        holder.time.setText(messageData.get(position).getTime());
        holder.leftAvatar.setImageResource(R.drawable.person_b);
        // Only one of image or text stays visible; the other is set to GONE so leftover content
        // from a recycled row stays hidden.
        switch (messageData.get(position).getMessageContentType()){
            case FeedbackMessageItem.TYPE_IMAGE:
                holder.leftImage.setVisibility(View.VISIBLE);
                holder.leftMessageContent.setVisibility(View.GONE);
                holder.leftImage.setImageUrl(messageData.get(position).getImageUrl(), mImageLoader);
                break;
            case FeedbackMessageItem.TYPE_TEXT:
                holder.leftMessageContent.setVisibility(View.VISIBLE);
                holder.leftImage.setVisibility(View.GONE);
                holder.leftMessageContent.setText(messageData.get(position).getMessageContent());
                break;
            default:
                break;
        }
	}

	/**
	 * Binds a sent message on the right side, with the avatar loaded from the user's avatar URL.
	 */
	private void initRight(FeedbackMessageHolder holder, int position) {
        resetMessageLayout(holder);
        holder.time.setVisibility(View.VISIBLE);
		holder.rightAvatar.setVisibility(View.VISIBLE);
        holder.rightMessageLayout.setVisibility(View.VISIBLE);
        holder.time.setText(messageData.get(position).getTime());
		holder.rightAvatar.setImageUrl(messageData.get(position).getUserAvatarUrl(), mImageLoader);
		System.out.println("rightAvatar=" + messageData.get(position).getImageUrl());
        switch (messageData.get(position).getMessageContentType()){
            case FeedbackMessageItem.TYPE_IMAGE:
                holder.rightImage.setVisibility(View.VISIBLE);
                holder.rightMessageContent.setVisibility(View.GONE);
                // The image is decoded from the item's base64 string on the main thread each time
                // the row is bound.
                holder.rightImage.setImageBitmap(ImageUpUtils.base64ToBitmap(messageData.get(position).getImage()));
                break;
            case FeedbackMessageItem.TYPE_TEXT:
                holder.rightMessageContent.setVisibility(View.VISIBLE);
                holder.rightImage.setVisibility(View.GONE);
                holder.rightMessageContent.setText(messageData.get(position).getMessageContent());
                break;
            default:
                break;
        }
	}

    /**
     * Hides both message blocks; the time label and the avatars are left as they are, and the init
     * methods show what they need.
     */
    private void resetMessageLayout(FeedbackMessageHolder holder) {
        holder.rightMessageLayout.setVisibility(View.GONE);
        holder.leftMessageLayout.setVisibility(View.GONE);
    }
}
