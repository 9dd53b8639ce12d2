/*
 * Holds a Sonarr series, one of its episodes and the id of the instance they came from, as an
 * immutable value with field-by-field equality and hashing.
 */
package com.ixdavo.arrmatey.mediaserver.usecase;

import com.ixdavo.arrmatey.arr.api.model.ArrSeries;
import com.ixdavo.arrmatey.arr.api.model.Episode;

public final class ResolvedSonarrEpisode {
    public final ArrSeries series;
    public final Episode episode;
    public final long instanceId;

    // Reading the companions makes sure both model classes are initialised
    static {
        Episode.Companion episodeCompanion = Episode.Companion;
        ArrSeries.Companion seriesCompanion = ArrSeries.Companion;
    }
    
    public ResolvedSonarrEpisode(ArrSeries series, Episode episode, long instanceId) {
        this.series = series;
        this.episode = episode;
        this.instanceId = instanceId;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolvedSonarrEpisode)) {
            return false;
        }
        ResolvedSonarrEpisode that = (ResolvedSonarrEpisode) other;
        // All three fields must match; series and episode are compared with equals, so a null
        // series or episode throws here.
        return series.equals(that.series) && episode.equals(that.episode) && instanceId == that.instanceId;
    }
    
    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31: series hash 1, episode hash
        // 2 and instanceId 3 give (2 + 31) * 31 + 3 = 1026.
        int result = series.hashCode() * 31;
        result = (episode.hashCode() + result) * 31;
        return Long.hashCode(instanceId) + result;
    }
    
    @Override
    public final String toString() {
        return "ResolvedSonarrEpisode(series=" + series + ", episode=" + episode + ", instanceId=" + instanceId + ")";
    }
}
