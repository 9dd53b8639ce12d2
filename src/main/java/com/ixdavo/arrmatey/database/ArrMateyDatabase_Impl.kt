/*
 * Opens the app's SQLite database through Room and supplies its five DAOs: instances,
 * download_clients, custom_webpages, wol_devices and media_server_integrations. Room asks
 * createOpenDelegate for an object that carries the schema version and identity hash. That object
 * creates the tables on a fresh file, drops the FTS triggers before migrations, checks every table
 * against the expected layout after migrations, and starts change tracking on open.
 * createInvalidationTracker and clearAllTables name the same five tables, so a table added to the
 * schema must be added to both lists as well as to createAllTables and onValidateSchema.
 */
package com.ixdavo.arrmatey.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.ixdavo.arrmatey.database.dao.CustomWebpageDao
import com.ixdavo.arrmatey.database.dao.CustomWebpageDao_Impl
import com.ixdavo.arrmatey.database.dao.InstanceDao
import com.ixdavo.arrmatey.database.dao.InstanceDao_Impl
import com.ixdavo.arrmatey.database.dao.WolDeviceDao
import com.ixdavo.arrmatey.database.dao.WolDeviceDao_Impl
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao_Impl
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete ArrMateyDatabase that Room instantiates; every DAO getter below hands out a DAO bound
 * to this same database object.
 */
internal class ArrMateyDatabase_Impl : ArrMateyDatabase() {
  /**
   * Each DAO is built on first request and then reused, and Kotlin's default lazy mode is
   * synchronized, so threads racing on the first call still share one instance; passing this ties
   * the DAO's queries and transactions to this database.
   */
  private val _instanceDao: Lazy<InstanceDao> = lazy {
    InstanceDao_Impl(this)
  }

  private val _downloadClientDao: Lazy<DownloadClientDao> = lazy {
    DownloadClientDao_Impl(this)
  }

  private val _customWebpageDao: Lazy<CustomWebpageDao> = lazy {
    CustomWebpageDao_Impl(this)
  }

  private val _wolDeviceDao: Lazy<WolDeviceDao> = lazy {
    WolDeviceDao_Impl(this)
  }

  private val _mediaServerIntegrationDao: Lazy<MediaServerIntegrationDao> = lazy {
    MediaServerIntegrationDao_Impl(this)
  }

