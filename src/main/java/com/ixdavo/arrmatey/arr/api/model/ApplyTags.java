/*
 * A single tag-application mode, Replace, with no other choices defined.
 */
package com.ixdavo.arrmatey.arr.api.model;

public enum ApplyTags {
    Replace
}
