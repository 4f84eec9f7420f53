/*
 * Holds one message: sender id, avatar url, image url and image string, text content, time, and
 * two int codes for direction and content kind, with public constants for their values. Build it
 * either with the full constructor or with the empty one plus setters. Nothing links the two int
 * codes to the constants or checks them.
 */
package com.branelio.study.bean;

public class FeedbackMessageItem {
	private int userId;
	private String userAvatarUrl;
	private String imageUrl;
	private String image;
	private String messageContent;
	private String time;
	private int messageType;
	private int messageContentType;
	/**
	 * TYPE_IMAGE and TYPE_TEXT are the values for messageContentType; TYPE_IMAGE and
	 * RECEIVE_MESSAGE are both 1, so the field being read decides which meaning applies.
	 */
	public static final int TYPE_IMAGE = 1;
	public static final int TYPE_TEXT = 2;
	/**
	 * SEND_MESSAGE and RECEIVE_MESSAGE are the values for messageType.
	 */
	public static final int SEND_MESSAGE = 0;
	public static final int RECEIVE_MESSAGE = 1;
	
	public FeedbackMessageItem() {

	}

	/**
	 * Parameter order differs from field order: messageContent comes second and userId last, e.g.
	 * new FeedbackMessageItem(avatar, "hi", null, null, time, SEND_MESSAGE, TYPE_TEXT, 7) stores
	 * "hi" as content and 7 as userId.
	 */
	public FeedbackMessageItem(String userAvatarUrl, String messageContent,
			String imageUrl, String image, String time, int messageType,
			int messageContentType, int userId) {
		this.userAvatarUrl = userAvatarUrl;
		this.imageUrl = imageUrl;
		this.image = image;
		this.time = time;
		this.messageType = messageType;
		this.messageContentType = messageContentType;
		this.messageContent = messageContent;
		this.userId = userId;
	}

	/**
	 * 获得头像url
	 * 
	 * @return
	 */
	public String getUserAvatarUrl() {
		return userAvatarUrl;
	}

	/**
	 * 获得消息内容
	 * 
	 * @return
	 */
	public String getMessageContent() {
		return messageContent;
	}

	/**
	 * 获得图片url
	 * 
	 * @return
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * 用户id
	 * 
	 * @return
	 */
	public int getUserId() {
		return userId;
	}
	
	
	/**
	 * 消息接收与发送的类型
	 * 
	 * @return
	 */
	public int getMessageType() {
		return messageType;
	}


	/**
	 * 消息时间
	 * @return
	 */
	public String getTime() {
		return time;
	}

	/**
	 * 图片与文字
	 * @return
	 */
	public int getMessageContentType() {
		return messageContentType;
	}

	public String getImage() {
		return image;
	}

	public void setUserAvatarUrl(String userAvatarUrl) {
		this.userAvatarUrl = userAvatarUrl;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setMessageContentType(int messageContentType) {
		this.messageContentType = messageContentType;
	}

	public void setImage(String image) {
		this.image = image;
	}
	

}
