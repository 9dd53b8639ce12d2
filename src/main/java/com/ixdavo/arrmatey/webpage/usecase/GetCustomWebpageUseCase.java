/*
 * Exposes a CustomWebpageRepository as a public final field, through which the viewer view model
 * reaches its dao to observe a page.
 */
package com.ixdavo.arrmatey.webpage.usecase;

import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository;

public final class GetCustomWebpageUseCase {
    public final CustomWebpageRepository webpageRepository;

    public GetCustomWebpageUseCase(CustomWebpageRepository webpageRepository) {
        this.webpageRepository = webpageRepository;
    }
}
