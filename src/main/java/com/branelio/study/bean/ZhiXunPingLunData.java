package com.branelio.study.bean;

/**
 * 一页评论
 */
public class ZhiXunPingLunData extends PageData<ZhiXunPingLunInfo> {
}
