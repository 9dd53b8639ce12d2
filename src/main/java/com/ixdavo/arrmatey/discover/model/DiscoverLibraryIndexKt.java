/*
 * Holds a regex that matches any character that is not an ASCII letter or digit.
 */
package com.ixdavo.arrmatey.discover.model;

import kotlin.text.Regex;

public abstract class DiscoverLibraryIndexKt {
    public static final Regex CLEAN_TITLE_REGEX = new Regex("[^a-zA-Z0-9]");
}
