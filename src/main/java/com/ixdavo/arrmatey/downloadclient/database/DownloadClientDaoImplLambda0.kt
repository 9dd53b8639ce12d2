/*
 * Wraps one DAO write on a single DownloadClient as a connection callback for performSuspending,
 * choosing by caseId: 0 inserts, 1 updates, and any other value deletes through the DAO's
 * adapters.
 */
package com.ixdavo.arrmatey.downloadclient.database

import androidx.sqlite.SQLiteConnection
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient

class DownloadClientDaoImplLambda0(
  private val dao: DownloadClientDao_Impl,
  private val client: DownloadClient,
  private val caseId: Byte,
) : Function1<SQLiteConnection, Unit> {
  public override operator fun invoke(p1: SQLiteConnection): Unit {
    when (caseId.toInt()) {
      0 -> return DownloadClientDao_Impl.dispatchClient0(dao, client, p1)
      1 -> return DownloadClientDao_Impl.dispatchClient1(dao, client, p1)
      else -> return DownloadClientDao_Impl.dispatchClient2(dao, client, p1)
    }
  }
}
