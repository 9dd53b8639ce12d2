/*
 * Wraps one String as a serializable value whose equality, hash and text form come entirely from
 * that string. Two instances holding equal strings are equal and hash alike. Serialization goes
 * through EncryptedString$$serializer, which the Companion returns.
 */
package com.ixdavo.arrmatey.database;

import java.util.Objects;

import kotlinx.serialization.Serializable;

@Serializable
public final class EncryptedString {
    public static final EncryptedString$Companion Companion = new EncryptedString$Companion();

    public final String value;

    /**
     * Only checks for null and then discards the value; the constructor below does not call it.
     */
    public static void constructor_impl(String value) {
        Objects.requireNonNull(value);
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public static String toString_impl(String value) {
        // The wrapped string appears in full in the text, for example EncryptedString(value=abc).
        return "EncryptedString(value=" + value + ")";
    }

    public boolean equals(Object other) {
        // Compares the wrapped strings, so equality fails only on a different string or a
        // non-EncryptedString argument.
        return other instanceof EncryptedString && this.value.equals(((EncryptedString) other).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public EncryptedString(String value) {
        this.value = value;
    }
}
