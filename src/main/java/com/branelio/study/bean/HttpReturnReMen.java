/*
 * Fixes the envelope's payload type to an array of ReMenZhuanTi_mini.
 */
package com.branelio.study.bean;

public class HttpReturnReMen extends HttpReturn<ReMenZhuanTi_mini[]> {
}
