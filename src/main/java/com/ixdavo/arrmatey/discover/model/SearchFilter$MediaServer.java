/*
 * Search filter that keeps only results from one media server type, deriving its id, label, icon
 * and brand color from that type.
 */
package com.ixdavo.arrmatey.discover.model;

import com.ixdavo.arrmatey.mediaserver.model.MediaServerType;

import dev.icerock.moko.resources.ImageResource;

public final class SearchFilter$MediaServer implements SearchFilter {
    public final MediaServerType serverType;
    public final String id;
    public final String displayName;
    public final ImageResource icon;
    public final long color;

    /**
     * For a server type named X, the id is mediaserver_X and the label is X, so these ids never
     * equal the instance_ ids of instance filters.
     */
    public SearchFilter$MediaServer(MediaServerType serverType) {
        this.serverType = serverType;
        this.id = "mediaserver_" + serverType.name();
        this.displayName = serverType.name();
        this.icon = serverType.tabIcon;
        this.color = serverType.brandColor;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final ImageResource getIcon() {
        return this.icon;
    }

    @Override
    public final long getColor_0d7_KjU() {
        return this.color;
    }

    /**
     * Hashing and equality depend only on serverType, the field every other one is derived from.
     */
    @Override
    public final int hashCode() {
        return this.serverType.hashCode();
    }

    @Override
    public final String toString() {
        return "MediaServer(serverType=" + this.serverType + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SearchFilter$MediaServer
                && this.serverType == ((SearchFilter$MediaServer) other).serverType;
    }

    /**
     * A result that is not a media-server result returns false here rather than throwing, unlike
     * the instance filter.
     */
    @Override
    public final boolean matches(SearchResult result) {
        return result instanceof SearchResult$MediaServerResult
                && ((SearchResult$MediaServerResult) result).serverType == this.serverType;
    }
}
