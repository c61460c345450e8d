/*
 * Holds custom permission name strings as constants in a nested permission class.
 */
package com.fenrirex.tanma;

public final class Manifest {

  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.fenrirex.requn.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.fenrirex.tanma.permission.PROCESS_PUSH_MSG";
  }
}
