/*
 * Holds the custom permission string declared for this application package.
 */
package com.branelio.study;

public final class Manifest {
  public static final class permission {
    public static final String study="getui.permission.GetuiService.com.moretop.study";
  }
}
