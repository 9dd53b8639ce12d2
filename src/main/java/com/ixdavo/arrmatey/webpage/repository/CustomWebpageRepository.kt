/*
 * Wraps CustomWebpageDao for the custom webpage screens. It exposes the stored pages as a Flow,
 * and it turns insert and update outcomes into InsertResult. Callers get a Success carrying the
 * row id, or an Error carrying a message, instead of an exception.
 */
package com.ixdavo.arrmatey.webpage.repository

import com.ixdavo.arrmatey.database.dao.CustomWebpageDao
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import kotlinx.coroutines.flow.Flow

class CustomWebpageRepository(
    customWebpageDao: CustomWebpageDao
) {
    /**
     * The DAO is public, so the configuration view model reads a single page through it directly.
     */
    @JvmField
    val dao: CustomWebpageDao = customWebpageDao

    val allWebpages: Flow<List<CustomWebpage>> = dao.getAllWebpages()

    suspend fun addWebpage(webpage: CustomWebpage): InsertResult {
        return try {
            val newId = dao.insert(webpage)
            // A new row id of zero or less counts as a failed insert.
            if (newId > 0) InsertResult.Success(newId)
            else InsertResult.Error("Failed to save webpage")
        } catch (e: Exception) {
            InsertResult.Error(e.message ?: "An error occurred")
        }
    }

    suspend fun updateWebpage(webpage: CustomWebpage): InsertResult {
        return try {
            val updatedRows = dao.update(webpage)
            // Zero updated rows means no row had this id, so it is reported as an error.
            if (updatedRows > 0) InsertResult.Success(webpage.id)
            else InsertResult.Error("Failed to update webpage")
        } catch (e: Exception) {
            InsertResult.Error(e.message ?: "An error occurred")
        }
    }

    /**
     * Unlike add and update, failures here are not caught and reach the caller.
     */
    suspend fun deleteWebpage(id: Long) = dao.deleteById(id)
}
