/*
 * Wraps a WolDeviceRepository in a public final field assigned once; declares no methods.
 */
package com.ixdavo.arrmatey.wol.usecase;

import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository;

public final class UpdateWolDeviceUseCase {
    public final WolDeviceRepository repository;

    public UpdateWolDeviceUseCase(WolDeviceRepository repository) {
        this.repository = repository;
    }
}
