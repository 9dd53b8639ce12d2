/*
 * Holds a table id string, a mutable list of ids and the DAO. As a connection block, it passes
 * them with the connection to one of four insertLink functions on InstanceDao_Impl, chosen by
 * classId; any value other than 0, 1 or 2 takes the last one.
 */
package com.ixdavo.arrmatey.database.dao

import androidx.sqlite.SQLiteConnection

public class `InstanceDaoLambda7`(
  private val tableId: String,
  private val downloadClientIds: MutableList<Any>,
  private val impl: InstanceDao_Impl,
  private val classId: Byte,
) : (SQLiteConnection) -> Any? {
  public override fun invoke(connection: SQLiteConnection): Any? = when (classId) {
    0.toByte() -> InstanceDao_Impl.`insertLink$lambda$15`(tableId, downloadClientIds, impl, connection)
    1.toByte() -> InstanceDao_Impl.`insertLink$lambda$16`(tableId, downloadClientIds, impl, connection)
    2.toByte() -> InstanceDao_Impl.`insertLink$lambda$17`(tableId, downloadClientIds, impl, connection)
    else -> InstanceDao_Impl.`insertLink$lambda$18`(tableId, downloadClientIds, impl, connection)
  }
}
