package com.ixdavo.arrmatey.instances.state

import com.ixdavo.arrmatey.instances.model.Instance

/** The instances an instance switcher offers, and the one that is selected among them. */
data class InstancesState(
    val instances: List<Instance> = emptyList(),
    val selectedInstance: Instance? = null,
)
