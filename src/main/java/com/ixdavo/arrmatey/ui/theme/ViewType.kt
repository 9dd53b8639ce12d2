package com.ixdavo.arrmatey.ui.theme

import kotlinx.serialization.Serializable

/** How a library shows its items; stored by name in the instance preferences. */
@Serializable
enum class ViewType {
    Grid,
    List,
}
