package com.ixdavo.arrmatey.database.dao

/**
 * Helpers are reached by class name through this companion.
 */
public class InstanceDao_Impl {
  public companion object
}
