/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant for Java code.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.gk.hindi.general.knowledge.current_affairs_gk_gk.permission.C2D_MESSAGE";
  }
}
