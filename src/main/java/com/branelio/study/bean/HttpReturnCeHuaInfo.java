/*
 * Fixes the envelope's payload type to an array of CeHuaInfo.
 */
package com.branelio.study.bean;

public class HttpReturnCeHuaInfo extends HttpReturn<CeHuaInfo[]> {
}
