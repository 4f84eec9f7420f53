/*
 * Fixes the envelope's payload type to a single ZhiXunTopList.
 */
package com.branelio.study.bean;

public class HttpReturnTop extends HttpReturn<ZhiXunTopList> {
}
