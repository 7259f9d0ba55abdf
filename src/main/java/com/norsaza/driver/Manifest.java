/*
 * Defines the app's own permission names as string constants, grouped in a nested class.
 */
package com.norsaza.driver;

public final class Manifest {
  
  public static final class permission {
    public static final String C2D_MESSAGE = "com.norsaza.driver.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.norsaza.driver.permission.MIPUSH_RECEIVE";
  }
}
