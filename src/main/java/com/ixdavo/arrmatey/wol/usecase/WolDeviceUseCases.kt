/*
 * Makes the get and delete WolDevice use cases callable as functions, each handing the id to its
 * repository.
 */
package com.ixdavo.arrmatey.wol.usecase

import com.ixdavo.arrmatey.wol.model.WolDevice

suspend operator fun GetWolDeviceUseCase.invoke(id: Long): Result<WolDevice?> = repository.getWolDevice(id)

suspend operator fun DeleteWolDeviceUseCase.invoke(id: Long): Result<Unit> = repository.deleteWolDevice(id)
