/*
 * Serializable holder for one record of eleven fields: identifiers, status, content, reward, a
 * like count, an add time and several member profile strings. Every field is private with a plain
 * getter and setter, and toString prints all of them in declaration order. The class keeps no
 * rules of its own beyond the field types.
 */
package com.branelio.study.bean;

import java.io.Serializable;

public class AnswerItem implements Serializable {
	private String ans_id;
	private String mem_id;
	private String ans_status;
	private String ans_content;
	private String ans_reward;
	/**
	 * The only int field; it reads 0 until set, while the String fields read null.
	 */
	private int ans_likes;
	/**
	 * Held as a long number rather than text, so any formatting into a readable time happens
	 * outside this class.
	 */
	private long ans_addtime;
	private String mem_nickname;
	private String mem_head;
	/**
	 * Kept as a String, not a boolean, so callers compare its text value themselves.
	 */
	private String mem_is_sage;
	private String mem_rong_id;
	
	public String getAns_id() {
		return ans_id;
	}
	public void setAns_id(String ans_id) {
		this.ans_id = ans_id;
	}
	public String getMem_id() {
		return mem_id;
	}
	public void setMem_id(String mem_id) {
		this.mem_id = mem_id;
	}
	public String getAns_status() {
		return ans_status;
	}
	public void setAns_status(String ans_status) {
		this.ans_status = ans_status;
	}
	
	public String getAns_content() {
		return ans_content;
	}
	public void setAns_content(String ans_content) {
		this.ans_content = ans_content;
	}
	public String getAns_reward() {
		return ans_reward;
	}
	public void setAns_reward(String ans_reward) {
		this.ans_reward = ans_reward;
	}
	public int getAns_likes() {
		return ans_likes;
	}
	public void setAns_likes(int ans_likes) {
		this.ans_likes = ans_likes;
	}
	public long getAns_addtime() {
		return ans_addtime;
	}
	public void setAns_addtime(long ans_addtime) {
		this.ans_addtime = ans_addtime;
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
	public String getMem_is_sage() {
		return mem_is_sage;
	}
	public void setMem_is_sage(String mem_is_sage) {
		this.mem_is_sage = mem_is_sage;
	}
	public String getMem_rong_id() {
		return mem_rong_id;
	}
	public void setMem_rong_id(String mem_rong_id) {
		this.mem_rong_id = mem_rong_id;
	}
	@Override
	public String toString() {
		return "AnswerItem [ans_id=" + ans_id + ", mem_id=" + mem_id
				+ ", ans_status=" + ans_status
				+ ", ans_content=" + ans_content + ", ans_reward="
				+ ans_reward + ", ans_likes=" + ans_likes + ", ans_addtime="
				+ ans_addtime + ", mem_nickname=" + mem_nickname
				+ ", mem_head=" + mem_head + ", mem_is_sage=" + mem_is_sage
				+ ", mem_rong_id=" + mem_rong_id + "]";
	}
	
	
	

}
