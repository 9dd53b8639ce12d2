/*
 * Bundles a server with its profiles, root folders and tags; since no field has a default,
 * decoding needs every one of them.
 */
package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import kotlinx.serialization.Serializable

@Serializable
data class ServiceDetails(
    val server: Service,
    val profiles: List<ServiceProfile>,
    val rootFolders: List<RootFolder>,
    val tags:List<Tag>
)
