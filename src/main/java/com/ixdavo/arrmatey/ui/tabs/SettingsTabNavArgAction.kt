package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator

// Navigation actions of the settings tab that take an item id, selected by classId.
class SettingsTabNavArgAction(
    private val navigator: SettingsTabNavigator,
    private val classId: Byte,
) : Function1<Long, Unit> {
    /**
     * classId 0 to 3 select a branch; any other value edits a WoL device. p1 is stored unchanged
     * in the pushed screen.
     */
    override fun invoke(p1: Long) {
        when (classId.toInt()) {
            0 -> {
                navigator.backStack.run {
                    // Instance edit is tested against the arr dashboard as well as Services. Opened
                    // from the dashboard, it sits directly above it so back returns there; from
                    // anywhere else but Services, Services is pushed first.
                    if (lastOrNull() !is SettingsScreen.ArrDashboard && lastOrNull() != SettingsScreen.Services) {
                        add(SettingsScreen.Services)
                    }
                    add(SettingsScreen.EditInstance(p1))
                }
            }

            1 -> {
                navigator.backStack.run {
                    // Services goes below the target only when it is not already on top, so this
                    // push never stacks two Services entries in a row.
                    if (lastOrNull() != SettingsScreen.Services) {
                        add(SettingsScreen.Services)
                    }
                    add(SettingsScreen.EditDownloadClient(p1))
                }
            }

            2 -> {
                navigator.backStack.run {
                    if (lastOrNull() != SettingsScreen.Services) {
                        add(SettingsScreen.Services)
                    }
                    add(SettingsScreen.DownloadClientDashboard(p1))
                }
            }

            3 -> {
                navigator.backStack.run {
                    if (lastOrNull() != SettingsScreen.Services) {
                        add(SettingsScreen.Services)
                    }
                    add(SettingsScreen.EditCustomWebpage(p1))
                }
            }

            else -> {
                navigator.backStack.run {
                    if (lastOrNull() != SettingsScreen.Services) {
                        add(SettingsScreen.Services)
                    }
                    add(SettingsScreen.EditWolDevice(p1))
                }
            }
        }
    }
}
