package com.ixdavo.arrmatey.features

/** One build's release notes; the store records the build code of the newest one as seen. */
data class ReleaseNote(val buildCode: Byte)

/** The release notes that this build shows once after an update. */
object ReleaseNotes {
    val latestUpdate: ReleaseNote = ReleaseNote(buildCode = 1)
}
