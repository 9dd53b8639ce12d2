/*
 * Maps each implementing model type to the InstanceType of the service it belongs to through a
 * chain of instanceof checks, tested in order so the first match wins. A type in no branch throws
 * NoWhenBranchMatchedException, so every new implementation must be added to a branch here.
 */
package com.ixdavo.arrmatey.arr.api.model;

import com.ixdavo.arrmatey.instances.model.InstanceType;

public interface InstanceTypeIdentifiable {
    default InstanceType getInstanceType() {
        // MockMedia$Default counts as Sonarr along with the series and episode types.
        if (this instanceof ArrSeries || this instanceof Episode || this instanceof EpisodeGroup
                || this instanceof MockMedia$Sonarr || this instanceof MockMedia$Default) {
            return InstanceType.Sonarr;
        }
        if (this instanceof ArrMovie || this instanceof MockMedia$Radarr) {
            return InstanceType.Radarr;
        }
        if (this instanceof Arrtist || this instanceof ArrAlbum || this instanceof MockMedia$Lidarr) {
            return InstanceType.Lidarr;
        }
        // Readarr mocks and the Author and Book types map to Bookshelf.
        if (this instanceof Author || this instanceof Book || this instanceof MockMedia$Readarr) {
            return InstanceType.Bookshelf;
        }
        if (this instanceof MockMedia$Chaptarr) {
            return InstanceType.Chaptarr;
        }
        if (this instanceof Audiobook || this instanceof SearchAudiobook || this instanceof MockMedia$Listenarr) {
            return InstanceType.Listenarr;
        }
        if (this instanceof ComicVolume || this instanceof MockMedia$Kapowarr) {
            return InstanceType.Kapowarr;
        }
        // No instance type is known for this implementation
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
