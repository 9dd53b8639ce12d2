/*
 * Turns a fixed classId into one navigation step on the shared SettingsTabNavigator, run each time
 * the action is invoked. Most ids call popBackStack, and 12 calls popToRoot. Ids 9 and 21 add
 * Onboarding, and 22 to 26 add one settings section. Ids 14 to 17 add an add screen, placing
 * Services under it when Services is not the top entry. The back stack is read when invoke runs,
 * not when the action is built.
 */
package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator

// Parameterless navigation actions of the settings tab, selected by classId.
class SettingsTabNavAction(
    private val navigator: SettingsTabNavigator,
    private val classId: Byte,
) : Function0<Unit> {
    /**
     * Nothing is checked when the action is built; any id outside the listed branches takes the
     * else branch and calls popBackStack.
     */
    override fun invoke() {
        when (classId.toInt()) {
            0 -> navigator.popBackStack()
            1 -> navigator.popBackStack()
            2 -> navigator.popBackStack()
            3 -> navigator.popBackStack()
            4 -> navigator.popBackStack()
            5 -> navigator.popBackStack()
            6 -> navigator.popBackStack()
            7 -> navigator.popBackStack()
            8 -> navigator.popBackStack()
            9 -> navigator.backStack.add(SettingsScreen.Onboarding)
            10 -> navigator.popBackStack()
            11 -> navigator.popBackStack()
            // This is the only id that calls popToRoot instead of popBackStack.
            12 -> navigator.popToRoot()
            13 -> navigator.popBackStack()
            // Example: with [A, Services] on the stack, id 14 adds only AddInstance(Sonarr). With
            // [A, B] it adds Services and then AddInstance(Sonarr), so back from the add screen
            // lands on Services. An empty stack gives lastOrNull() = null, which also adds
            // Services.
            14 -> {
                val type = InstanceType.Sonarr
                navigator.backStack.run {
                    // Only the top entry is compared, by equality with Services, so a Services
                    // deeper in the stack does not stop another one from being added.
                    if (lastOrNull() != SettingsScreen.Services) {
                        add(SettingsScreen.Services)
                    }
                    add(SettingsScreen.AddInstance(type))
                }
            }

            // Ids 15 to 17 apply the same rule before adding the download client, custom webpage
            // and WolDevice add screens.
            15 -> {
                navigator.backStack.run {
                    if (lastOrNull() != SettingsScreen.Services) {
                        add(SettingsScreen.Services)
                    }
                    add(SettingsScreen.AddDownloadClient)
                }
            }

            16 -> {
                navigator.backStack.run {
                    if (lastOrNull() != SettingsScreen.Services) {
                        add(SettingsScreen.Services)
                    }
                    add(SettingsScreen.AddCustomWebpage)
                }
            }

            17 -> {
                navigator.backStack.run {
                    if (lastOrNull() != SettingsScreen.Services) {
                        add(SettingsScreen.Services)
                    }
                    add(SettingsScreen.AddWolDevice)
                }
            }

            18 -> navigator.popBackStack()
            19 -> navigator.popBackStack()
            20 -> navigator.popBackStack()
            21 -> navigator.backStack.add(SettingsScreen.Onboarding)
            // Ids 22 to 26 add their section without checking the top, so calling one twice leaves
            // two copies of that section on the stack.
            22 -> navigator.backStack.add(SettingsScreen.Services)
            23 -> navigator.backStack.add(SettingsScreen.UserInterface)
            24 -> navigator.backStack.add(SettingsScreen.Integrations)
            25 -> navigator.backStack.add(SettingsScreen.BackupRestore)
            26 -> navigator.backStack.add(SettingsScreen.Dev)
            27 -> navigator.popBackStack()
            28 -> navigator.popBackStack()
            else -> navigator.popBackStack()
        }
    }
}
