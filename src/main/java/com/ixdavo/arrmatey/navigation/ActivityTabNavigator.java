/*
 * Adds nothing to BaseNavigator; its stack starts holding the given route.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

public final class ActivityTabNavigator extends BaseNavigator {
    public ActivityTabNavigator(NavKey navKey) {
        super(navKey);
    }
}
