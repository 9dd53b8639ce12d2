/*
 * Empty class with no members, created once as the DAO implementation's static Companion field.
 */
package com.ixdavo.arrmatey.database.dao;

public final class CustomWebpageDao_Impl$Companion {
}
