/*
 * Fixes the envelope's payload type to an array of FootPrint.FootDay.
 */
package com.branelio.study.bean;

import com.branelio.study.utils.FootPrint;

public class HttpReturnFootDay extends HttpReturn<FootPrint.FootDay[]> {
}
