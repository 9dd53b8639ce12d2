/*
 * Lists the two Bazarr media kinds as enum constants.
 */
package com.ixdavo.arrmatey.bazarr.api.model;

public enum BazarrMediaType {
    Movie,
    Series
}
