package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A service's system status: its name, version and the platform it runs on. */
@Serializable
data class ArrSoftwareStatus(
    val appName: String? = null,
    val version: String? = null,
    val osName: String? = null,
    val runtimeVersion: String? = null,
)
