/*
 * Holds three long sizes for a root folder, with value equality over all three fields and a
 * readable text form. Its only constructor takes a mask telling which fields were present in the
 * input.
 */
package com.ixdavo.arrmatey.arr.api.model;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.material3.MenuKt$$ExternalSyntheticOutline0;

import kotlinx.serialization.Serializable;

@Serializable
public final class KapowarrRootFolderSize {
    /**
     * Gives callers access to the serializer through serializer().
     */
    public static final KapowarrRootFolderSize$Companion Companion = new KapowarrRootFolderSize$Companion();

    public final long free;

    public final long total;

    public final long used;

    // "seen" is the bit mask of fields present in the decoded input; missing ones default to 0.
    public KapowarrRootFolderSize(int seen, long total, long used, long free) {
        // Example: seen=5 (bits 1 and 4) keeps the given total and free but stores 0 for used,
        // whatever value was passed.
        if ((seen & 1) == 0) {
            this.total = 0L;
        } else {
            this.total = total;
        }
        if ((seen & 2) == 0) {
            this.used = 0L;
        } else {
            this.used = used;
        }
        if ((seen & 4) == 0) {
            this.free = 0L;
        } else {
            this.free = free;
        }
    }

    /**
     * Two values are equal when total, used and free all match; hashCode draws on the same three
     * fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KapowarrRootFolderSize)) {
            return false;
        }
        KapowarrRootFolderSize kapowarrRootFolderSize = (KapowarrRootFolderSize) obj;
        return this.total == kapowarrRootFolderSize.total && this.used == kapowarrRootFolderSize.used && this.free == kapowarrRootFolderSize.free;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.free) + IntIntPair$$ExternalSyntheticOutline0.m(Long.hashCode(this.total) * 31, 31, this.used);
    }

    @Override
    public final String toString() {
        return MenuKt$$ExternalSyntheticOutline0.m_2(this.total, "KapowarrRootFolderSize(total=", ", used=").append(this.used).append(", free=").append(this.free).append(")").toString();
    }
}
