/*
 * Getters shared by media file models: added date, languages, relative path, size, quality.
 */
package com.ixdavo.arrmatey.arr.api.model;

import java.util.List;

import kotlin.time.Instant;

public interface MediaFile {
    Instant getDateAdded();

    List getLanguages();

    String getRelativePath();

    long getSize();

    QualityInfo getQuality();
}
