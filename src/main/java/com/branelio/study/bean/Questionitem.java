/*
 * Carries one question record together with details of the member who posted it, and implements
 * Serializable so it can go through Java serialization. Scalar fields pass through plain
 * accessors. The two list fields, que_img and tags, are stored by reference, so if a caller
 * changes a list after handing it to a setter, the getter returns the changed list. toString uses
 * each list's own toString and prints "null" for unset fields.
 */
package com.branelio.study.bean;

import java.io.Serializable;
import java.util.List;

public class Questionitem implements Serializable {
	/**
	 * que_id is a primitive int, so an item that was never given an id reads as 0 rather than
	 * null.
	 */
	private int que_id;
	private String mem_id;
	private String que_content;
	/**
	 * Under Java serialization this field, like tags, serializes only if the list object placed in
	 * it is itself serializable; otherwise writing the item throws NotSerializableException.
	 */
	private List<String> que_img;
	private String que_reward;
	private String que_answers;
	/**
	 * que_addtime is a long with no unit conversion applied here, and it is 0 until set.
	 */
	private long que_addtime;
	private String mem_head;
	private String mem_nickname;
	private List<String> tags;

	private String mem_rong_token;
	private String mem_rong_id;

	public int getQue_id() {
		return que_id;
	}

	public void setQue_id(int que_id) {
		this.que_id = que_id;
	}

	public String getMem_id() {
		return mem_id;
	}

	public void setMem_id(String mem_id) {
		this.mem_id = mem_id;
	}

	public String getQue_content() {
		return que_content;
	}

	public void setQue_content(String que_content) {
		this.que_content = que_content;
	}

	public List<String> getQue_img() {
		return que_img;
	}

	public void setQue_img(List<String> que_img) {
		this.que_img = que_img;
	}

	public String getQue_reward() {
		return que_reward;
	}

	public void setQue_reward(String que_reward) {
		this.que_reward = que_reward;
	}

	public String getQue_answers() {
		return que_answers;
	}

	public void setQue_answers(String que_answers) {
		this.que_answers = que_answers;
	}

	public long getQue_addtime() {
		return que_addtime;
	}

	public void setQue_addtime(long que_addtime) {
		this.que_addtime = que_addtime;
	}

	public String getMem_head() {
		return mem_head;
	}

	public void setMem_head(String mem_head) {
		this.mem_head = mem_head;
	}

	public String getMem_nickname() {
		return mem_nickname;
	}

	public void setMem_nickname(String mem_nickname) {
		this.mem_nickname = mem_nickname;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public String getMem_rong_token() {
		return mem_rong_token;
	}

	public void setMem_rong_token(String mem_rong_token) {
		this.mem_rong_token = mem_rong_token;
	}

	public String getMem_rong_id() {
		return mem_rong_id;
	}

	public void setMem_rong_id(String mem_rong_id) {
		this.mem_rong_id = mem_rong_id;
	}

	@Override
	public String toString() {
		return "Questionitem [que_id=" + que_id + ", mem_id=" + mem_id + ", que_content=" + que_content + ", que_img="
				+ que_img + ", que_reward=" + que_reward + ", que_answers=" + que_answers + ", que_addtime="
				+ que_addtime + ", mem_head=" + mem_head + ", mem_nickname=" + mem_nickname + ", tags=" + tags
				+ ", mem_rong_token=" + mem_rong_token + ", mem_rong_id=" + mem_rong_id + "]";
	}

}
