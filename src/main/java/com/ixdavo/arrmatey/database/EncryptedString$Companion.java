/*
 * Hands out the single shared EncryptedString serializer; every call returns the same INSTANCE.
 */
package com.ixdavo.arrmatey.database;

import kotlinx.serialization.KSerializer;

public final class EncryptedString$Companion {
    public final KSerializer serializer() {
        return EncryptedString$$serializer.INSTANCE;
    }
}
