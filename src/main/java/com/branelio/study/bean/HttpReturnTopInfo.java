/*
 * Fixes the envelope's payload type to a single ZhiXunTopInfo.
 */
package com.branelio.study.bean;

public class HttpReturnTopInfo extends HttpReturn<ZhiXunTopInfo> {
}
