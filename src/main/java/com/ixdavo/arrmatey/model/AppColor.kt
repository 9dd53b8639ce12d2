package com.ixdavo.arrmatey.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.amoled
import com.ixdavo.arrmatey.shared.arrmatey
import com.ixdavo.arrmatey.shared.dynamic
import com.ixdavo.arrmatey.shared.system
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/** The colour palette: the system's, the app's own, the wallpaper-based one or black AMOLED. */
@Serializable
enum class AppColor {
    System,
    ArrMatey,
    Dynamic,
    Amoled;

    val resource: StringResource
        get() = when (this) {
            System -> MR.strings.system
            ArrMatey -> MR.strings.arrmatey
            Dynamic -> MR.strings.dynamic
            Amoled -> MR.strings.amoled
        }
}
