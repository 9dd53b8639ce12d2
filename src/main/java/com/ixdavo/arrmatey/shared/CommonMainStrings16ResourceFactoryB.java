/*
 * Builds one StringResource on demand from a byte selector and is used as the initializer of many
 * lazy fields in CommonMainStrings16. The byte is stored at construction and switched on inside
 * invoke(), so one instance always maps to the same R.string id. Its numbering is independent of
 * CommonMainStrings16ResourceFactoryA, so equal bytes in the two classes give different strings.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class CommonMainStrings16ResourceFactoryB implements Function0 {
    /**
     * Read only by invoke(). Cases 0 to 28 are explicit, and any other value goes to the default
     * branch.
     */
    public final byte index;

    public CommonMainStrings16ResourceFactoryB(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each call allocates a fresh StringResource, and the surrounding Lazy keeps only the
        // first one. Tracing the initializer: the byte 4 given for overview returns
        // R.string.overview, and the byte 29 given for partially_available matches no case and
        // falls to the default. Any other unmatched byte would also yield
        // R.string.partially_available.
        switch (this.index) {
            case 0:
                return new StringResource(R.string.pending);
            case 1:
                return new StringResource(R.string.plex_server_version);
            case 2:
                return new StringResource(R.string.plex_sign_in_instructions);
            case 3:
                return new StringResource(R.string.plex_sign_in_link);
            case 4:
                return new StringResource(R.string.overview);
            case 5:
                return new StringResource(R.string.plex_url_placeholder);
            case 6:
                return new StringResource(R.string.popular_movies);
            case 7:
                return new StringResource(R.string.popular_music);
            case 8:
                return new StringResource(R.string.popular_series);
            case 9:
                return new StringResource(R.string.popular_tv);
            case 10:
                return new StringResource(R.string.port);
            case 11:
                return new StringResource(R.string.poster_elevation);
            case 12:
                return new StringResource(R.string.pending_request);
            case 13:
                return new StringResource(R.string.poster_elevation_high);
            case 14:
                return new StringResource(R.string.poster_elevation_low);
            case 15:
                return new StringResource(R.string.poster_elevation_medium);
            case 16:
                return new StringResource(R.string.package_version);
            case 17:
                return new StringResource(R.string.poster_elevation_none);
            case 18:
                return new StringResource(R.string.poster_radius);
            case 19:
                return new StringResource(R.string.poster_radius_large);
            case 20:
                return new StringResource(R.string.poster_radius_medium);
            case 21:
                return new StringResource(R.string.poster_radius_none);
            case 22:
                return new StringResource(R.string.poster_radius_small);
            case 23:
                return new StringResource(R.string.pending_requests);
            case 24:
                return new StringResource(R.string.premier);
            case 25:
                return new StringResource(R.string.premiers_only);
            case 26:
                return new StringResource(R.string.press_again_to_exit);
            case 27:
                return new StringResource(R.string.previous_airing);
            case 28:
                return new StringResource(R.string.parent_folder);
            default:
                return new StringResource(R.string.partially_available);
        }
    }
}
