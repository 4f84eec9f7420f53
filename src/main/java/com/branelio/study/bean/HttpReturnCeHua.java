/*
 * Fixes the envelope's payload type to an array of CeHuaItem.
 */
package com.branelio.study.bean;

public class HttpReturnCeHua extends HttpReturn<CeHuaItem[]> {
}
