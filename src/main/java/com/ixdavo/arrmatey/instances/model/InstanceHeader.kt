package com.ixdavo.arrmatey.instances.model

import kotlinx.serialization.Serializable

/** A custom HTTP header sent with every request to an instance, subject to its restriction. */
@Serializable
data class InstanceHeader(
    val key: String = "",
    val value: String = "",
    val restrictionType: HeaderRestrictionType = HeaderRestrictionType.Always,
    val restrictedSsids: List<String> = emptyList(),
)
