/*
 * Exposes a CustomWebpageRepository as a public final field; the viewer view model calls
 * updateWebpage on it from a coroutine.
 */
package com.ixdavo.arrmatey.webpage.usecase;

import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository;

public final class UpdateCustomWebpageUseCase {
    public final CustomWebpageRepository webpageRepository;

    public UpdateCustomWebpageUseCase(CustomWebpageRepository webpageRepository) {
        this.webpageRepository = webpageRepository;
    }
}
