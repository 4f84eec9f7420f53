/*
 * Holds one member's profile as twelve String fields, each read and written through a plain getter
 * and setter with no checks, so any field may be null or empty. Values that look numeric or
 * flag-like, such as mem_gold, mem_fine and mem_is_sage, are kept as text, and any parsing is left
 * to the caller. toString lists all twelve fields in declaration order and prints "null" for unset
 * ones.
 */
package com.branelio.study.bean;

public class PassWordUserInfo {
	private String mem_id;
	private String mem_mark;
	private String mem_nickname;
	private String mem_head;
	private String mem_is_sage;
	private String mem_sex;
	
	/**
	 * mem_questions and mem_answers are stored as two separate strings; nothing here keeps them
	 * matched or checks that both are set.
	 */
	private String mem_questions;
	private String mem_answers;
	
	/**
	 * mem_fine and mem_gold stay as strings, so arithmetic on them needs parsing first, and that
	 * parsing fails on null or non-numeric text.
	 */
	private String mem_fine;
	private String mem_gold;
	
	private String mem_on_system;
	private String mem_on_user;
	
	public String getMem_id() {
		return mem_id;
	}
	public void setMem_id(String mem_id) {
		this.mem_id = mem_id;
	}
	public String getMem_mark() {
		return mem_mark;
	}
	public void setMem_mark(String mem_mark) {
		this.mem_mark = mem_mark;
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
	public String getMem_sex() {
		return mem_sex;
	}
	public void setMem_sex(String mem_sex) {
		this.mem_sex = mem_sex;
	}
	
	
	
	public String getMem_questions() {
		return mem_questions;
	}
	public void setMem_questions(String mem_questions) {
		this.mem_questions = mem_questions;
	}
	public String getMem_answers() {
		return mem_answers;
	}
	public void setMem_answers(String mem_answers) {
		this.mem_answers = mem_answers;
	}
	
	public String getMem_fine() {
		return mem_fine;
	}
	public void setMem_fine(String mem_fine) {
		this.mem_fine = mem_fine;
	}
	public String getMem_gold() {
		return mem_gold;
	}
	public void setMem_gold(String mem_gold) {
		this.mem_gold = mem_gold;
	}
	public String getMem_on_system() {
		return mem_on_system;
	}
	public void setMem_on_system(String mem_on_system) {
		this.mem_on_system = mem_on_system;
	}
	public String getMem_on_user() {
		return mem_on_user;
	}
	public void setMem_on_user(String mem_on_user) {
		this.mem_on_user = mem_on_user;
	}
	@Override
	public String toString() {
		return "PassWordUserInfo [mem_id=" + mem_id + ", mem_mark=" + mem_mark + ", mem_nickname=" + mem_nickname
				+ ", mem_head=" + mem_head + ", mem_is_sage=" + mem_is_sage + ", mem_sex=" + mem_sex
				+ ", mem_questions=" + mem_questions + ", mem_answers=" + mem_answers + ", mem_fine=" + mem_fine
				+ ", mem_gold=" + mem_gold + ", mem_on_system=" + mem_on_system + ", mem_on_user=" + mem_on_user + "]";
	}
	

}
