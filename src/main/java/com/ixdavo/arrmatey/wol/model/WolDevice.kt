/*
 * Holds one saved WoL device: name, MAC address, optional IP address and port.
 */
package com.ixdavo.arrmatey.wol.model

data class WolDevice(
    val id: Long,
    val name: String,
    val macAddress: String,
    val ipAddress: String?,
    val port: Int
)
