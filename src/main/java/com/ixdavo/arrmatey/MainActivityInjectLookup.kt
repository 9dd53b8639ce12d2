/*
 * Returns a Koin-resolved dependency from the activity on each invoke, picked by classId: 0 gives
 * AppShortcutManager, 1 gives NavigationManager.
 */
package com.ixdavo.arrmatey

import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import org.koin.android.ext.android.get

internal class MainActivityInjectLookup(
    private val activity: MainActivity,
    private val classId: Byte,
) : Function0<Any> {
    override fun invoke(): Any  = when (classId) {
            0.toByte() -> { 
                activity.get<AppShortcutManager>()
            }
            1.toByte() -> { 
                activity.get<NavigationManager>()
            }
            else -> run { 
                // Any other classId, not only 2, yields TabManager.
                activity.get<TabManager>()
            }
        }
}
