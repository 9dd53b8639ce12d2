package com.ixdavo.arrmatey.model

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.model.Instance

/** One instance and the item it holds for a title, or null when the title is not in its library. */
data class InstanceMediaPresence(
    val instance: Instance,
    val media: ArrMedia?,
)
