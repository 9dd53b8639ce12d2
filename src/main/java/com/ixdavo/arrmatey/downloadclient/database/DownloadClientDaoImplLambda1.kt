/*
 * Connection callback for DownloadClientDao_Impl's bulk statements, chosen by caseId: 0 deletes
 * the selected rows and returns how many changed, 1 counts rows, and any other value clears every
 * selected flag.
 */
package com.ixdavo.arrmatey.downloadclient.database

import androidx.sqlite.SQLiteConnection

class DownloadClientDaoImplLambda1(
  private val dao: DownloadClientDao_Impl,
  private val caseId: Byte,
) : Function1<SQLiteConnection, Any> {
  public override operator fun invoke(p1: SQLiteConnection): Any = when (caseId.toInt()) {
    0 -> DownloadClientDao_Impl.dispatchConnection0(dao, p1) as Any
    1 -> DownloadClientDao_Impl.dispatchConnection1(dao, p1) as Any
    else -> DownloadClientDao_Impl.dispatchConnection2(dao, p1) as Any
  }
}
