/*
 * Declares a final class with no declared fields, constructors or methods.
 */
package com.ixdavo.arrmatey.bazarr.usecase;

public final class RefreshBazarrBadgesUseCase {}
