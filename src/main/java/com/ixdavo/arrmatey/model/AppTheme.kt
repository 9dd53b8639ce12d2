/*
 * Names the three appearance choices as a serializable enum and maps each to its localized label
 * through an exhaustive when.
 */
package com.ixdavo.arrmatey.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.dark
import com.ixdavo.arrmatey.shared.light
import com.ixdavo.arrmatey.shared.system
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/** Light or dark appearance, or the device's choice. */
@Serializable
enum class AppTheme {
    System,
    Light,
    Dark;

    /**
     * System uses the same label resource as AppColor.System.
     */
    val resource: StringResource
        get() = when (this) {
            System -> MR.strings.system
            Light -> MR.strings.light
            Dark -> MR.strings.dark
        }
}
