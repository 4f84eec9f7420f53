/*
 * Fixes the envelope's payload type to a single Data object.
 */
package com.branelio.study.bean;

public class HttpReturnMessege extends HttpReturn<Data> {
}
