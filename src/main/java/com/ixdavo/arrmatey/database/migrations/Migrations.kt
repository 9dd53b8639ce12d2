package com.ixdavo.arrmatey.database.migrations

import androidx.room.migration.Migration

/** Schema steps up to version 17 that the database builder registers. */
val migrations: Array<Migration> = arrayOf()
