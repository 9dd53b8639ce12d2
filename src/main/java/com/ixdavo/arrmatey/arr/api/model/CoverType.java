/*
 * Enumerates kinds of cover image, ending with an Undefined constant.
 */
package com.ixdavo.arrmatey.arr.api.model;

public enum CoverType {
    ClearLogo,
    Banner,
    Poster,
    FanArt,
    Screenshot,
    Cover,
    Disc,
    Logo,
    Undefined
}
