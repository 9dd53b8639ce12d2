package com.ixdavo.arrmatey.tracearr.usecase;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetTracearrViolationsUseCase {
}
