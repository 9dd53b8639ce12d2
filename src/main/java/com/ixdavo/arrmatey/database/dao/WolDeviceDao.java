/*
 * Declares data access for WolDevice records. Methods taking a Continuation deliver their result
 * through it: a row id from insert, an affected-row count from update, and a list or a single
 * device from the reads. The two Flow methods keep emitting the full list, or one device by id, as
 * the data changes.
 */
package com.ixdavo.arrmatey.database.dao;

import com.ixdavo.arrmatey.wol.model.WolDevice;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface WolDeviceDao {
    Object delete(WolDevice wolDevice, Continuation<? super Unit> continuation);

    Object deleteById(long id, Continuation<? super Unit> continuation);

    Flow<List<WolDevice>> getAllWolDevices();

    Object getAllWolDevicesList(Continuation<? super List<WolDevice>> continuation);

    Object getWolDeviceById(long id, Continuation<? super WolDevice> continuation);

    Object insert(WolDevice wolDevice, Continuation<? super Long> continuation);

    Flow<WolDevice> observeWolDeviceById(long id);

    Object update(WolDevice wolDevice, Continuation<? super Integer> continuation);
}
