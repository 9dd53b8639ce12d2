/*
 * Value type that names a movie as a Bazarr target by its radarrId. Two instances are equal
 * exactly when their ids match, and the hash is Long.hashCode of that id.
 */
package com.ixdavo.arrmatey.bazarr.state;

public final class BazarrMediaTarget$Movie implements BazarrMediaTarget {
    public final long radarrId;

    public BazarrMediaTarget$Movie(long radarrId) {
        this.radarrId = radarrId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BazarrMediaTarget$Movie)) {
            return false;
        }
        BazarrMediaTarget$Movie movie = (BazarrMediaTarget$Movie) other;
        return this.radarrId == movie.radarrId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.radarrId);
    }

    @Override
    public final String toString() {
        return "Movie(radarrId=" + this.radarrId + ")";
    }
}
