/*
 * A BaseNavigator made from one NavKey, adding no behaviour.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

public final class RequestsTabNavigator extends BaseNavigator {
    public RequestsTabNavigator(NavKey navKey) {
        super(navKey);
    }
}
