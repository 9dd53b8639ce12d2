/*
 * Binds one entity's values to a Room delete or update statement, with the byte classId choosing
 * both the SQL that createQuery returns and the matching branch in bind. Room prepares the
 * statement from createQuery and then calls bind for each entity, so the values bound in bind must
 * match that query's placeholders in count and order.
 */
package com.ixdavo.arrmatey.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.ixdavo.arrmatey.wol.model.WolDevice

/**
 * classId 0 through 4 select instances, custom_webpages, wol_devices (delete), wol_devices
 * (update) and download_clients, and any other value selects media_server_integrations. If the
 * entity passed in is of another type, the cast in bind throws ClassCastException.
 */
public class `InstanceDaoDeleteAdapter`(
  private val classId: Byte,
) : EntityDeleteOrUpdateAdapter<Any>() {
  public override fun bind(
    statement: SQLiteStatement,
    `value`: Any,
  ) {
    when (classId) {
      0.toByte() -> {
        val _tmpInstance: Instance = value as Instance
        statement.bindLong(1, _tmpInstance.id)
      }
      1.toByte() -> {
        val _tmpWebpage: CustomWebpage = value as CustomWebpage
        statement.bindLong(1, _tmpWebpage.id)
      }
      2.toByte() -> {
        val _tmpDevice: WolDevice = value as WolDevice
        statement.bindLong(1, _tmpDevice.id)
      }
      3.toByte() -> {
        val _tmpEntity: WolDevice = value as WolDevice
        val _tmp: Long = _tmpEntity.id
        statement.bindLong(1, _tmp)
        statement.bindText(2, _tmpEntity.name)
        statement.bindText(3, _tmpEntity.macAddress)
        val _tmpIpAddress: String? = _tmpEntity.ipAddress
        if (_tmpIpAddress == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIpAddress)
        }
        statement.bindLong(5, _tmpEntity.port.toLong())
        // The sixth placeholder is the WHERE id, bound from the same id as the first, so the row
        // is found by its current id. A null ipAddress is stored as SQL NULL.
        statement.bindLong(6, _tmp)
      }
      4.toByte() -> {
        val _tmpClient: DownloadClient = value as DownloadClient
        statement.bindLong(1, _tmpClient.id)
      }
      else -> {
        val _tmpIntegration: MediaServerIntegration = value as MediaServerIntegration
        statement.bindLong(1, _tmpIntegration.id)
      }
    }
  }

  public override fun createQuery(): String = when (classId) {
    0.toByte() -> "DELETE FROM `instances` WHERE `id` = ?"
    1.toByte() -> "DELETE FROM `custom_webpages` WHERE `id` = ?"
    2.toByte() -> "DELETE FROM `wol_devices` WHERE `id` = ?"
    3.toByte() -> "UPDATE OR ABORT `wol_devices` SET `id` = ?,`name` = ?,`macAddress` = ?,`ipAddress` = ?,`port` = ? WHERE `id` = ?"
    4.toByte() -> "DELETE FROM `download_clients` WHERE `id` = ?"
    else -> "DELETE FROM `media_server_integrations` WHERE `id` = ?"
  }
}
