/*
 * A BaseNavigator made from one NavKey, with no members of its own.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

public final class SettingsTabNavigator extends BaseNavigator {
    public SettingsTabNavigator(NavKey navKey) {
        super(navKey);
    }
}
