/*
 * Fixes the payload type to a page of GoldLog_info entries.
 */
package com.branelio.study.bean;

public class HttpReturnGoldLog extends HttpReturn<PageData<GoldLog_info>> {
}
