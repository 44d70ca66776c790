package com.cynobex.cynobex;

/**
 * A generated class to hold constants for all of the BR values used by the data binding library
 */
public class BR {
  /**
   * Id 0 stands for every bound property, so notifying with it refreshes all bindings.
   */
  public static final int _all = 0;
}
