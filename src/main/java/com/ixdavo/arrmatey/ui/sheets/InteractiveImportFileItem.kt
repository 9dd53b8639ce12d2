/*
 * Holds one row of the interactive import list: a manual import file, its selection state and an
 * optional media mapping.
 */
package com.ixdavo.arrmatey.ui.sheets

import com.ixdavo.arrmatey.arr.api.model.ManualImportFile

internal data class InteractiveImportFileItem(
    val id: String,
    val file: ManualImportFile,
    val isSelected: Boolean,
    val mappedMediaId: Long?,
    val mappedMediaTitle: String?,
)
