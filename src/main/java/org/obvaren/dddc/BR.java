/*
 * Holds data-binding variable ids; `_all`, zero, is the only one declared.
 */
package org.obvaren.dddc;

public class BR {
  public static final int _all = 0;
}
