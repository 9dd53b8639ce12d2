/*
 * Checked exception that carries a message, a cause and an ErrorType.
 */
package com.ixdavo.networking;

public final class NetworkException extends Exception {
    public final String message;
    public final Throwable cause;
    public final ErrorType errorType;

    public NetworkException(String message, Throwable cause, ErrorType errorType) {
        // Also hands message and cause to Exception so the superclass state matches the fields.
        super(message, cause);
        this.message = message;
        this.cause = cause;
        this.errorType = errorType;
    }

    /**
     * The getters return the fields, not the superclass copies.
     */
    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
