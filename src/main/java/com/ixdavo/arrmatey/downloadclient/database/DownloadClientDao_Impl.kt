/*
 * Reads and writes the download_clients table. Each DAO method hands a connection callback to
 * performSuspending, or to createFlow for observed queries. The callback prepares one SQLite
 * statement, runs it and closes it in a finally block. Writes on a single client go through the
 * insert, update and delete adapters built in init, routed by DownloadClientDaoImplLambda0. Bulk
 * statements go through DownloadClientDaoImplLambda1 into the companion's dispatchConnection
 * functions. All row reads share readClients, which maps each result row into a DownloadClient and
 * converts the encrypted, list and header columns through Converters.
 */
package com.ixdavo.arrmatey.downloadclient.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ixdavo.arrmatey.database.Converters
import com.ixdavo.arrmatey.database.dao.InstanceDaoDeleteAdapter
import com.ixdavo.arrmatey.database.dao.InstanceDaoInsertAdapter
import com.ixdavo.arrmatey.database.dao.InstanceDaoLambda12
import com.ixdavo.arrmatey.database.dao.InstanceDaoUpdateAdapter
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
class DownloadClientDao_Impl(
  __db: RoomDatabase,
) : DownloadClientDao {
  /**
   * Database that every call runs against; it is set once in init from the constructor parameter
   * of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Single converter instance that readClients uses to turn stored text into usernames, passwords,
   * API keys and SSID lists.
   */
  public val __converters: Converters = Converters()

  /**
   * Used by insertDownloadClient to insert a row and return its new row id, and by dispatchClient0
   * for a plain insert.
   */
  private val __insertAdapterOfDownloadClient: EntityInsertAdapter<Any>

  /**
   * Deletes the row matching a DownloadClient and is reached through dispatchClient2 from delete.
   */
  private val __deleteAdapterOfDownloadClient: EntityDeleteOrUpdateAdapter<Any>

  /**
   * Rewrites the row matching a DownloadClient and is reached through dispatchClient1 from update.
   */
  private val __updateAdapterOfDownloadClient: EntityDeleteOrUpdateAdapter<Any>

  init {
    this.__db = __db
    // The insert and update adapters are given this DAO instance and the delete adapter only a
    // number. All three are created once and reused for every call.
    this.__insertAdapterOfDownloadClient = InstanceDaoInsertAdapter(this, 2)
    this.__deleteAdapterOfDownloadClient = InstanceDaoDeleteAdapter(4)
    this.__updateAdapterOfDownloadClient = InstanceDaoUpdateAdapter(this, 2)
  }

  /**
   * Stores the enum constant's name, which is the same text readClients turns back into a
   * DownloadClientType with valueOf. Renaming a constant therefore makes existing rows unreadable.
   */
  public fun __DownloadClientType_enumToString(value: DownloadClientType): String = value.name

  /**
   * Runs as a write (not read-only) inside a transaction and returns the id the insert adapter
   * reports for the new row.
   */
  public override suspend fun insertDownloadClient(downloadClient: DownloadClient): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadClient.insertAndReturnId(_connection, downloadClient)
  }

  public override suspend fun delete(downloadClient: DownloadClient) {
    // Case 2 makes DownloadClientDaoImplLambda0 call dispatchClient2 and the delete adapter. Any
    // value other than 0 or 1 would do the same.
    performSuspending(__db, false, true, DownloadClientDaoImplLambda0(this, downloadClient, 2))
  }

  public override suspend fun update(downloadClient: DownloadClient) {
    // Case 1 routes to dispatchClient1 and the update adapter inside a write transaction.
    performSuspending(__db, false, true, DownloadClientDaoImplLambda0(this, downloadClient, 1))
  }

  /**
   * createFlow re-runs the query whenever download_clients changes and emits the full list in
   * ascending id order. The empty bind lambda means the SQL has no parameters.
   */
  public override fun observeAllDownloadClients(): Flow<List<DownloadClient>> =
      createFlow(__db, false, arrayOf("download_clients")) { _connection -> readClients(this, _connection, "SELECT * FROM download_clients ORDER BY id ASC") {} }

  /**
   * Read-only and without a transaction; it uses the same query and ordering as the observed
   * version but returns a single snapshot.
   */
  public override suspend fun getAllDownloadClients(): List<DownloadClient> = performSuspending(__db, true, false) { _connection ->
    readClients(this, _connection, "SELECT * FROM download_clients ORDER BY id ASC") {}
  }

  /**
   * LIMIT 1 plus firstOrNull makes the flow emit null when no row has selected = 1. If several
   * rows are selected, only one of them is emitted.
   */
  public override fun observeSelectedDownloadClient(): Flow<DownloadClient?> =
      createFlow(__db, false, arrayOf("download_clients")) { _connection -> readClients(this, _connection, "SELECT * FROM download_clients WHERE selected = 1 LIMIT 1") {}.firstOrNull() }

  /**
   * Binds id to the first placeholder, since SQLite parameter indexes start at 1. Returns null
   * when no row has that id.
   */
  public override suspend fun getDownloadClient(id: Long): DownloadClient? = performSuspending(__db, true, false) { _connection ->
    readClients(this, _connection, "SELECT * FROM download_clients where id = ?") { it.bindLong(1, id) }.firstOrNull()
  }

  /**
   * dispatchConnection0 returns the deleted-row count boxed as Any, so the cast back to Long
   * matches. The result is 0 when nothing was selected.
   */
  public override suspend fun deleteSelected(): Long =
      performSuspending(__db, false, true, DownloadClientDaoImplLambda1(this, 0)) as Long

  /**
   * Read-only call into dispatchConnection1; the Long cast relies on that function returning a
   * Long.
   */
  public override suspend fun count(): Long =
      performSuspending(__db, true, false, DownloadClientDaoImplLambda1(this, 1)) as Long

  /**
   * Clears the selected flag on every row in a write transaction via dispatchConnection2.
   */
  public override suspend fun clearSelected() {
    performSuspending(__db, false, true, DownloadClientDaoImplLambda1(this, 2))
  }

  /**
   * Only sets selected on the row with this id and leaves the other rows' flags as they are.
   */
  public override suspend fun setSelected(id: Long) {
    performSuspending(__db, false, true, InstanceDaoLambda12("UPDATE download_clients SET selected = 1 WHERE id = ?", id, 2))
  }

  /**
   * Deletes by id without loading the row; an id with no row changes nothing.
   */
  public override suspend fun deleteById(id: Long) {
    performSuspending(__db, false, true, InstanceDaoLambda12("DELETE FROM download_clients WHERE id = ?", id, 3))
  }

  // Runs the DAO's default implementation inside a single transaction.
  public override suspend fun setDownloadClientAsSelected(id: Long): Unit = performInTransactionSuspending(__db) {
    super@DownloadClientDao_Impl.setDownloadClientAsSelected(id)
  }

  public companion object {
    /**
     * No type converters have to be supplied to the database for this DAO, since Converters is
     * created here directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Case 0 of DownloadClientDaoImplLambda0: a plain insert that does not return the id.
     */
    internal fun dispatchClient0(instance: DownloadClientDao_Impl, client: DownloadClient, `_connection`: SQLiteConnection): Unit {
      instance.__insertAdapterOfDownloadClient.insert(_connection, client)
    }

    internal fun dispatchClient1(instance: DownloadClientDao_Impl, client: DownloadClient, `_connection`: SQLiteConnection): Unit {
      instance.__updateAdapterOfDownloadClient.handle(_connection, client)
    }

    internal fun dispatchClient2(instance: DownloadClientDao_Impl, client: DownloadClient, `_connection`: SQLiteConnection): Unit {
      instance.__deleteAdapterOfDownloadClient.handle(_connection, client)
    }

    /**
     * Case 0 of DownloadClientDaoImplLambda1. getTotalChangedRows reads the change count after the
     * single step; for example, two selected rows give 2.
     */
    internal fun dispatchConnection0(instance: DownloadClientDao_Impl, `_connection`: SQLiteConnection): Long {
      val _sql: String = "DELETE FROM download_clients where selected = 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return getTotalChangedRows(_connection).toLong()
      } finally {
        _stmt.close()
      }
    }

    internal fun dispatchConnection1(instance: DownloadClientDao_Impl, `_connection`: SQLiteConnection): Long {
      val _sql: String = "select count(*) from download_clients"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        // count(*) yields one row, so step normally returns true; the 0 branch only covers an
        // empty result.
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Case 2, and any other case, of DownloadClientDaoImplLambda1. It resets selected on all rows,
     * including rows already at 0.
     */
    internal fun dispatchConnection2(instance: DownloadClientDao_Impl, `_connection`: SQLiteConnection): Unit {
      val _sql: String = "UPDATE download_clients SET selected = 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Both auth lambdas forward their arguments unchanged to executeWithId.
     */
    internal fun `updateDownloadClientAuth$lambda$13`(sql: String, id: Long, `_connection`: SQLiteConnection) = executeWithId(sql, id, _connection)

    internal fun `updateDownloadClientAuth$lambda$14`(sql: String, id: Long, `_connection`: SQLiteConnection) = executeWithId(sql, id, _connection)

    /**
     * Binds id to parameter 1 and steps once, so sql must have a placeholder in that position. The
     * finally block closes the statement even when binding or stepping throws.
     */
    private fun executeWithId(sql: String, id: Long, `_connection`: SQLiteConnection) {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        _stmt.bindLong(1, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Shared reader for every query that returns whole rows. The caller supplies the SQL and a
     * bind lambda and gets the rows back in result order.
     */
    private fun readClients(
      instance: DownloadClientDao_Impl,
      `_connection`: SQLiteConnection,
      sql: String,
      bind: (SQLiteStatement) -> Unit,
    ): List<DownloadClient> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // Parameters are bound before columns are looked up and rows stepped; for parameterless
        // queries the lambda does nothing.
        bind(_stmt)
        // Column positions are looked up by name once per query. Any missing column throws before
        // rows are read, so the SELECT must return all fourteen names.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
        val _columnIndexOfApiKey: Int = getColumnIndexOrThrow(_stmt, "apiKey")
        val _columnIndexOfNoApiKeyRequired: Int = getColumnIndexOrThrow(_stmt, "noApiKeyRequired")
        val _columnIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
        val _columnIndexOfHeaders: Int = getColumnIndexOrThrow(_stmt, "headers")
        val _columnIndexOfLocalNetworkEnabled: Int = getColumnIndexOrThrow(_stmt, "localNetworkEnabled")
        val _columnIndexOfLocalNetworkSsids: Int = getColumnIndexOrThrow(_stmt, "localNetworkSsids")
        val _columnIndexOfLocalNetworkEndpoint: Int = getColumnIndexOrThrow(_stmt, "localNetworkEndpoint")
        val _columnIndexOfShowExternalIpAddress: Int = getColumnIndexOrThrow(_stmt, "showExternalIpAddress")
        val _result: MutableList<DownloadClient> = mutableListOf()
        // Each step yields one row. Booleans are stored as integers, where any non-zero value is
        // true. Only localNetworkEndpoint is checked for NULL before reading.
        while (_stmt.step()) {
          _result.add(
            DownloadClient(
              id = _stmt.getLong(_columnIndexOfId),
              type = DownloadClientType.valueOf(_stmt.getText(_columnIndexOfType)),
              label = _stmt.getText(_columnIndexOfLabel),
              url = _stmt.getText(_columnIndexOfUrl),
              username = instance.__converters.retrieveEncryptedString(_stmt.getText(_columnIndexOfUsername)),
              password = instance.__converters.retrieveEncryptedString(_stmt.getText(_columnIndexOfPassword)),
              apiKey = instance.__converters.retrieveEncryptedString(_stmt.getText(_columnIndexOfApiKey)),
              noApiKeyRequired = _stmt.getLong(_columnIndexOfNoApiKeyRequired).toInt() != 0,
              selected = _stmt.getLong(_columnIndexOfSelected).toInt() != 0,
              headers = Converters.toHeaderList(_stmt.getText(_columnIndexOfHeaders)),
              localNetworkEnabled = _stmt.getLong(_columnIndexOfLocalNetworkEnabled).toInt() != 0,
              localNetworkSsids = instance.__converters.retrieveStringList(_stmt.getText(_columnIndexOfLocalNetworkSsids)),
              localNetworkEndpoint = if (_stmt.isNull(_columnIndexOfLocalNetworkEndpoint)) null else _stmt.getText(_columnIndexOfLocalNetworkEndpoint),
              showExternalIpAddress = _stmt.getLong(_columnIndexOfShowExternalIpAddress).toInt() != 0,
            )
          )
        }
        // Empty when no rows match; single-row callers take firstOrNull of it.
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
