/*
 * Click handlers that compute an updated value and pass it to a callback. One moves a tab key
 * between the visible and hidden lists of TabPreferences. The other adds or removes an SSID in a
 * header's restrictedSsids. Each applies its change only when a size check on a given list passes,
 * and otherwise does nothing.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.instances.model.InstanceHeader

internal class ArrConfigurationScreenLambda17(
    private val tabsHidden: Boolean,
    private val standard: TabItem.Standard,
    private val visibleTabs: List<*>,
    private val preferences: TabPreferences,
    private val function: (TabPreferences) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (tabsHidden) {
            // With the flag set, the key moves from the visible keys to the hidden keys, but only
            // while more than one tab is visible. For example, with a visibleTabs size of 1 the
            // click is ignored, so the last visible tab stays.
            if (visibleTabs.size > 1) {
                function(
                    preferences.copy(
                        orderedVisibleKeys = preferences.orderedVisibleKeys - standard.key,
                        orderedHiddenKeys = preferences.orderedHiddenKeys + standard.key,
                    ),
                )
            }
        } else if (visibleTabs.size < 5) {
            // Otherwise, the key is appended to the visible keys and dropped from the hidden and
            // removed keys, but only while fewer than five tabs are visible. A fifth tab can be
            // shown this way, but a sixth cannot.
            function(
                TabPreferences(
                    orderedVisibleKeys = preferences.orderedVisibleKeys + standard.key,
                    orderedHiddenKeys = preferences.orderedHiddenKeys - standard.key,
                    orderedRemovedKeys = preferences.orderedRemovedKeys - standard.key,
                ),
            )
        }
    }
}

internal class ArrConfigurationScreenLambda11(
    private val function: (InstanceHeader) -> Unit,
    private val header: InstanceHeader,
    private val ssid: String,
    private val isHidden: Boolean,
    private val ssids: List<*>,
) : () -> Unit {
    override fun invoke() {
        // The change is applied only when ssids has more than one entry. isHidden chooses whether
        // ssid is removed from restrictedSsids or added to it.
        if (ssids.size > 1) {
            function(
                header.copy(
                    restrictedSsids =
                        if (isHidden) {
                            header.restrictedSsids - ssid
                        } else {
                            header.restrictedSsids + ssid
                        },
                ),
            )
        }
    }
}
