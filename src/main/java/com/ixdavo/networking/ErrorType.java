/*
 * Lists four kinds of failure carried by NetworkException's errorType field.
 */
package com.ixdavo.networking;

public enum ErrorType {
    Http,
    Network,
    Timeout,
    Unexpected
}
