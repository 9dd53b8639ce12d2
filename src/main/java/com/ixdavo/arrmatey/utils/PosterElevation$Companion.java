package com.ixdavo.arrmatey.utils;

import kotlinx.serialization.KSerializer;

public final class PosterElevation$Companion {
    public final KSerializer serializer() {
        return (KSerializer) PosterElevation.$cachedSerializer$delegate.getValue();
    }
}
