package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.Serializable;

/**
 * Response from SABnzbd carrying a single status flag.
 */
@Serializable
public final class SABnzbdStatusResponse {
    /**
     * Gives the generated serializer through serializer().
     */
    public static final SABnzbdStatusResponse$Companion Companion = new SABnzbdStatusResponse$Companion();

    public final boolean status;

    /**
     * Bit 0 of {@code seenFields} tells whether {@code status} was present; otherwise it defaults to false.
     */
    public SABnzbdStatusResponse(int seenFields, boolean status) {
        // When bit 0 is clear, a true argument is dropped and status stays false. Callers must set
        // the bit to keep the value.
        if ((seenFields & 1) == 0) {
            this.status = false;
            return;
        }
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SABnzbdStatusResponse)) {
            return false;
        }
        SABnzbdStatusResponse response = (SABnzbdStatusResponse) obj;
        return this.status == response.status;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(status);
    }

    @Override
    public final String toString() {
        return "SABnzbdStatusResponse(status=" + status + ")";
    }
}
