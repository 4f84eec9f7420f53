/*
 * Mutable holder for one comment: its id, hidden flag, like count, text, time, the commenter's
 * nickname and head image, and a like-record id, each with a getter and setter. No field has an
 * initialiser, so unset strings read as null and unset ints as 0.
 */
package com.branelio.study.bean;

public class ZhiXunPingLunInfo {
	private int inf_rev_id;//事件评论ID，
	private int inf_rev_is_hidden;//评论是否禁用
	/**
	 * Because the count is text, callers must parse it before any arithmetic, and a null or
	 * non-numeric value fails at that point.
	 */
	private String inf_rev_likes;//评论点赞，先当成字符串
	private String inf_rev_content;//事件评论内容
	private String inf_rev_addtime;//事件评论时间
	private String mem_nickname;//用户昵称
	private String mem_head;//用户头像
	
	private String rev_like_id;//用户点赞记录ID
	
	public int getInf_rev_id() {
		return inf_rev_id;
	}
	public void setInf_rev_id(int inf_rev_id) {
		this.inf_rev_id = inf_rev_id;
	}
	public int getInf_rev_is_hidden() {
		return inf_rev_is_hidden;
	}
	public void setInf_rev_is_hidden(int inf_rev_is_hidden) {
		this.inf_rev_is_hidden = inf_rev_is_hidden;
	}
	public String getInf_rev_likes() {
		return inf_rev_likes;
	}
	/**
	 * Takes any string; nothing here checks that it holds a number.
	 */
	public void setInf_rev_likes(String inf_rev_likes) {
		this.inf_rev_likes = inf_rev_likes;
	}
	public String getInf_rev_content() {
		return inf_rev_content;
	}
	public void setInf_rev_content(String inf_rev_content) {
		this.inf_rev_content = inf_rev_content;
	}
	public String getInf_rev_addtime() {
		return inf_rev_addtime;
	}
	public void setInf_rev_addtime(String inf_rev_addtime) {
		this.inf_rev_addtime = inf_rev_addtime;
	}
	public String getMem_nickname() {
		return mem_nickname;
	}
	public void setMem_nickname(String mem_nickname) {
		this.mem_nickname = mem_nickname;
	}
	public String getMem_head() {
		return mem_head;
	}
	public void setMem_head(String mem_head) {
		this.mem_head = mem_head;
	}
	public String getRev_like_id() {
		return rev_like_id;
	}
	public void setRev_like_id(String rev_like_id) {
		this.rev_like_id = rev_like_id;
	}
	
	
}
