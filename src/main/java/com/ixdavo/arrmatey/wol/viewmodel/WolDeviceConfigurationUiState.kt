/*
 * Form state for one WoL device: the editable fields, an id that stays null until a stored device
 * loads, and the save outcome.
 */
package com.ixdavo.arrmatey.wol.viewmodel

import com.ixdavo.arrmatey.database.dao.InsertResult

data class WolDeviceConfigurationUiState(
    val id: Long?,
    val name: String,
    val macAddress: String,
    val ipAddress: String,
    val port: Int,
    val isEditing: Boolean,
    val saveResult: InsertResult?,
    val error: String? = null
)
