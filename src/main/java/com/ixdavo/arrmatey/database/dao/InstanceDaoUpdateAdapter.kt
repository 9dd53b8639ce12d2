/*
 * Builds and fills the UPDATE statements Room runs to save an edited entity, one per table, with
 * classId choosing the query in createQuery and the branch in bind. Each statement sets every
 * column, including id, and ends with WHERE id = ?, so bind writes the fields in column order and
 * then the id once more. Room's handle runs the bound statement and returns how many rows changed.
 * The dao field supplies converters and enum helpers and must be the DAO type each branch casts
 * to.
 */
package com.ixdavo.arrmatey.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao_Impl
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao_Impl
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.webpage.model.CustomWebpage

/**
 * classId 0 maps to Instance with InstanceDao_Impl, 1 to CustomWebpage with CustomWebpageDao_Impl,
 * 2 to DownloadClient with DownloadClientDao_Impl, and any other value to MediaServerIntegration
 * with MediaServerIntegrationDao_Impl. This numbering matches InstanceDaoInsertAdapter but not
 * InstanceDaoDeleteAdapter, where 2 is WolDevice.
 */
public class `InstanceDaoUpdateAdapter`(
  private val dao: Any,
  private val classId: Byte,
) : EntityDeleteOrUpdateAdapter<Any>() {
  public override fun bind(
    statement: SQLiteStatement,
    `value`: Any,
  ) {
    // An unknown classId does not fail here; it is handled as a media server integration, so the
    // value must then be a MediaServerIntegration.
    when (classId) {
      0.toByte() -> {
        val _tmpInstance: Instance = value as Instance
        // The id is read once into a local so the same value fills SET id in position 1 and WHERE
        // id in position 18. Setting id to itself keeps the key unchanged.
        val _tmp: Long = _tmpInstance.id
        statement.bindLong(1, _tmp)
        val _tmp_1: String = (dao as InstanceDao_Impl).__InstanceType_enumToString(_tmpInstance.type)
        statement.bindText(2, _tmp_1)
        statement.bindText(3, _tmpInstance.label)
        statement.bindText(4, _tmpInstance.url)
        // Secret fields are bound only as the output of storeEncryptedString, the same form
        // InstanceDaoInsertAdapter writes, so inserted and updated rows read back alike through
        // retrieveEncryptedString.
        statement.bindText(5, (dao as InstanceDao_Impl).__converters.storeEncryptedString(_tmpInstance.apiKey))
        // Flags are written as 1 or 0. For example, enabled = false and slowInstance = true bind 0
        // at position 7 and 1 at position 8.
        val _tmp_2: Int = if (_tmpInstance.noApiKeyRequired) {
          1
        } else {
          0
        }
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (_tmpInstance.enabled) {
          1
        } else {
          0
        }
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (_tmpInstance.slowInstance) {
          1
        } else {
          0
        }
        statement.bindLong(8, _tmp_4.toLong())
        // A null customTimeout or localNetworkEndpoint clears the stored value to SQL NULL rather
        // than keeping the old one, because every column is rewritten.
        val _tmpCustomTimeout: Long? = _tmpInstance.customTimeout
        if (_tmpCustomTimeout == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpCustomTimeout)
        }
        val _tmp_5: Int = if (_tmpInstance.selected) {
          1
        } else {
          0
        }
        statement.bindLong(10, _tmp_5.toLong())
        val _tmp_6: Int = if (_tmpInstance.notificationsEnabled) {
          1
        } else {
          0
        }
        statement.bindLong(11, _tmp_6.toLong())
        statement.bindText(12, (dao as InstanceDao_Impl).__converters.fromHeaderList(_tmpInstance.headers))
        val _tmp_7: Int = if (_tmpInstance.localNetworkEnabled) {
          1
        } else {
          0
        }
        statement.bindLong(13, _tmp_7.toLong())
        statement.bindText(14, (dao as InstanceDao_Impl).__converters.storeStringList(_tmpInstance.localNetworkSsids))
        val _tmpLocalNetworkEndpoint: String? = _tmpInstance.localNetworkEndpoint
        if (_tmpLocalNetworkEndpoint == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLocalNetworkEndpoint)
        }
        val _tmp_8: String = (dao as InstanceDao_Impl).__SeerrAuthType_enumToString(_tmpInstance.seerrAuthType)
        statement.bindText(16, _tmp_8)
        statement.bindText(17, (dao as InstanceDao_Impl).__converters.storeEncryptedString(_tmpInstance.sessionToken))
        // Position 18 is the WHERE id. If no row has this id, the update matches nothing and
        // handle reports 0.
        statement.bindLong(18, _tmp)
      }
      1.toByte() -> {
        val _tmpWebpage: CustomWebpage = value as CustomWebpage
        // Custom webpages bind five SET values and then the id again at position 6.
        val _tmp_9: Long = _tmpWebpage.id
        statement.bindLong(1, _tmp_9)
        statement.bindText(2, _tmpWebpage.name)
        statement.bindText(3, _tmpWebpage.url)
        statement.bindText(4, (dao as CustomWebpageDao_Impl).__converters.fromHeaderList(_tmpWebpage.headers))
        val _tmp_10: Int = if (_tmpWebpage.allowSelfSignedCerts) {
          1
        } else {
          0
        }
        statement.bindLong(5, _tmp_10.toLong())
        statement.bindLong(6, _tmp_9)
      }
      2.toByte() -> {
        val _tmpClient: DownloadClient = value as DownloadClient
        // Download clients bind 14 SET values plus the WHERE id at 15. username, password and
        // apiKey all go through storeEncryptedString.
        val _tmp_11: Long = _tmpClient.id
        statement.bindLong(1, _tmp_11)
        val _tmp_12: String = (dao as DownloadClientDao_Impl).__DownloadClientType_enumToString(_tmpClient.type)
        statement.bindText(2, _tmp_12)
        statement.bindText(3, _tmpClient.label)
        statement.bindText(4, _tmpClient.url)
        statement.bindText(5, (dao as DownloadClientDao_Impl).__converters.storeEncryptedString(_tmpClient.username))
        statement.bindText(6, (dao as DownloadClientDao_Impl).__converters.storeEncryptedString(_tmpClient.password))
        statement.bindText(7, (dao as DownloadClientDao_Impl).__converters.storeEncryptedString(_tmpClient.apiKey))
        val _tmp_13: Int = if (_tmpClient.noApiKeyRequired) {
          1
        } else {
          0
        }
        statement.bindLong(8, _tmp_13.toLong())
        val _tmp_14: Int = if (_tmpClient.selected) {
          1
        } else {
          0
        }
        statement.bindLong(9, _tmp_14.toLong())
        statement.bindText(10, (dao as DownloadClientDao_Impl).__converters.fromHeaderList(_tmpClient.headers))
        val _tmp_15: Int = if (_tmpClient.localNetworkEnabled) {
          1
        } else {
          0
        }
        statement.bindLong(11, _tmp_15.toLong())
        statement.bindText(12, (dao as DownloadClientDao_Impl).__converters.storeStringList(_tmpClient.localNetworkSsids))
        val _tmpLocalNetworkEndpoint: String? = _tmpClient.localNetworkEndpoint
        if (_tmpLocalNetworkEndpoint == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLocalNetworkEndpoint)
        }
        val _tmp_16: Int = if (_tmpClient.showExternalIpAddress) {
          1
        } else {
          0
        }
        statement.bindLong(14, _tmp_16.toLong())
        statement.bindLong(15, _tmp_11)
      }
      else -> {
        val _tmpIntegration: MediaServerIntegration = value as MediaServerIntegration
        val _tmp_17: Long = _tmpIntegration.id
        statement.bindLong(1, _tmp_17)
        // serverType is written as its enum name, the same form the insert adapter uses.
        val _tmp_18: String = _tmpIntegration.serverType.name
        statement.bindText(2, _tmp_18)
        statement.bindText(3, _tmpIntegration.label)
        statement.bindText(4, _tmpIntegration.url)
        statement.bindText(5, (dao as MediaServerIntegrationDao_Impl).__converters.storeEncryptedString(_tmpIntegration.token))
        val _tmpUserId: String? = _tmpIntegration.userId
        if (_tmpUserId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUserId)
        }
        val _tmpUsername: String? = _tmpIntegration.username
        if (_tmpUsername == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUsername)
        }
        statement.bindText(8, _tmpIntegration.clientIdentifier)
        val _tmpServerId: String? = _tmpIntegration.serverId
        if (_tmpServerId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpServerId)
        }
        val _tmp_19: Int = if (_tmpIntegration.enabled) {
          1
        } else {
          0
        }
        statement.bindLong(10, _tmp_19.toLong())
        val _tmp_20: Int = if (_tmpIntegration.localNetworkEnabled) {
          1
        } else {
          0
        }
        statement.bindLong(11, _tmp_20.toLong())
        statement.bindText(12, (dao as MediaServerIntegrationDao_Impl).__converters.storeStringList(_tmpIntegration.localNetworkSsids))
        val _tmpLocalNetworkEndpoint_1: String? = _tmpIntegration.localNetworkEndpoint
        if (_tmpLocalNetworkEndpoint_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLocalNetworkEndpoint_1)
        }
        // headers comes last in this table's SET list, so it is at position 14, followed by the id
        // at 15 for the WHERE clause.
        statement.bindText(14, (dao as MediaServerIntegrationDao_Impl).__converters.fromHeaderList(_tmpIntegration.headers))
        statement.bindLong(15, _tmp_17)
      }
    }
  }

  public override fun createQuery(): String = when (classId) {
    // UPDATE OR ABORT stops the statement at a constraint violation, such as a NOT NULL or UNIQUE
    // failure, and undoes what that statement changed, leaving the row as it was.
    0.toByte() -> "UPDATE OR ABORT `instances` SET `id` = ?,`type` = ?,`label` = ?,`url` = ?,`apiKey` = ?,`noApiKeyRequired` = ?,`enabled` = ?,`slowInstance` = ?,`customTimeout` = ?,`selected` = ?,`notificationsEnabled` = ?,`headers` = ?,`localNetworkEnabled` = ?,`localNetworkSsids` = ?,`localNetworkEndpoint` = ?,`seerrAuthType` = ?,`sessionToken` = ? WHERE `id` = ?"
    1.toByte() -> "UPDATE OR ABORT `custom_webpages` SET `id` = ?,`name` = ?,`url` = ?,`headers` = ?,`allowSelfSignedCerts` = ? WHERE `id` = ?"
    2.toByte() -> "UPDATE OR ABORT `download_clients` SET `id` = ?,`type` = ?,`label` = ?,`url` = ?,`username` = ?,`password` = ?,`apiKey` = ?,`noApiKeyRequired` = ?,`selected` = ?,`headers` = ?,`localNetworkEnabled` = ?,`localNetworkSsids` = ?,`localNetworkEndpoint` = ?,`showExternalIpAddress` = ? WHERE `id` = ?"
    else -> "UPDATE OR ABORT `media_server_integrations` SET `id` = ?,`serverType` = ?,`label` = ?,`url` = ?,`token` = ?,`userId` = ?,`username` = ?,`clientIdentifier` = ?,`serverId` = ?,`enabled` = ?,`localNetworkEnabled` = ?,`localNetworkSsids` = ?,`localNetworkEndpoint` = ?,`headers` = ? WHERE `id` = ?"
  }
}
