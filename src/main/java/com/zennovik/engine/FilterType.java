package com.zennovik.engine;

/**
 * Specify the type of a filter.
 */
public final class FilterType {
  /**
   * Plain int constants, compared against the value from Filter.type().
   */
  public final static int BUILTIN = 0;
  public final static int CUSTOM = 1;
  public final static int PACKAGE = 2;
  public final static int PROPERTY = 3;
}
