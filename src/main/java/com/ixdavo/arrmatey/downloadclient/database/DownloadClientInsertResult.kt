package com.ixdavo.arrmatey.downloadclient.database

import com.ixdavo.arrmatey.database.dao.ConflictField

/** Outcome of saving a download client: its id, the unique fields it collides on, or an error. */
sealed class DownloadClientInsertResult {
    data class Success(val id: Long) : DownloadClientInsertResult()

    data class Conflict(val fields: List<ConflictField>) : DownloadClientInsertResult()

    data class Error(val message: String) : DownloadClientInsertResult()
}
