/*
 * Enum of four error categories, exposing an empty companion instance.
 */
package com.ixdavo.arrmatey.arr.state;

public enum HttpErrorType {
    Http,
    Network,
    Timeout,
    Unexpected;

    public static final HttpErrorType$Companion Companion = new HttpErrorType$Companion();
}
