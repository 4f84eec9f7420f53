/*
 * Fixes the envelope's payload type to an array of Wang_qi_item.
 */
package com.branelio.study.bean;

public class HttpReturnReMenWangQi extends HttpReturn<Wang_qi_item[]> {
}
