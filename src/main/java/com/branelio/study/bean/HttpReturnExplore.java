/*
 * Fixes the envelope's payload type to an array of Explore_item.
 */
package com.branelio.study.bean;

public class HttpReturnExplore extends HttpReturn<Explore_item[]> {
}
