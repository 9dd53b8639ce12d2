package com.ixdavo.arrmatey.downloadclient.database

import androidx.room.EntityDeleteAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
@Generated("androidx.room.RoomProcessor")
class DownloadClientDao_Impl(
  __db: RoomDatabase,
) : DownloadClientDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDownloadClient: EntityInsertAdapter<DownloadClient>

  private val __deleteAdapterOfDownloadClient: EntityDeleteAdapter<DownloadClient>

  private val __updateAdapterOfDownloadClient: EntityUpdateAdapter<DownloadClient>

  init {
    this.__db = __db
    this.__insertAdapterOfDownloadClient =
        object : EntityInsertAdapter<DownloadClient>() {
          protected override fun createQuery(): String =
              "INSERT OR ABORT INTO `DownloadClient` (`id`,`name`,`serverUrl`,`token`,`timestamp`,`title`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DownloadClient) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.serverUrl)
            val _tmpToken: String? = entity.token
            if (_tmpToken == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpToken)
            }
            statement.bindLong(5, entity.timestamp)
            statement.bindText(6, entity.title)
            val _tmp: Int = if (entity.isSelected) 1 else 0
            statement.bindLong(7, _tmp.toLong())
          }
        }
    this.__deleteAdapterOfDownloadClient =
        object : EntityDeleteAdapter<DownloadClient>() {
          protected override fun createQuery(): String =
              "DELETE FROM `DownloadClient` WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DownloadClient) {
            statement.bindLong(1, entity.id)
          }
        }
    this.__updateAdapterOfDownloadClient =
        object : EntityUpdateAdapter<DownloadClient>() {
          protected override fun createQuery(): String =
              "UPDATE OR ABORT `DownloadClient` SET `id` = ?,`name` = ?,`serverUrl` = ?,`token` = ?,`timestamp` = ?,`title` = ?,`isSelected` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DownloadClient) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.serverUrl)
            val _tmpToken: String? = entity.token
            if (_tmpToken == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpToken)
            }
            statement.bindLong(5, entity.timestamp)
            statement.bindText(6, entity.title)
            val _tmp: Int = if (entity.isSelected) 1 else 0
            statement.bindLong(7, _tmp.toLong())
            statement.bindLong(8, entity.id)
          }
        }
  }

  public override suspend fun insertDownloadClient(downloadClient: DownloadClient): Long  = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDownloadClient.insertAndReturnId(_connection,
        downloadClient)
    _result
  }

  public override suspend fun delete(downloadClient: DownloadClient) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfDownloadClient.handle(_connection, downloadClient)
    }
  }

  public override suspend fun update(downloadClient: DownloadClient) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDownloadClient.handle(_connection, downloadClient)
    }
  }

  public override fun getAllDownloadClientsFlow(): Flow<List<DownloadClient>> {
    val _sql: String = "SELECT * FROM DownloadClient"
    return createFlow(__db, false, arrayOf("DownloadClient")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServerUrl: Int = getColumnIndexOrThrow(_stmt, "serverUrl")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _result: MutableList<DownloadClient> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadClient
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpServerUrl: String
          _tmpServerUrl = _stmt.getText(_columnIndexOfServerUrl)
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp != 0
          _item =
              DownloadClient(id = _tmpId,
                  name = _tmpName,
                  serverUrl = _tmpServerUrl,
                  token = _tmpToken,
                  title = _tmpTitle,
                  timestamp = _tmpTimestamp,
                  isSelected = _tmpIsSelected)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSelectedDownloadClientFlow(): Flow<DownloadClient?> {
    val _sql: String = "SELECT * FROM DownloadClient WHERE isSelected = 1"
    return createFlow(__db, false, arrayOf("DownloadClient")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServerUrl: Int = getColumnIndexOrThrow(_stmt, "serverUrl")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _result: DownloadClient?
        if (_stmt.step()) {
          _result =
              DownloadClient(id = _stmt.getLong(_columnIndexOfId),
                  name = _stmt.getText(_columnIndexOfName),
                  serverUrl = _stmt.getText(_columnIndexOfServerUrl),
                  token = if (_stmt.isNull(_columnIndexOfToken)) null else _stmt.getText(_columnIndexOfToken),
                  title = _stmt.getText(_columnIndexOfTitle),
                  timestamp = _stmt.getLong(_columnIndexOfTimestamp),
                  isSelected = _stmt.getLong(_columnIndexOfIsSelected).toInt() != 0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDownloadClient(id: Long): DownloadClient? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM DownloadClient where id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfServerUrl: Int = getColumnIndexOrThrow(_stmt, "serverUrl")
      val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
      val _result: DownloadClient?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpServerUrl: String
        _tmpServerUrl = _stmt.getText(_columnIndexOfServerUrl)
        val _tmpToken: String?
        if (_stmt.isNull(_columnIndexOfToken)) {
          _tmpToken = null
        } else {
          _tmpToken = _stmt.getText(_columnIndexOfToken)
        }
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpIsSelected: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
        _tmpIsSelected = _tmp != 0
        _result =
            DownloadClient(id = _tmpId,
                name = _tmpName,
                serverUrl = _tmpServerUrl,
                token = _tmpToken,
                title = _tmpTitle,
                timestamp = _tmpTimestamp,
                isSelected = _tmpIsSelected)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  // Runs the DAO's default implementation inside a single transaction.
  public override suspend fun setDownloadClientAsSelected(id: Long): Unit = performInTransactionSuspending(__db) {
    super@DownloadClientDao_Impl.setDownloadClientAsSelected(id)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    internal fun dispatchClient0(instance: DownloadClientDao_Impl, client: DownloadClient, `_connection`: SQLiteConnection): Unit {
      instance.__insertAdapterOfDownloadClient.insert(_connection, client)
    }

    internal fun dispatchClient1(instance: DownloadClientDao_Impl, client: DownloadClient, `_connection`: SQLiteConnection): Unit {
      instance.__updateAdapterOfDownloadClient.handle(_connection, client)
    }

    internal fun dispatchClient2(instance: DownloadClientDao_Impl, client: DownloadClient, `_connection`: SQLiteConnection): Unit {
      instance.__deleteAdapterOfDownloadClient.handle(_connection, client)
    }

    internal fun dispatchConnection0(instance: DownloadClientDao_Impl, `_connection`: SQLiteConnection): Long {
      val _sql: String = "DELETE FROM DownloadClient where isSelected = 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return getTotalChangedRows(_connection).toLong()
      } finally {
        _stmt.close()
      }
    }

    internal fun dispatchConnection1(instance: DownloadClientDao_Impl, `_connection`: SQLiteConnection): Long {
      val _sql: String = "select count(*) from DownloadClient"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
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

    internal fun dispatchConnection2(instance: DownloadClientDao_Impl, `_connection`: SQLiteConnection): Unit {
      val _sql: String = "UPDATE DownloadClient SET isSelected = 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
