/*
 * Empty type that can be passed as a serializable Intent extra.
 */
package com.branelio.study.dto;

import java.io.Serializable;

public class CameraImage implements Serializable {
}
