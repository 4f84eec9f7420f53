/*
 * Fixes the payload type to a page of Collection_Item entries.
 */
package com.branelio.study.bean;

public class HttpReturnCollection_ZhuanTi extends HttpReturn<PageData<Collection_Item>> {
}
