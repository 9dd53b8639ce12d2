package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.Serializable;

/**
 * Identifies what kind of content a Tautulli home stat represents.
 * Unrecognised stat ids map to {@link #Unknown}.
 */
@Serializable(with = TautulliHomeStatIdSerializer.class)
public enum TautulliHomeStatId {
    TopMovies("top_movies"),
    PopularMovies("popular_movies"),
    TopTv("top_tv"),
    PopularTv("popular_tv"),
    TopMusic("top_music"),
    PopularMusic("popular_music"),
    TopUsers("top_users"),
    LastWatched("last_watched"),
    TopPlatforms("top_platforms"),
    /**
     * Catch-all for any stat id the deserializer does not list. It is written back as "unknown".
     */
    Unknown("unknown");

    private TautulliHomeStatId(String value) {
        this.value = value;
    }

    /**
     * Serialize writes this text. Deserialize matches input against the same text after
     * lower-casing and trimming.
     */
    public final String value;

    public static final TautulliHomeStatId$Companion Companion = new TautulliHomeStatId$Companion();
}
