/*
 * Navigation steps for the user-interface settings area. Ids 0 and 1 add TabPreferences or
 * ShortcutPreferences, first adding UserInterface when UserInterface is not the top entry, so
 * UserInterface sits directly beneath the preference screen. Any other id calls popBackStack.
 */
package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator

/**
 * Like SettingsTabNavAction, it reads the back stack only when invoked.
 */
class SettingsTabUiNavAction(
    private val navigator: SettingsTabNavigator,
    private val classId: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                navigator.backStack.run {
                    // Example: invoked from UiSettingsScreen with UserInterface on top, only
                    // TabPreferences is added. From any other top entry, or an empty stack,
                    // UserInterface is added first.
                    if (lastOrNull() != SettingsScreen.UserInterface) {
                        add(SettingsScreen.UserInterface)
                    }
                    add(SettingsScreen.TabPreferences)
                }
            }

            1 -> {
                navigator.backStack.run {
                    if (lastOrNull() != SettingsScreen.UserInterface) {
                        add(SettingsScreen.UserInterface)
                    }
                    add(SettingsScreen.ShortcutPreferences)
                }
            }

            else -> navigator.popBackStack()
        }
    }
}
