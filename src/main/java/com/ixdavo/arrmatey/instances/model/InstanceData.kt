/*
 * Bundles five lists of untyped elements into one value with structural equality and copy support.
 */
package com.ixdavo.arrmatey.instances.model

data class InstanceData(
    val qualityProfiles: List<Any>,
    val metadataProfiles: List<Any>,
    val rootFolders: List<Any>,
    val tags: List<Any>,
    val customFilters: List<Any>,
)
