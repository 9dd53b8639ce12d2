package com.ixdavo.arrmatey.datastore

import kotlinx.serialization.Serializable

@Serializable
class InstancePreferences {

    /**
     * An empty companion still lets extension functions be declared on
     * InstancePreferences.Companion.
     */
    companion object
}
