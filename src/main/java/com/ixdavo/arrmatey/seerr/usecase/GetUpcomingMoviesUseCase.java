/*
 * Declares a final class whose body defines no fields or methods.
 */
package com.ixdavo.arrmatey.seerr.usecase;

public final class GetUpcomingMoviesUseCase {
}
