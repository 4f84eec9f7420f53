/*
 * Fixes the envelope's payload type to a single ZhiXunPingLunData page.
 */
package com.branelio.study.bean;

public class HttpReturnZhiXunPingLun extends HttpReturn<ZhiXunPingLunData> {
}
