/*
 * Turns each of four entity types into a row for a Room insert: createQuery picks the INSERT text
 * by classId, and bind writes the entity's fields into its placeholders in column order. The dao
 * reference is the DAO that owns the adapter and is used only for its converters and
 * enum-to-string helpers. Booleans become 1 or 0, nullable fields become SQL NULL, and enums are
 * stored by name. Headers, SSID lists and secret fields go through Converters before binding.
 */
package com.ixdavo.arrmatey.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao_Impl
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao_Impl
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.webpage.model.CustomWebpage

/**
 * classId 0 pairs Instance with InstanceDao_Impl, 1 pairs CustomWebpage with
 * CustomWebpageDao_Impl, 2 pairs DownloadClient with DownloadClientDao_Impl, and any other value
 * pairs MediaServerIntegration with MediaServerIntegrationDao_Impl. A mismatched value or dao
 * fails with ClassCastException in bind.
 */
public class `InstanceDaoInsertAdapter`(
  private val dao: Any,
  private val classId: Byte,
) : EntityInsertAdapter<Any>() {
  public override fun bind(
    statement: SQLiteStatement,
    `value`: Any,
  ) {
    when (classId) {
      0.toByte() -> {
        val _tmpInstance: Instance = value as Instance
        // Position 1 feeds nullif(?, 0) in the query, so an id of 0 is inserted as NULL, which an
        // INTEGER PRIMARY KEY column replaces with a new row id. A nonzero id is inserted as
        // given.
        statement.bindLong(1, _tmpInstance.id)
        val _tmp: String = (dao as InstanceDao_Impl).__InstanceType_enumToString(_tmpInstance.type)
        statement.bindText(2, _tmp)
        statement.bindText(3, _tmpInstance.label)
        statement.bindText(4, _tmpInstance.url)
        // apiKey and sessionToken are written only as the output of storeEncryptedString, and
        // readInstances in InstanceDao_Impl reverses this with retrieveEncryptedString, so both
        // sides must change together.
        statement.bindText(5, (dao as InstanceDao_Impl).__converters.storeEncryptedString(_tmpInstance.apiKey))
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        // readInstances treats any nonzero value as true.
        val _tmp_1: Int = if (_tmpInstance.noApiKeyRequired) {
          1
        } else {
          0
        }
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (_tmpInstance.enabled) {
          1
        } else {
          0
        }
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (_tmpInstance.slowInstance) {
          1
        } else {
          0
        }
        statement.bindLong(8, _tmp_3.toLong())
        // customTimeout is the only nullable number here; null is bound as SQL NULL, not as 0.
        val _tmpCustomTimeout: Long? = _tmpInstance.customTimeout
        if (_tmpCustomTimeout == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpCustomTimeout)
        }
        val _tmp_4: Int = if (_tmpInstance.selected) {
          1
        } else {
          0
        }
        statement.bindLong(10, _tmp_4.toLong())
        val _tmp_5: Int = if (_tmpInstance.notificationsEnabled) {
          1
        } else {
          0
        }
        statement.bindLong(11, _tmp_5.toLong())
        statement.bindText(12, (dao as InstanceDao_Impl).__converters.fromHeaderList(_tmpInstance.headers))
        val _tmp_6: Int = if (_tmpInstance.localNetworkEnabled) {
          1
        } else {
          0
        }
        statement.bindLong(13, _tmp_6.toLong())
        statement.bindText(14, (dao as InstanceDao_Impl).__converters.storeStringList(_tmpInstance.localNetworkSsids))
        val _tmpLocalNetworkEndpoint: String? = _tmpInstance.localNetworkEndpoint
        if (_tmpLocalNetworkEndpoint == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLocalNetworkEndpoint)
        }
        // seerrAuthType is stored by enum name, so renaming a constant leaves older rows
        // unreadable by SeerrAuthType.valueOf.
        val _tmp_7: String = (dao as InstanceDao_Impl).__SeerrAuthType_enumToString(_tmpInstance.seerrAuthType)
        statement.bindText(16, _tmp_7)
        statement.bindText(17, (dao as InstanceDao_Impl).__converters.storeEncryptedString(_tmpInstance.sessionToken))
      }
      1.toByte() -> {
        val _tmpWebpage: CustomWebpage = value as CustomWebpage
        statement.bindLong(1, _tmpWebpage.id)
        statement.bindText(2, _tmpWebpage.name)
        statement.bindText(3, _tmpWebpage.url)
        statement.bindText(4, (dao as CustomWebpageDao_Impl).__converters.fromHeaderList(_tmpWebpage.headers))
        val _tmp_8: Int = if (_tmpWebpage.allowSelfSignedCerts) {
          1
        } else {
          0
        }
        statement.bindLong(5, _tmp_8.toLong())
      }
      2.toByte() -> {
        val _tmpClient: DownloadClient = value as DownloadClient
        statement.bindLong(1, _tmpClient.id)
        // The download client branch binds 14 values, matching the 14 columns of its INSERT.
        // username, password and apiKey all pass through storeEncryptedString.
        val _tmp_9: String = (dao as DownloadClientDao_Impl).__DownloadClientType_enumToString(_tmpClient.type)
        statement.bindText(2, _tmp_9)
        statement.bindText(3, _tmpClient.label)
        statement.bindText(4, _tmpClient.url)
        statement.bindText(5, (dao as DownloadClientDao_Impl).__converters.storeEncryptedString(_tmpClient.username))
        statement.bindText(6, (dao as DownloadClientDao_Impl).__converters.storeEncryptedString(_tmpClient.password))
        statement.bindText(7, (dao as DownloadClientDao_Impl).__converters.storeEncryptedString(_tmpClient.apiKey))
        val _tmp_10: Int = if (_tmpClient.noApiKeyRequired) {
          1
        } else {
          0
        }
        statement.bindLong(8, _tmp_10.toLong())
        val _tmp_11: Int = if (_tmpClient.selected) {
          1
        } else {
          0
        }
        statement.bindLong(9, _tmp_11.toLong())
        statement.bindText(10, (dao as DownloadClientDao_Impl).__converters.fromHeaderList(_tmpClient.headers))
        val _tmp_12: Int = if (_tmpClient.localNetworkEnabled) {
          1
        } else {
          0
        }
        statement.bindLong(11, _tmp_12.toLong())
        statement.bindText(12, (dao as DownloadClientDao_Impl).__converters.storeStringList(_tmpClient.localNetworkSsids))
        val _tmpLocalNetworkEndpoint_1: String? = _tmpClient.localNetworkEndpoint
        if (_tmpLocalNetworkEndpoint_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLocalNetworkEndpoint_1)
        }
        val _tmp_13: Int = if (_tmpClient.showExternalIpAddress) {
          1
        } else {
          0
        }
        statement.bindLong(14, _tmp_13.toLong())
      }
      else -> {
        val _tmpIntegration: MediaServerIntegration = value as MediaServerIntegration
        statement.bindLong(1, _tmpIntegration.id)
        // serverType is stored by its enum name directly rather than through a DAO helper, while
        // token passes through storeEncryptedString like the other secrets.
        val _tmp_14: String = _tmpIntegration.serverType.name
        statement.bindText(2, _tmp_14)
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
        val _tmp_15: Int = if (_tmpIntegration.enabled) {
          1
        } else {
          0
        }
        statement.bindLong(10, _tmp_15.toLong())
        val _tmp_16: Int = if (_tmpIntegration.localNetworkEnabled) {
          1
        } else {
          0
        }
        statement.bindLong(11, _tmp_16.toLong())
        statement.bindText(12, (dao as MediaServerIntegrationDao_Impl).__converters.storeStringList(_tmpIntegration.localNetworkSsids))
        val _tmpLocalNetworkEndpoint_2: String? = _tmpIntegration.localNetworkEndpoint
        if (_tmpLocalNetworkEndpoint_2 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLocalNetworkEndpoint_2)
        }
        // headers is the last column for this table, after localNetworkEndpoint, unlike Instance
        // where it comes earlier. The order here follows this query's own column list, not the
        // other branches.
        statement.bindText(14, (dao as MediaServerIntegrationDao_Impl).__converters.fromHeaderList(_tmpIntegration.headers))
      }
    }
  }

  /**
   * Instances and download clients use INSERT OR IGNORE, so a row whose key already exists is left
   * as it is. Custom webpages and media server integrations use INSERT OR REPLACE, which deletes
   * the clashing row and inserts the new one. For example, inserting an Instance with id 3 when id
   * 3 exists changes nothing, while a CustomWebpage with id 3 overwrites it.
   */
  public override fun createQuery(): String = when (classId) {
    0.toByte() -> "INSERT OR IGNORE INTO `instances` (`id`,`type`,`label`,`url`,`apiKey`,`noApiKeyRequired`,`enabled`,`slowInstance`,`customTimeout`,`selected`,`notificationsEnabled`,`headers`,`localNetworkEnabled`,`localNetworkSsids`,`localNetworkEndpoint`,`seerrAuthType`,`sessionToken`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    1.toByte() -> "INSERT OR REPLACE INTO `custom_webpages` (`id`,`name`,`url`,`headers`,`allowSelfSignedCerts`) VALUES (nullif(?, 0),?,?,?,?)"
    2.toByte() -> "INSERT OR IGNORE INTO `download_clients` (`id`,`type`,`label`,`url`,`username`,`password`,`apiKey`,`noApiKeyRequired`,`selected`,`headers`,`localNetworkEnabled`,`localNetworkSsids`,`localNetworkEndpoint`,`showExternalIpAddress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
    else -> "INSERT OR REPLACE INTO `media_server_integrations` (`id`,`serverType`,`label`,`url`,`token`,`userId`,`username`,`clientIdentifier`,`serverId`,`enabled`,`localNetworkEnabled`,`localNetworkSsids`,`localNetworkEndpoint`,`headers`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
  }
}
