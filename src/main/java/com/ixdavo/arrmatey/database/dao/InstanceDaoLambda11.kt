/*
 * Holds the DAO for the unfiltered instance list. classId 0 backs the observing Flow and any other
 * value backs the one-shot read; both run the same query.
 */
package com.ixdavo.arrmatey.database.dao

import androidx.sqlite.SQLiteConnection

public class `InstanceDaoLambda11`(
  private val impl: InstanceDao_Impl,
  private val classId: Byte,
) : (SQLiteConnection) -> Any? {
  public override fun invoke(connection: SQLiteConnection): Any? = when (classId) {
    0.toByte() -> InstanceDao_Impl.`_set_annotationImpl$lambda$9`(impl, connection)
    else -> InstanceDao_Impl.`_set_annotationImpl$lambda$10`(impl, connection)
  }
}
