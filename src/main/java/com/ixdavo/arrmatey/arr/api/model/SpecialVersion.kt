package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** Kapowarr's special version of a volume; value is what its API sends, null for automatic. */
@Serializable
enum class SpecialVersion(val value: String?) {
    Automatic(null),
    Normal("normal"),
    Tpb("tpb"),
    OneShot("one-shot"),
    HardCover("hard-cover"),
    VolumeAsIssue("volume-as-issue"),
    Cover("cover"),
}
