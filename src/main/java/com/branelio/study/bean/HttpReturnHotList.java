/*
 * Fixes the envelope's payload type to a single ZhiXunHotList.
 */
package com.branelio.study.bean;

public class HttpReturnHotList extends HttpReturn<ZhiXunHotList> {
}
