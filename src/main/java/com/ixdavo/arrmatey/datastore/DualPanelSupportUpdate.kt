/*
 * Writes one Boolean to the preferences store: run turns classId into an edit id, then hands the
 * value, a null and that id to `HttpCallValidatorKt$HttpCallValidator$2$1` as the edit block.
 */
package com.ixdavo.arrmatey.datastore

import coil3.util.edit
import io.ktor.client.plugins.`HttpCallValidatorKt$HttpCallValidator$2$1`

internal class DualPanelSupportUpdate(
    private val store: DefaultPreferencesStore,
    private val value: Boolean,
    private val classId: Byte,
) {
    suspend fun run() {
        // Each update kind selects its own preference edit variant.
        val editId: Byte = when (classId.toInt()) {
            0 -> 7
            1 -> 3
            2 -> 4
            3 -> 5
            4 -> 6
            5 -> 8
            6 -> 9
            7 -> 10
            8 -> 11
            9 -> 12
            10 -> 13
            11 -> 14
            12 -> 15
            13 -> 16
            14 -> 17
            else -> 18
        }.toByte()
        store.dataStore.edit(`HttpCallValidatorKt$HttpCallValidator$2$1`(value, null, editId))
    }
}
