/*
 * Carries the file paths to import, with importMode defaulting to "auto", and passes
 * "ManualImport" to CommandPayload.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.ManualImport")
data class ManualImport(
    val files: List<String>,
    val importMode: String = "auto",
) : CommandPayload("ManualImport")
