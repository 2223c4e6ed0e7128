/*
 * Holds the custom C2D_MESSAGE permission name as a constant.
 */
package com.dortavio.thai.hilo;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.shark.en.texas.permission.C2D_MESSAGE";
  }
}
