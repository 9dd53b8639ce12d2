/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdavo.arrmatey.shared;

public abstract class CommonMainStrings7_androidMainKt {
}
