package com.ixdavo.arrmatey.wol.service

import com.ixdavo.arrmatey.wol.model.WolDevice
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Wakes a Wake-on-LAN device: sends it the magic packet over UDP. */
class WolService {

    /**
     * Sends six 0xFF bytes, then the device's MAC address 16 times, to its address and port; a device
     * with no address gets the packet as a broadcast. A MAC that isn't six hex bytes, or a send that
     * fails, sends nothing.
     */
    suspend fun launchWake(device: WolDevice) {
        withContext(Dispatchers.IO) {
            runCatching {
                val mac = device.macAddress.split(':', '-').map { it.toInt(16).toByte() }
                require(mac.size == 6)
                val packet = ByteArray(6) { 0xFF.toByte() } + List(16) { mac }.flatten()
                val address = InetAddress.getByName(device.ipAddress?.ifBlank { null } ?: "255.255.255.255")
                DatagramSocket().use {
                    it.broadcast = true
                    it.send(DatagramPacket(packet, packet.size, address, device.port))
                }
            }
        }
    }
}
