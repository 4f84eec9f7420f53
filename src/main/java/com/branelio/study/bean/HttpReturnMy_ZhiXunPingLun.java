/*
 * Fixes the payload type to a page of Comment_item entries.
 */
package com.branelio.study.bean;

public class HttpReturnMy_ZhiXunPingLun extends HttpReturn<PageData<Comment_item>> {
}
