/*
 * Holds a regex that matches any character other than a lowercase ASCII letter or a digit.
 */
package com.ixdavo.arrmatey.discover.model;

import kotlin.text.Regex;

public abstract class SearchResultWeaver {
    public static final Regex SANITIZE_REGEX = new Regex("[^a-z0-9]");
}
