package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * The monitoring choice applied to each listed author. Written in Kotlin for the serializable body
 * that holds it; AuthorMonitoringOption.java and its serializer and companion stay out of the
 * build as repeats of this file.
 */
@Serializable
data class AuthorMonitoringOption(val monitor: AuthorMonitorType)
