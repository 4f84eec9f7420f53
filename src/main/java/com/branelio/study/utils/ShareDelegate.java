/*
 * Callback that SharePopWindow calls each time its share popup is dismissed.
 */
package com.branelio.study.utils;

public interface ShareDelegate {
	public void doshareAfterClick();
}
