/*
 * Holds one withdrawal notice as four strings and two ints. They are set either all at once
 * through the six-argument constructor or one by one through setters. There is no toString, so
 * printing an instance gives only the default class-name-and-hash text.
 */
package com.branelio.study.bean;

public class WithdrawNotifyItem {
	private String notify_time;
	private String notity_content;
    private int mem_id;
    private int withdraw_type;
    private String money_num;
    private String title;
	/**
	 * Leaves mem_id and withdraw_type at 0 and every string null until setters run.
	 */
	public WithdrawNotifyItem() {
		super();
	}
	/**
	 * Arguments are assigned by position, so swapping the two int parameters, mem_id and
	 * withdraw_type, still compiles but stores them crossed.
	 */
	public WithdrawNotifyItem(String notify_time, String notity_content, int mem_id, int withdraw_type,
			String money_num, String title) {
		super();
		this.notify_time = notify_time;
		this.notity_content = notity_content;
		this.mem_id = mem_id;
		this.withdraw_type = withdraw_type;
		this.money_num = money_num;
		this.title = title;
	}
	public String getNotify_time() {
		return notify_time;
	}

	public void setNotify_time(String notify_time) {
		this.notify_time = notify_time;
	}
	public String getNotity_content() {
		return notity_content;
	}
	public void setNotity_content(String notity_content) {
		this.notity_content = notity_content;
	}
	public int getMem_id() {
		return mem_id;
	}
	public void setMem_id(int mem_id) {
		this.mem_id = mem_id;
	}
	public int getWithdraw_type() {
		return withdraw_type;
	}
	public void setWithdraw_type(int withdraw_type) {
		this.withdraw_type = withdraw_type;
	}
	public String getMoney_num() {
		return money_num;
	}
	public void setMoney_num(String money_num) {
		this.money_num = money_num;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

    
}