  /**
   * Room calls this once while opening the database, and everything it needs to create,
   * migrate-check and open the schema lives in the returned delegate.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The 17 is the schema version compared against the file's stored version to decide whether
    // migrations run; the first hash literal is the same text written into room_master_table by
    // createAllTables, so the two copies must always change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(17, "8982c5df3a22fdfdb0d226e85e820f5d", "b965eb3afdb47da7394e836418df4e31") {
      // Runs only when the database has no schema yet; IF NOT EXISTS keeps a repeated run from
      // failing on tables that already exist.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Booleans such as enabled and selected are stored as INTEGER, and only customTimeout and
        // localNetworkEndpoint may hold NULL; these columns must match _columnsInstances in
        // onValidateSchema exactly, or opening fails validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `instances` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, `url` TEXT NOT NULL, `apiKey` TEXT NOT NULL, `noApiKeyRequired` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `slowInstance` INTEGER NOT NULL, `customTimeout` INTEGER, `selected` INTEGER NOT NULL, `notificationsEnabled` INTEGER NOT NULL, `headers` TEXT NOT NULL, `localNetworkEnabled` INTEGER NOT NULL, `localNetworkSsids` TEXT NOT NULL, `localNetworkEndpoint` TEXT, `seerrAuthType` TEXT NOT NULL, `sessionToken` TEXT NOT NULL)")
        // With these two unique indexes no two instances can share a url, and none can share a
        // label; what an insert with a duplicate does depends on the conflict strategy in the
        // DAO's insert statements.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_instances_url` ON `instances` (`url`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_instances_label` ON `instances` (`label`)")
        // Same uniqueness on url and label as instances, but download clients also carry username,
        // password and a showExternalIpAddress flag, and they have no enabled column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `download_clients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, `url` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `apiKey` TEXT NOT NULL, `noApiKeyRequired` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `headers` TEXT NOT NULL, `localNetworkEnabled` INTEGER NOT NULL, `localNetworkSsids` TEXT NOT NULL, `localNetworkEndpoint` TEXT, `showExternalIpAddress` INTEGER NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_download_clients_url` ON `download_clients` (`url`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_download_clients_label` ON `download_clients` (`label`)")
        // custom_webpages and wol_devices get no indexes, so duplicate names, urls or MAC
        // addresses are all accepted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_webpages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `headers` TEXT NOT NULL, `allowSelfSignedCerts` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wol_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `ipAddress` TEXT, `port` INTEGER NOT NULL)")
        // Only userId, username, serverId and localNetworkEndpoint are nullable here;
        // clientIdentifier and token must always be supplied.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_server_integrations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverType` TEXT NOT NULL, `label` TEXT NOT NULL, `url` TEXT NOT NULL, `token` TEXT NOT NULL, `userId` TEXT, `username` TEXT, `clientIdentifier` TEXT NOT NULL, `serverId` TEXT, `enabled` INTEGER NOT NULL, `localNetworkEnabled` INTEGER NOT NULL, `localNetworkSsids` TEXT NOT NULL, `localNetworkEndpoint` TEXT, `headers` TEXT NOT NULL)")
        // Unique on serverType, so the table holds at most one integration per serverType value,
        // whatever its url or label.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_server_integrations_serverType` ON `media_server_integrations` (`serverType`)")
        // Bookkeeping table that records which schema hash the file was built with; it is not one
        // of the five entity tables and is never dropped or cleared below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id means INSERT OR REPLACE overwrites one row instead of adding a new one, so
        // the table never holds more than one hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8982c5df3a22fdfdb0d226e85e820f5d')")
      }

      // Removes the five entity tables but leaves room_master_table; when Room rebuilds the schema
      // destructively it calls this and then createAllTables, which recreates the tables empty and
      // rewrites the hash row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `instances`")
        connection.execSQL("DROP TABLE IF EXISTS `download_clients`")
        connection.execSQL("DROP TABLE IF EXISTS `custom_webpages`")
        connection.execSQL("DROP TABLE IF EXISTS `wol_devices`")
        connection.execSQL("DROP TABLE IF EXISTS `media_server_integrations`")
      }

      // Nothing is seeded on first creation, so every table starts empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts the invalidation tracker on this connection so queries observed through Room are
      // told when any of the five tracked tables change; without it observers would not refresh.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Clears any FTS sync triggers before migrations run, although none of the five tables
      // declared here is an FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table, reads the live one with read(connection,
      // name) and compares them in the order instances, download_clients, custom_webpages,
      // wol_devices, media_server_integrations; the first mismatch returns at once, so only one
      // broken table is reported per failure.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsInstances: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, notNull, primary key position, default value and
        // origin; id alone has position 1, so it is the single-column primary key, and every
        // default is null because no CREATE statement above declares DEFAULT.
        _columnsInstances.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("apiKey", TableInfo.Column("apiKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("noApiKeyRequired", TableInfo.Column("noApiKeyRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("slowInstance", TableInfo.Column("slowInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here because the CREATE statement leaves customTimeout without NOT
        // NULL; changing only one of the two makes every open fail validation.
        _columnsInstances.put("customTimeout", TableInfo.Column("customTimeout", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("notificationsEnabled", TableInfo.Column("notificationsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("headers", TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("localNetworkEnabled", TableInfo.Column("localNetworkEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("localNetworkSsids", TableInfo.Column("localNetworkSsids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("localNetworkEndpoint", TableInfo.Column("localNetworkEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("seerrAuthType", TableInfo.Column("seerrAuthType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstances.put("sessionToken", TableInfo.Column("sessionToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInstances: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInstances: MutableSet<TableInfo.Index> = mutableSetOf()
        // An index is described by name, uniqueness, columns and sort order, so renaming
        // index_instances_url in createAllTables without changing it here makes the comparison
        // fail.
        _indicesInstances.add(TableInfo.Index("index_instances_url", true, listOf("url"), listOf("ASC")))
        _indicesInstances.add(TableInfo.Index("index_instances_label", true, listOf("label"), listOf("ASC")))
        val _infoInstances: TableInfo = TableInfo("instances", _columnsInstances, _foreignKeysInstances, _indicesInstances)
        // read inspects the live table's columns, foreign keys and indexes on this connection, and
        // equals then compares the whole description against the expected one.
        val _existingInstances: TableInfo = read(connection, "instances")
        if (!_infoInstances.equals(_existingInstances)) {
          // trimMargin strips everything up to each leading bar, so the message reads as the table
          // and entity name, then Expected: followed by the expected TableInfo, then Found:
          // followed by what the database holds.
          return ValidationResult(false, """
              |instances(com.ixdavo.arrmatey.instances.model.Instance).
              | Expected:
              |""".trimMargin() + _infoInstances + """
              |
              | Found:
              |""".trimMargin() + _existingInstances)
        }
        // Same check for download_clients: fourteen columns, only localNetworkEndpoint nullable,
        // and unique indexes on url and label matching createAllTables.
        val _columnsDownloadClients: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDownloadClients.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("password", TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("apiKey", TableInfo.Column("apiKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("noApiKeyRequired", TableInfo.Column("noApiKeyRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("headers", TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("localNetworkEnabled", TableInfo.Column("localNetworkEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("localNetworkSsids", TableInfo.Column("localNetworkSsids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("localNetworkEndpoint", TableInfo.Column("localNetworkEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadClients.put("showExternalIpAddress", TableInfo.Column("showExternalIpAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadClients: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadClients: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDownloadClients.add(TableInfo.Index("index_download_clients_url", true, listOf("url"), listOf("ASC")))
        _indicesDownloadClients.add(TableInfo.Index("index_download_clients_label", true, listOf("label"), listOf("ASC")))
        val _infoDownloadClients: TableInfo = TableInfo("download_clients", _columnsDownloadClients, _foreignKeysDownloadClients, _indicesDownloadClients)
        val _existingDownloadClients: TableInfo = read(connection, "download_clients")
        if (!_infoDownloadClients.equals(_existingDownloadClients)) {
          return ValidationResult(false, """
              |download_clients(com.ixdavo.arrmatey.downloadclient.model.DownloadClient).
              | Expected:
              |""".trimMargin() + _infoDownloadClients + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadClients)
        }
        // custom_webpages is expected with five non-null columns and an empty index set, matching
        // the index-free CREATE statement.
        val _columnsCustomWebpages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCustomWebpages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomWebpages.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomWebpages.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomWebpages.put("headers", TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomWebpages.put("allowSelfSignedCerts", TableInfo.Column("allowSelfSignedCerts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCustomWebpages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCustomWebpages: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCustomWebpages: TableInfo = TableInfo("custom_webpages", _columnsCustomWebpages, _foreignKeysCustomWebpages, _indicesCustomWebpages)
        val _existingCustomWebpages: TableInfo = read(connection, "custom_webpages")
        if (!_infoCustomWebpages.equals(_existingCustomWebpages)) {
          return ValidationResult(false, """
              |custom_webpages(com.ixdavo.arrmatey.webpage.model.CustomWebpage).
              | Expected:
              |""".trimMargin() + _infoCustomWebpages + """
              |
              | Found:
              |""".trimMargin() + _existingCustomWebpages)
        }
        // wol_devices expects ipAddress nullable and port non-null, matching the CREATE statement.
        val _columnsWolDevices: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWolDevices.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWolDevices.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWolDevices.put("macAddress", TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWolDevices.put("ipAddress", TableInfo.Column("ipAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWolDevices.put("port", TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWolDevices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWolDevices: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWolDevices: TableInfo = TableInfo("wol_devices", _columnsWolDevices, _foreignKeysWolDevices, _indicesWolDevices)
        val _existingWolDevices: TableInfo = read(connection, "wol_devices")
        if (!_infoWolDevices.equals(_existingWolDevices)) {
          return ValidationResult(false, """
              |wol_devices(com.ixdavo.arrmatey.wol.model.WolDevice).
              | Expected:
              |""".trimMargin() + _infoWolDevices + """
              |
              | Found:
              |""".trimMargin() + _existingWolDevices)
        }
        // Expected layout for media_server_integrations; userId, username, serverId and
        // localNetworkEndpoint are the only nullable columns.
        val _columnsMediaServerIntegrations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMediaServerIntegrations.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("serverType", TableInfo.Column("serverType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("token", TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("clientIdentifier", TableInfo.Column("clientIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("serverId", TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("localNetworkEnabled", TableInfo.Column("localNetworkEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("localNetworkSsids", TableInfo.Column("localNetworkSsids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("localNetworkEndpoint", TableInfo.Column("localNetworkEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaServerIntegrations.put("headers", TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaServerIntegrations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaServerIntegrations: MutableSet<TableInfo.Index> = mutableSetOf()
        // Mirrors the unique serverType index created in createAllTables.
        _indicesMediaServerIntegrations.add(TableInfo.Index("index_media_server_integrations_serverType", true, listOf("serverType"), listOf("ASC")))
        val _infoMediaServerIntegrations: TableInfo = TableInfo("media_server_integrations", _columnsMediaServerIntegrations, _foreignKeysMediaServerIntegrations, _indicesMediaServerIntegrations)
        val _existingMediaServerIntegrations: TableInfo = read(connection, "media_server_integrations")
        if (!_infoMediaServerIntegrations.equals(_existingMediaServerIntegrations)) {
          return ValidationResult(false, """
              |media_server_integrations(com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration).
              | Expected:
              |""".trimMargin() + _infoMediaServerIntegrations + """
              |
              | Found:
              |""".trimMargin() + _existingMediaServerIntegrations)
        }
        // Reached only when all five tables matched, and the null means there is no message to
        // report.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Both maps stay empty: there are no FTS shadow tables and no views, so the tracker watches
   * exactly the five names passed in, and writes to a table left off this list would not wake
   * observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "instances", "download_clients", "custom_webpages", "wol_devices", "media_server_integrations")
  }

  /**
   * Deletes every row from the five tables while keeping their schema; the false means the clear
   * runs without foreign-key handling, which fits the empty foreign-key sets expected in
   * onValidateSchema.
   */
  public override fun clearAllTables() {
    super.performClear(false, "instances", "download_clients", "custom_webpages", "wol_devices", "media_server_integrations")
  }

  /**
   * Each DAO maps to an empty list, so no type converter must be registered before these DAOs are
   * used; every column maps straight to INTEGER or TEXT.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(InstanceDao::class, emptyList())
    _typeConvertersMap.put(DownloadClientDao::class, emptyList())
    _typeConvertersMap.put(CustomWebpageDao::class, emptyList())
    _typeConvertersMap.put(WolDeviceDao::class, emptyList())
    _typeConvertersMap.put(MediaServerIntegrationDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec instances have to be supplied when the
   * database is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this class adds no automatic migrations, and any upgrade to version
   * 17 has to be handled by other means.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns its lazy field's value, so repeated calls on one database return the same
   * DAO object.
   */
  public override fun getInstanceDao(): InstanceDao = _instanceDao.value

  public override fun getDownloadClientDao(): DownloadClientDao = _downloadClientDao.value

  public override fun getCustomWebpageDao(): CustomWebpageDao = _customWebpageDao.value

  public override fun getWolDeviceDao(): WolDeviceDao = _wolDeviceDao.value

  public override fun getMediaServerIntegrationDao(): MediaServerIntegrationDao = _mediaServerIntegrationDao.value
}
