/*
 * Reply envelope holding a status code, a message and a payload of type T, with getters only.
 * toString uses the runtime class name, so a subclass prints as HttpReturnTop [code=...,
 * message=..., data=...].
 */
package com.branelio.study.bean;

/**
 * 接口返回：code、message 和 data
 */
public class HttpReturn<T> {
	private int code;
	private String message;
	private T data;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [code=" + code + ", message=" + message + ", data=" + data + "]";
	}
}
