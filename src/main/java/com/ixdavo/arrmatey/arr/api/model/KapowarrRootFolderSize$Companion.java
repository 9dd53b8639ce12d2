/*
 * Exposes the single shared serializer instance for root folder size values.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class KapowarrRootFolderSize$Companion {
    public final KSerializer serializer() {
        return KapowarrRootFolderSize$$serializer.INSTANCE;
    }
}
