/*
 * Lists Kapowarr's special versions of a volume, each carrying the string its API uses, and maps
 * each one to a display label. kotlinx serialization of the enum itself uses the constant names,
 * and the API string is kept separately in value.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.special_version_auto
import com.ixdavo.arrmatey.shared.special_version_hardcover
import com.ixdavo.arrmatey.shared.special_version_normal
import com.ixdavo.arrmatey.shared.special_version_omnibus
import com.ixdavo.arrmatey.shared.special_version_oneshot
import com.ixdavo.arrmatey.shared.special_version_tpb
import com.ixdavo.arrmatey.shared.special_version_volume_as_issue
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/** Kapowarr's special version of a volume; value is what its API sends, null for automatic. */
@Serializable
enum class SpecialVersion(val value: String?) {
    /**
     * Automatic carries null instead of an API string.
     */
    Automatic(null),
    Normal("normal"),
    Tpb("tpb"),
    /**
     * The API strings are hyphenated and lowercase, so OneShot is "one-shot" and not its constant
     * name.
     */
    OneShot("one-shot"),
    HardCover("hard-cover"),
    VolumeAsIssue("volume-as-issue"),
    Omnibus("omnibus");

    /**
     * The when covers all seven constants without an else branch, and Automatic is shown with the
     * auto label.
     */
    val resource: StringResource
        get() = when (this) {
            Automatic -> MR.strings.special_version_auto
            Normal -> MR.strings.special_version_normal
            Tpb -> MR.strings.special_version_tpb
            OneShot -> MR.strings.special_version_oneshot
            HardCover -> MR.strings.special_version_hardcover
            VolumeAsIssue -> MR.strings.special_version_volume_as_issue
            Omnibus -> MR.strings.special_version_omnibus
        }
}
