/*
 * Holds a WolDeviceRepository in a public final field assigned once; no methods are declared.
 */
package com.ixdavo.arrmatey.wol.usecase;

import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository;

public final class DeleteWolDeviceUseCase {
    public final WolDeviceRepository repository;

    public DeleteWolDeviceUseCase(WolDeviceRepository repository) {
        this.repository = repository;
    }
}
