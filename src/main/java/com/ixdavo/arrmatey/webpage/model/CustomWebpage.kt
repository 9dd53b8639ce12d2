package com.ixdavo.arrmatey.webpage.model

import com.ixdavo.arrmatey.instances.model.InstanceHeader

/** A row of the custom_webpages table. */
data class CustomWebpage(
    val id: Long = 0,
    val name: String,
    val url: String,
    val headers: List<InstanceHeader> = emptyList(),
    val allowSelfSignedCerts: Boolean = false,
)
