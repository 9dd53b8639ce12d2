/*
 * Empty companion holder for HttpErrorType; it declares no members.
 */
package com.ixdavo.arrmatey.arr.state;

public final class HttpErrorType$Companion {
}
