package com.ixdavo.arrmatey.database.dao

/** Outcome of saving a record: its id or an error message. */
sealed class InsertResult {
    data class Success(val id: Long) : InsertResult()

    data class Error(val message: String) : InsertResult()
}
