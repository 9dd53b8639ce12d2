package com.ixdavo.arrmatey.utils;

import kotlinx.serialization.KSerializer;

public final class PosterRadius$Companion {
    public final KSerializer serializer() {
        return (KSerializer) PosterRadius.$cachedSerializer$delegate.getValue();
    }
}
