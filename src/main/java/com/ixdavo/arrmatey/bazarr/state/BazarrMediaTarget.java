/*
 * Marker interface with no methods, implemented by the Movie and Episode targets.
 */
package com.ixdavo.arrmatey.bazarr.state;

public interface BazarrMediaTarget {}
