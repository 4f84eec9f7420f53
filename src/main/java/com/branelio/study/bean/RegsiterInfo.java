/*
 * Collects the values of one registration or login request as nine String fields. It implements
 * Serializable so the whole object can be passed or stored in serialized form. Every field has a
 * bare getter and setter, and none is validated, trimmed or checked for null. toString lists all
 * nine fields in declaration order, mem_pwd and pho_code included.
 */
package com.branelio.study.bean;

import java.io.Serializable;

public class RegsiterInfo  implements Serializable {
	/**
	 * mem_phone and pho_code are kept side by side as plain strings; nothing here checks that the
	 * code belongs to that number.
	 */
	private String mem_phone;
	private String pho_code;
	private String mem_account;
	private String mem_pwd;
	private String mem_client_id;
	private String login_system;
	private String login_number;
	/**
	 * sign is stored as given; this class never computes or checks it from the other fields.
	 */
	private String sign;
	private String mem_head;
	
	public String getMem_phone() {
		return mem_phone;
	}
	public void setMem_phone(String mem_phone) {
		this.mem_phone = mem_phone;
	}
	
	public String getPho_code() {
		return pho_code;
	}
	public void setPho_code(String pho_code) {
		this.pho_code = pho_code;
	}
	public String getMem_account() {
		return mem_account;
	}
	public void setMem_account(String mem_account) {
		this.mem_account = mem_account;
	}
	public String getMem_pwd() {
		return mem_pwd;
	}
	public void setMem_pwd(String mem_pwd) {
		this.mem_pwd = mem_pwd;
	}
	public String getMem_client_id() {
		return mem_client_id;
	}
	public void setMem_client_id(String mem_client_id) {
		this.mem_client_id = mem_client_id;
	}
	public String getLogin_system() {
		return login_system;
	}
	public void setLogin_system(String login_system) {
		this.login_system = login_system;
	}
	public String getLogin_number() {
		return login_number;
	}
	public void setLogin_number(String login_number) {
		this.login_number = login_number;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	
	
	public String getMem_head() {
		return mem_head;
	}
	public void setMem_head(String mem_head) {
		this.mem_head = mem_head;
	}
	@Override
	public String toString() {
		return "RegsiterInfo [mem_phone=" + mem_phone + ", pho_code=" + pho_code + ", mem_account=" + mem_account
				+ ", mem_pwd=" + mem_pwd + ", mem_client_id=" + mem_client_id + ", login_system=" + login_system
				+ ", login_number=" + login_number + ", sign=" + sign + ", mem_head=" + mem_head + "]";
	}

	
}
