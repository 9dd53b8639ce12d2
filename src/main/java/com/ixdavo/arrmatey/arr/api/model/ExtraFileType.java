/*
 * Enumerates kinds of extra file, with Other for the rest.
 */
package com.ixdavo.arrmatey.arr.api.model;

public enum ExtraFileType {
    Subtitle,
    Metadata,
    Other
}
