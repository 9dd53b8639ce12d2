/*
 * Wraps an insert, update or delete of one Instance as a connection block. classId 0 inserts and
 * returns the new row id, 1 updates, and any other value deletes; update and delete return changed
 * row counts.
 */
package com.ixdavo.arrmatey.database.dao

import androidx.sqlite.SQLiteConnection
import com.ixdavo.arrmatey.instances.model.Instance

public class `InstanceDaoLambda1`(
  private val impl: InstanceDao_Impl,
  private val instance: Instance,
  private val classId: Byte,
) : (SQLiteConnection) -> Any? {
  public override fun invoke(connection: SQLiteConnection): Any? = when (classId) {
    0.toByte() -> InstanceDao_Impl.`_set_annotationImpl$lambda$6`(impl, instance, connection)
    1.toByte() -> InstanceDao_Impl.`_set_annotationImpl$lambda$7`(impl, instance, connection)
    else -> InstanceDao_Impl.`_set_annotationImpl$lambda$8`(impl, instance, connection)
  }
}
