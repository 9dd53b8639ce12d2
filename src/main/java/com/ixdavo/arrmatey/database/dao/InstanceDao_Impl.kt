/*
 * Implements InstanceDao on Room's connection API. Each method wraps its SQL in a block that takes
 * an SQLiteConnection and hands it to createFlow for observed results or to performSuspending for
 * one-shot reads and writes. Queries go through readInstances, which maps each row back to an
 * Instance, while inserts, updates and deletes go through the three entity adapters held as
 * fields. The adapters reach the shared Converters and enum helpers through their dao reference,
 * so write and read use the same conversions.
 */
package com.ixdavo.arrmatey.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ixdavo.arrmatey.database.Converters
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import kotlinx.coroutines.flow.Flow

public class InstanceDao_Impl(
  private val __db: RoomDatabase,
) : InstanceDao {
  /**
   * Shared by this class and by the insert and update adapters, which cast their dao back to
   * InstanceDao_Impl to reach it.
   */
  public val __converters: Converters = Converters()

  private val __insertAdapterOfInstance: EntityInsertAdapter<Any> = InstanceDaoInsertAdapter(this, 0)

  private val __updateAdapterOfInstance: EntityDeleteOrUpdateAdapter<Any> = InstanceDaoUpdateAdapter(this, 0)

  private val __deleteAdapterOfInstance: EntityDeleteOrUpdateAdapter<Any> = InstanceDaoDeleteAdapter(0)

  /**
   * Enums are stored by name, so readInstances can rebuild them with InstanceType.valueOf. An
   * unknown stored name makes that call throw IllegalArgumentException.
   */
  public fun __InstanceType_enumToString(value: InstanceType): String = value.name

  public fun __SeerrAuthType_enumToString(value: SeerrAuthType): String = value.name

  /**
   * createFlow runs the query once and again whenever Room sees a write to the instances table, so
   * collectors get a fresh list after each insert, update or delete.
   */
  override fun observeInstancesByType(type: InstanceType): Flow<List<Instance>> =
      createFlow(__db, false, arrayOf("instances"), InstanceDaoLambda0(this, type, 0) as (SQLiteConnection) -> List<Instance>)

  /**
   * The two booleans passed to performSuspending mark the block as read-only and not in a
   * transaction. The write methods below pass false and true instead.
   */
  override suspend fun getInstancesByType(type: InstanceType): List<Instance> =
      performSuspending(__db, true, false, InstanceDaoLambda0(this, type, 1) as (SQLiteConnection) -> List<Instance>)

  override fun observeSelectedInstance(type: InstanceType): Flow<Instance?> =
      createFlow(__db, false, arrayOf("instances"), InstanceDaoLambda0(this, type, 2) as (SQLiteConnection) -> Instance?)

  /**
   * Returns null when no row of this type has selected = 1. When several do, LIMIT 1 keeps only
   * the first one SQLite returns.
   */
  override suspend fun getSelectedInstance(type: InstanceType): Instance? =
      performSuspending(__db, true, false, InstanceDaoLambda0(this, type, 3) as (SQLiteConnection) -> Instance?)

  /**
   * Sets selected to 0 on every row of the given type inside a write transaction. It returns
   * nothing, even if no rows matched.
   */
  override suspend fun clearSelected(type: InstanceType) {
    performSuspending(__db, false, true, InstanceDaoLambda0(this, type, 4))
  }

  /**
   * The insert adapter uses INSERT OR IGNORE with nullif on id, so an Instance with id 0 gets a
   * new key. The block's Any? result is cast to Long.
   */
  override suspend fun insert(instance: Instance): Long =
      performSuspending(__db, false, true, InstanceDaoLambda1(this, instance, 0)) as Long

  /**
   * update and delete match on id only and return the number of rows changed, which is 0 when the
   * id is not stored.
   */
  override suspend fun update(instance: Instance): Int =
      performSuspending(__db, false, true, InstanceDaoLambda1(this, instance, 1)) as Int

  override suspend fun delete(instance: Instance): Int =
      performSuspending(__db, false, true, InstanceDaoLambda1(this, instance, 2)) as Int

  override fun observeAllInstances(): Flow<List<Instance>> =
      createFlow(__db, false, arrayOf("instances"), InstanceDaoLambda11(this, 0) as (SQLiteConnection) -> List<Instance>)

  override suspend fun getAllInstances(): List<Instance> =
      performSuspending(__db, true, false, InstanceDaoLambda11(this, 1) as (SQLiteConnection) -> List<Instance>)

  /**
   * Returns null for an id with no row, because readInstances then yields an empty list.
   */
  override suspend fun getInstanceById(id: Long): Instance? =
      performSuspending(__db, true, false) { connection -> readInstances(this, connection, "SELECT * FROM instances WHERE id = ?") { it.bindLong(1, id) }.firstOrNull() }

  /**
   * This statement sets the flag on this row alone; clearing the flag on other rows is left to
   * clearSelected.
   */
  override suspend fun setSelected(id: Long) {
    performSuspending(__db, false, true, InstanceDaoLambda12("UPDATE instances SET selected = 1 WHERE id = ?", id, 0))
  }

  override suspend fun deleteById(id: Long) {
    performSuspending(__db, false, true, InstanceDaoLambda12("DELETE FROM instances WHERE id = ?", id, 1))
  }

  /**
   * performInTransactionSuspending runs the InstanceDao interface's own setInstanceAsSelected
   * inside one transaction, so the DAO calls it makes commit together or not at all.
   */
  override suspend fun setInstanceAsSelected(id: Long, type: InstanceType): Unit = performInTransactionSuspending(__db) {
    super.setInstanceAsSelected(id, type)
  }

  public companion object {
    /**
     * These companion functions are the bodies behind the InstanceDaoLambda wrappers. Pairs such
     * as 1 and 2 run the same query, one for a Flow and one for a suspend read.
     */
    internal fun `_set_annotationImpl$lambda$1`(impl: InstanceDao_Impl, type: InstanceType, connection: SQLiteConnection): List<Instance> =
        readInstances(impl, connection, "SELECT * FROM instances WHERE type = ? ORDER BY id ASC") { it.bindText(1, impl.__InstanceType_enumToString(type)) }

    internal fun `_set_annotationImpl$lambda$2`(impl: InstanceDao_Impl, type: InstanceType, connection: SQLiteConnection): List<Instance> =
        readInstances(impl, connection, "SELECT * FROM instances WHERE type = ? ORDER BY id ASC") { it.bindText(1, impl.__InstanceType_enumToString(type)) }

    internal fun `_set_annotationImpl$lambda$3`(impl: InstanceDao_Impl, type: InstanceType, connection: SQLiteConnection): Instance? =
        readInstances(impl, connection, "SELECT * FROM instances WHERE type = ? AND selected = 1 LIMIT 1") { it.bindText(1, impl.__InstanceType_enumToString(type)) }.firstOrNull()

    internal fun `_set_annotationImpl$lambda$4`(impl: InstanceDao_Impl, type: InstanceType, connection: SQLiteConnection): Instance? =
        readInstances(impl, connection, "SELECT * FROM instances WHERE type = ? AND selected = 1 LIMIT 1") { it.bindText(1, impl.__InstanceType_enumToString(type)) }.firstOrNull()

    internal fun `_set_annotationImpl$lambda$5`(impl: InstanceDao_Impl, type: InstanceType, connection: SQLiteConnection) {
      val statement = connection.prepare("UPDATE instances SET selected = 0 WHERE type = ?")
      try {
        statement.bindText(1, impl.__InstanceType_enumToString(type))
        statement.step()
      } finally {
        statement.close()
      }
    }

    internal fun `_set_annotationImpl$lambda$6`(impl: InstanceDao_Impl, instance: Instance, connection: SQLiteConnection): Long =
        impl.__insertAdapterOfInstance.insertAndReturnId(connection, instance)

    internal fun `_set_annotationImpl$lambda$7`(impl: InstanceDao_Impl, instance: Instance, connection: SQLiteConnection): Int =
        impl.__updateAdapterOfInstance.handle(connection, instance)

    internal fun `_set_annotationImpl$lambda$8`(impl: InstanceDao_Impl, instance: Instance, connection: SQLiteConnection): Int =
        impl.__deleteAdapterOfInstance.handle(connection, instance)

    internal fun `_set_annotationImpl$lambda$9`(impl: InstanceDao_Impl, connection: SQLiteConnection): List<Instance> =
        readInstances(impl, connection, "SELECT * FROM instances ORDER BY id ASC") {}

    internal fun `_set_annotationImpl$lambda$10`(impl: InstanceDao_Impl, connection: SQLiteConnection): List<Instance> =
        readInstances(impl, connection, "SELECT * FROM instances ORDER BY id ASC") {}

    internal fun `updateSeerrAuth$lambda$11`(sql: String, id: Long, connection: SQLiteConnection) = executeWithId(sql, id, connection)

    internal fun `updateSeerrAuth$lambda$12`(sql: String, id: Long, connection: SQLiteConnection) = executeWithId(sql, id, connection)

    /**
     * Fills only the first placeholder and steps once, which suits statements like those from
     * setSelected and deleteById that change rows and return none. The statement is closed in
     * finally even when binding or stepping throws.
     */
    internal fun executeWithId(sql: String, id: Long, connection: SQLiteConnection) {
      val statement = connection.prepare(sql)
      try {
        statement.bindLong(1, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    /**
     * Prepares sql, lets bind fill its parameters, then resolves each column index by name before
     * stepping. getColumnIndexOrThrow fails at once if the result lacks a column, which is why
     * every query passed here selects *.
     */
    private fun readInstances(
      impl: InstanceDao_Impl,
      connection: SQLiteConnection,
      sql: String,
      bind: (SQLiteStatement) -> Unit,
    ): List<Instance> {
      val statement = connection.prepare(sql)
      try {
        bind(statement)
        val id = getColumnIndexOrThrow(statement, "id")
        val type = getColumnIndexOrThrow(statement, "type")
        val label = getColumnIndexOrThrow(statement, "label")
        val url = getColumnIndexOrThrow(statement, "url")
        val apiKey = getColumnIndexOrThrow(statement, "apiKey")
        val noApiKeyRequired = getColumnIndexOrThrow(statement, "noApiKeyRequired")
        val enabled = getColumnIndexOrThrow(statement, "enabled")
        val slowInstance = getColumnIndexOrThrow(statement, "slowInstance")
        val customTimeout = getColumnIndexOrThrow(statement, "customTimeout")
        val selected = getColumnIndexOrThrow(statement, "selected")
        val notificationsEnabled = getColumnIndexOrThrow(statement, "notificationsEnabled")
        val headers = getColumnIndexOrThrow(statement, "headers")
        val localNetworkEnabled = getColumnIndexOrThrow(statement, "localNetworkEnabled")
        val localNetworkSsids = getColumnIndexOrThrow(statement, "localNetworkSsids")
        val localNetworkEndpoint = getColumnIndexOrThrow(statement, "localNetworkEndpoint")
        val seerrAuthType = getColumnIndexOrThrow(statement, "seerrAuthType")
        val sessionToken = getColumnIndexOrThrow(statement, "sessionToken")
        val result = mutableListOf<Instance>()
        // Each step moves to the next row and returns false after the last, so an empty result
        // gives an empty list, which the single-row callers turn into null with firstOrNull.
        while (statement.step()) {
          // Flags are read back with nonzero meaning true, and nullable columns are checked with
          // isNull first. apiKey and sessionToken go through retrieveEncryptedString, mirroring
          // what the adapters bind.
          result.add(
            Instance(
              id = statement.getLong(id),
              type = InstanceType.valueOf(statement.getText(type)),
              label = statement.getText(label),
              url = statement.getText(url),
              apiKey = impl.__converters.retrieveEncryptedString(statement.getText(apiKey)),
              noApiKeyRequired = statement.getLong(noApiKeyRequired) != 0L,
              enabled = statement.getLong(enabled) != 0L,
              slowInstance = statement.getLong(slowInstance) != 0L,
              customTimeout = if (statement.isNull(customTimeout)) null else statement.getLong(customTimeout),
              selected = statement.getLong(selected) != 0L,
              notificationsEnabled = statement.getLong(notificationsEnabled) != 0L,
              headers = Converters.toHeaderList(statement.getText(headers)),
              localNetworkEnabled = statement.getLong(localNetworkEnabled) != 0L,
              localNetworkSsids = impl.__converters.retrieveStringList(statement.getText(localNetworkSsids)),
              localNetworkEndpoint = if (statement.isNull(localNetworkEndpoint)) null else statement.getText(localNetworkEndpoint),
              seerrAuthType = SeerrAuthType.valueOf(statement.getText(seerrAuthType)),
              sessionToken = impl.__converters.retrieveEncryptedString(statement.getText(sessionToken)),
            )
          )
        }
        return result
      } finally {
        statement.close()
      }
    }
  }
}
