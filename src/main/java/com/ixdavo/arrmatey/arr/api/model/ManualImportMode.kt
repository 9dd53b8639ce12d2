package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.import_mode_copy
import com.ixdavo.arrmatey.shared.import_mode_move
import dev.icerock.moko.resources.StringResource

/** How a manual import takes the files in: moved or copied; label names it in the import sheet. */
enum class ManualImportMode(val label: StringResource) {
    Move(MR.strings.import_mode_move),
    Copy(MR.strings.import_mode_copy),
}
