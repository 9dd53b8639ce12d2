package com.ixdavo.arrmatey.database.dao;

import com.ixdavo.arrmatey.wol.model.WolDevice;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation are suspending. They return Object, which may be the suspension
 * marker instead of the result.
 */
public interface WolDeviceDao {
    Object delete(WolDevice wolDevice, Continuation continuation);

    Object deleteById(long id, Continuation continuation);

    Flow getAllWolDevices();

    Object getAllWolDevicesList(Continuation continuation);

    Object getWolDeviceById(long id, Continuation continuation);

    Object insert(WolDevice wolDevice, Continuation continuation);

    Flow observeWolDeviceById(long id);

    Object update(WolDevice wolDevice, Continuation continuation);
}
