package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.model.OperationStatus

/**
 * The preview of an item before it is added: the item as last looked up, the instances it can go
 * to with the chosen one's profiles, folders, tags and add preferences, and the add's progress.
 */
data class MediaPreviewUiState(
    val media: ArrMedia? = null,
    val instances: List<Instance> = emptyList(),
    val selectedInstance: Instance? = null,
    val qualityProfiles: List<QualityProfile> = emptyList(),
    val metadataProfiles: List<MetadataProfile>? = null,
    val rootFolders: List<RootFolder> = emptyList(),
    val tags: List<Tag> = emptyList(),
    val preferences: InstancePreferences = InstancePreferences(),
    val relativePath: String? = null,
    val addItemStatus: OperationStatus = OperationStatus.Idle,
    val lastAddedItemId: Long? = null,
)
