/*
 * Four health severity levels, declared in order from Ok through Notice and Warning to Error.
 */
package com.ixdavo.arrmatey.arr.api.model;

public enum ArrHealthType {
    Ok,
    Notice,
    Warning,
    Error
}
