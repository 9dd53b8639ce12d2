package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.audio
import com.ixdavo.arrmatey.shared.other
import com.ixdavo.arrmatey.shared.subtitle
import com.ixdavo.arrmatey.shared.video
import dev.icerock.moko.resources.StringResource

/** What a reported Seerr issue is about; value is Seerr's issue type number, label names it. */
enum class IssueType(val value: Int, val label: StringResource) {
    Video(1, MR.strings.video),
    Audio(2, MR.strings.audio),
    Subtitle(3, MR.strings.subtitle),
    Other(4, MR.strings.other),
}
