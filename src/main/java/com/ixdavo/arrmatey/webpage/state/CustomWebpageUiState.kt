package com.ixdavo.arrmatey.webpage.state

import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.InstanceHeader

/** The add/edit form of a custom webpage; [saveResult] is set once a save has finished. */
data class CustomWebpageUiState(
    val id: Long? = null,
    val name: String = "",
    val url: String = "",
    val headers: List<InstanceHeader> = emptyList(),
    val allowSelfSignedCerts: Boolean = false,
    val isEditing: Boolean = false,
    val saveResult: InsertResult? = null,
)
