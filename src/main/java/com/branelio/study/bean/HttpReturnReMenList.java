/*
 * Fixes the envelope's payload type to a single ReMen_data.
 */
package com.branelio.study.bean;

public class HttpReturnReMenList extends HttpReturn<ReMen_data> {
}
