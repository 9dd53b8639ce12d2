/*
 * Value type that names one episode inside a series as a Bazarr target. Equality, hashing and text
 * output all use both the series id and the episode id.
 */
package com.ixdavo.arrmatey.bazarr.state;

public final class BazarrMediaTarget$Episode implements BazarrMediaTarget {
    public final long seriesId;
    public final long episodeId;

    public BazarrMediaTarget$Episode(long seriesId, long episodeId) {
        this.seriesId = seriesId;
        this.episodeId = episodeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BazarrMediaTarget$Episode)) {
            return false;
        }
        BazarrMediaTarget$Episode episode = (BazarrMediaTarget$Episode) other;
        if (this.seriesId != episode.seriesId) {
            return false;
        }
        return this.episodeId == episode.episodeId;
    }

    @Override
    public final int hashCode() {
        // Weights the series id by 31 so that swapped ids hash differently: (1,2) gives 33, while
        // (2,1) gives 63.
        return (Long.hashCode(this.seriesId) * 31) + Long.hashCode(this.episodeId);
    }

    @Override
    public final String toString() {
        return "Episode(seriesId=" + this.seriesId + ", episodeId=" + this.episodeId + ")";
    }
}
