/*
 * Carries a SQL string and one id into a connection block. classIds 0 and 1 run it through
 * InstanceDao_Impl.executeWithId, which binds the id to the first placeholder, while other values
 * forward to DownloadClientDao_Impl.
 */
package com.ixdavo.arrmatey.database.dao

import androidx.sqlite.SQLiteConnection
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao_Impl

public class `InstanceDaoLambda12`(
  private val sql: String,
  private val id: Long,
  private val classId: Byte,
) : (SQLiteConnection) -> Any? {
  public override fun invoke(connection: SQLiteConnection): Any? = when (classId) {
    0.toByte() -> InstanceDao_Impl.`updateSeerrAuth$lambda$11`(sql, id, connection)
    1.toByte() -> InstanceDao_Impl.`updateSeerrAuth$lambda$12`(sql, id, connection)
    2.toByte() -> DownloadClientDao_Impl.`updateDownloadClientAuth$lambda$13`(sql, id, connection)
    else -> DownloadClientDao_Impl.`updateDownloadClientAuth$lambda$14`(sql, id, connection)
  }
}
