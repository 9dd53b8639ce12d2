package com.ixdavo.arrmatey.model

import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.instances.model.Instance

/** The add sheet of the details screen: the instance the title goes to, the instances to pick from, and its choices there. */
data class AddSheetUiState(
    val targetInstance: Instance? = null,
    val availableInstances: List<Instance> = emptyList(),
    val qualityProfiles: List<QualityProfile> = emptyList(),
    val rootFolders: List<RootFolder> = emptyList(),
    val tags: List<Tag> = emptyList(),
)
