package com.ixdavo.arrmatey.instances.model

/** Whose preferences a store holds: a configured instance's or a media server integration's. */
enum class InstanceKind {
    ARR,
    MEDIA,
}
