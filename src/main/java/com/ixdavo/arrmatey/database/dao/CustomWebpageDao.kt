/*
 * Declares the reads and writes of stored custom webpages: the Flow functions are for observing,
 * and the suspend ones return one snapshot, a new id or a count of rows.
 */
package com.ixdavo.arrmatey.database.dao

import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import kotlinx.coroutines.flow.Flow

/** Access to the custom_webpages table; CustomWebpageDao_Impl holds the SQL. */
interface CustomWebpageDao {
    fun getAllWebpages(): Flow<List<CustomWebpage>>

    suspend fun getAllWebpagesList(): List<CustomWebpage>

    suspend fun getWebpageById(id: Long): CustomWebpage?

    fun observeWebpageById(id: Long): Flow<CustomWebpage?>

    suspend fun insert(customWebpage: CustomWebpage): Long

    suspend fun update(customWebpage: CustomWebpage): Int

    suspend fun delete(customWebpage: CustomWebpage)

    suspend fun deleteById(id: Long)
}
