/*
 * Immutable paging record holding the current page, the page count and the result count. It is
 * serializable through its companion's serializer, and equality and hashing cover all three
 * fields.
 */
package com.ixdavo.arrmatey.client.paging;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class PageInfo {
    public static final PageInfo$Companion Companion = new PageInfo$Companion();
    public final int page;
    public final int pages;
    public final int results;

    /**
     * The no-argument form starts at page 1 with zero pages and zero results.
     */
    public PageInfo() {
        this.page = 1;
        this.pages = 0;
        this.results = 0;
    }

    // Used by the serializer; seenMask has one bit per decoded field
    public PageInfo(int seenMask, int page, int pages, int results) {
        // All three low bits must be set. A mask of 3 lacks results, so it throws a
        // MissingFieldException that names that field.
        if (7 != (seenMask & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 7, PageInfo$$serializer.INSTANCE.getDescriptor());
        }
        this.page = page;
        this.pages = pages;
        this.results = results;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageInfo)) {
            return false;
        }
        PageInfo pageInfo = (PageInfo) other;
        if (this.page != pageInfo.page) {
            return false;
        }
        if (this.pages != pageInfo.pages) {
            return false;
        }
        return this.results == pageInfo.results;
    }

    @Override
    public int hashCode() {
        // Folds the three fields left to right with a multiplier of 31, so PageInfo(1,2,3) hashes
        // to (1*31+2)*31+3 = 1026.
        return (((Integer.hashCode(this.page) * 31) + Integer.hashCode(this.pages)) * 31) + Integer.hashCode(this.results);
    }

    @Override
    public String toString() {
        return "PageInfo(page=" + this.page + ", pages=" + this.pages + ", results=" + this.results + ")";
    }
}
