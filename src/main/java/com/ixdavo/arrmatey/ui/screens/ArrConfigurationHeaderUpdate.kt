package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.instances.model.InstanceHeader

// Variant 0 edits the header's name, any other variant edits its value.
internal class ArrConfigurationHeaderUpdate(
    private val function: (InstanceHeader) -> Unit,
    private val header: InstanceHeader,
    private val variant: Int,
) : (String) -> Unit {
    /**
     * Each call copies the header with only one field replaced and passes the copy to the
     * callback.
     */
    override fun invoke(value: String) {
        when (variant) {
            0 -> function(header.copy(key = value))
            else -> function(header.copy(value = value))
        }
    }
}
