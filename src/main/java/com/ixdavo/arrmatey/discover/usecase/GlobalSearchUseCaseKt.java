/*
 * Holds a regex that matches any single character other than an ASCII letter or digit.
 */
package com.ixdavo.arrmatey.discover.usecase;

import kotlin.text.Regex;

public abstract class GlobalSearchUseCaseKt {
    public static final Regex NORMALIZE_REGEX = new Regex("[^a-zA-Z0-9]");
}
