/*
 * Wraps one InstanceType query as a (SQLiteConnection) -> Any? block for Room's createFlow or
 * performSuspending. invoke forwards the held DAO, type and connection to the InstanceDao_Impl
 * companion function chosen by classId: 0 to 3 read rows of that type, and any other value clears
 * their selected flag.
 */
package com.ixdavo.arrmatey.database.dao

import androidx.sqlite.SQLiteConnection
import com.ixdavo.arrmatey.instances.model.InstanceType

public class `InstanceDaoLambda0`(
  private val impl: InstanceDao_Impl,
  private val type: InstanceType,
  private val classId: Byte,
) : (SQLiteConnection) -> Any? {
  public override fun invoke(connection: SQLiteConnection): Any? = when (classId) {
    0.toByte() -> InstanceDao_Impl.`_set_annotationImpl$lambda$1`(impl, type, connection)
    1.toByte() -> InstanceDao_Impl.`_set_annotationImpl$lambda$2`(impl, type, connection)
    2.toByte() -> InstanceDao_Impl.`_set_annotationImpl$lambda$3`(impl, type, connection)
    3.toByte() -> InstanceDao_Impl.`_set_annotationImpl$lambda$4`(impl, type, connection)
    else -> InstanceDao_Impl.`_set_annotationImpl$lambda$5`(impl, type, connection)
  }
}
