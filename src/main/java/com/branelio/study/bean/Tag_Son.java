/*
 * Empty type that can be passed as a serializable Intent extra.
 */
package com.branelio.study.bean;

import java.io.Serializable;

public class Tag_Son implements Serializable {
}
