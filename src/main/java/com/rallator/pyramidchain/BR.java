package com.rallator.pyramidchain;

/**
 * Ids of the data-binding layout variables, as the generated bindings and DataBinderMapperImpl
 * number them (0 means every property).
 */
public class BR {
  public static final int _all = 0;

  public static final int isCom = 1;

  public static final int itemViewModel = 2;

  public static final int user = 3;
}
