/*
 * Draws one settings-tab destination for each instance. classId picks the screen, and for keyed
 * destinations the SettingsScreen argument supplies the item id or instance type. Each branch
 * first reads the change bits in p3 and asks the composer whether to redraw or skip. It then
 * builds its callbacks from SettingsTabNavAction, SettingsTabNavArgAction or a lambda bound to the
 * shared navigator, storing each in its own remembered composer slot until the navigator changes.
 * Finally it draws the screen through Composer.content on the same composer. Every branch casts p2
 * to GapComposer, so p2 must be a non-null GapComposer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator
import com.ixdavo.arrmatey.ui.screens.AddEditCustomWebpageScreen
import com.ixdavo.arrmatey.ui.screens.AddEditDownloadClientScreen
import com.ixdavo.arrmatey.ui.screens.AddEditWolDeviceScreen
import com.ixdavo.arrmatey.ui.screens.AddInstanceScreen
import com.ixdavo.arrmatey.ui.screens.DevSettingsScreen
import com.ixdavo.arrmatey.ui.screens.EditInstanceScreen
import com.ixdavo.arrmatey.ui.screens.ShortcutsCustomizationScreen
import com.ixdavo.arrmatey.ui.screens.SettingsScreen as SettingsContentScreen
import com.ixdavo.arrmatey.ui.screens.TabCustomizationScreen
import com.ixdavo.arrmatey.ui.screens.onboarding.OnboardingScreen
import com.ixdavo.arrmatey.ui.screens.settings.BackupRestoreSettingsScreen
import com.ixdavo.arrmatey.ui.screens.settings.IntegrationsSettingsScreen
import com.ixdavo.arrmatey.ui.screens.settings.ServicesSettingsScreen

// Composable content of the settings tab destinations, selected by classId.
// Callbacks are remembered in the composer and recreated when the navigator changes.
class SettingsTabContent(
    private val navigator: SettingsTabNavigator,
    private val classId: Byte,
) : Function3<SettingsScreen, Composer?, Int, Unit> {
    override fun invoke(
        p1: SettingsScreen,
        p2: Composer?,
        p3: Int,
    ) {
        // classId is fixed at construction, so a given instance always draws the same destination.
        // Values 0 to 14 have branches; any other value, negative or 15 and above, falls to the
        // last branch, which expects an EditDownloadClient key.
        when (classId.toInt()) {
            0 -> {
                // The cast ties classId 0 to EditInstance keys; any other SettingsScreen here
                // throws ClassCastException before anything is drawn.
                val key = p1 as SettingsScreen.EditInstance
                val composer = p2 as GapComposer
                // changed starts as p3 and is widened with what this call learns about the key.
                // Bits under mask 6 hold the key state: 2 means same, 4 means different, and 0
                // means the caller left the check to this call.
                var changed = p3
                // Records whether the key changed unless the caller already knows.
                if (changed and 6 == 0) {
                    // Bit 8 picks the comparison. When it is clear, changed compares the key by
                    // equality; when it is set, changedInstance compares it by identity.
                    val keyChanged = if (changed and 8 == 0) composer.changed(key) else composer.changedInstance(key)
                    changed = changed or if (keyChanged) 4 else 2
                }
                // Mask 19 keeps the force bit 1, the key's same bit 2 and bit 16, and a skip is
                // allowed only when the result is exactly 18. Example: p3 = 16 with an equal key
                // gives 18, and 18 and 19 = 18, so the first argument is false and shouldExecute
                // may skip. With p3 = 0 and the same key, changed is 2, which is not 18, so the
                // body is asked to run. The force bit is also passed on separately.
                if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
                    val id = key.id
                    // The navigator check and each rememberedValue call read the composer's next
                    // slot in turn. These calls must therefore run in the same order on every
                    // pass, or a callback would be read back from a slot that holds a different
                    // one.
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    // A new action is made on the first run, when the slot still holds
                    // Composer.Empty, or when the navigator differs from the one last seen, so no
                    // callback keeps an old navigator. Otherwise the stored instance is reused,
                    // and the screen receives the same callback object as before.
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        // Back (and a saved edit) pops one screen (id 11), while removing the
                        // instance (id 12) returns to the root of the tab.
                        onBackClick = SettingsTabNavAction(navigator, 11)
                        composer.updateRememberedValue(onBackClick)
                    }
                    val navigatorChanged1 = composer.changed(navigator)
                    var onInstanceRemoved = composer.rememberedValue()
                    if (navigatorChanged1 || onInstanceRemoved === Composer.Empty) {
                        onInstanceRemoved = SettingsTabNavAction(navigator, 12)
                        composer.updateRememberedValue(onInstanceRemoved)
                    }
                    // The id is read from the current key before the body is built, so a
                    // recomposition with a new EditInstance key hands the new id to the screen.
                    composer.content { EditInstanceScreen(id, onBack = onBackClick as () -> Unit, onDone = onInstanceRemoved as () -> Unit) }
                } else {
                    // On a skip, the composer jumps past this group, and the screen drawn earlier
                    // and its remembered callbacks stay as they were.
                    composer.skipToGroupEnd()
                }
            }

            // classId 1 draws AddEditCustomWebpageScreen without an id. It takes no key, so p1 is
            // neither read nor cast here.
            1 -> {
                val composer = p2 as GapComposer
                val changed = p3
                // With no key, only bit 16 and the force bit count: mask 17 must equal 16 for a
                // skip to be possible. For example, p3 = 0 gives 0, not 16, so true is passed and
                // the body is asked to run.
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        // Back uses id 13, which calls popBackStack in SettingsTabNavAction.
                        onBackClick = SettingsTabNavAction(navigator, 13)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { AddEditCustomWebpageScreen(onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 2 edits an existing custom webpage, so p1 must be an EditCustomWebpage.
            2 -> {
                val key = p1 as SettingsScreen.EditCustomWebpage
                val composer = p2 as GapComposer
                var changed = p3
                if (changed and 6 == 0) {
                    val keyChanged = if (changed and 8 == 0) composer.changed(key) else composer.changedInstance(key)
                    changed = changed or if (keyChanged) 4 else 2
                }
                if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
                    val webpageId = key.id
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        // id 8 calls popBackStack in SettingsTabNavAction.
                        onBackClick = SettingsTabNavAction(navigator, 8)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { AddEditCustomWebpageScreen(webpageId, onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 3 draws AddEditWolDeviceScreen without an id. Its one back callback, id 6,
            // calls popBackStack.
            3 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        onBackClick = SettingsTabNavAction(navigator, 6)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { AddEditWolDeviceScreen(onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 4 edits the WolDevice whose id the EditWolDevice key carries, and it follows
            // the same keyed change rule as classId 0.
            4 -> {
                val key = p1 as SettingsScreen.EditWolDevice
                val composer = p2 as GapComposer
                var changed = p3
                if (changed and 6 == 0) {
                    val keyChanged = if (changed and 8 == 0) composer.changed(key) else composer.changedInstance(key)
                    changed = changed or if (keyChanged) 4 else 2
                }
                if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
                    val wolDeviceId = key.id
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        // SettingsTabNavAction has no branch of its own for id 29, so it falls to
                        // the else branch there, which calls popBackStack.
                        onBackClick = SettingsTabNavAction(navigator, 29)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { AddEditWolDeviceScreen(wolDeviceId, onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 5 is the top settings list. Its five callbacks, ids 22 to 26, push Services,
            // UserInterface, Integrations, BackupRestore and Dev on top of the current stack.
            5 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    // Five remembered slots follow in a fixed order. Each cast below assumes its
                    // slot holds the action stored under the same name.
                    var onServicesClick = composer.rememberedValue()
                    if (navigatorChanged || onServicesClick === Composer.Empty) {
                        onServicesClick = SettingsTabNavAction(navigator, 22)
                        composer.updateRememberedValue(onServicesClick)
                    }
                    val navigatorChanged1 = composer.changed(navigator)
                    var onUserInterfaceClick = composer.rememberedValue()
                    if (navigatorChanged1 || onUserInterfaceClick === Composer.Empty) {
                        onUserInterfaceClick = SettingsTabNavAction(navigator, 23)
                        composer.updateRememberedValue(onUserInterfaceClick)
                    }
                    val navigatorChanged2 = composer.changed(navigator)
                    var onIntegrationsClick = composer.rememberedValue()
                    if (navigatorChanged2 || onIntegrationsClick === Composer.Empty) {
                        onIntegrationsClick = SettingsTabNavAction(navigator, 24)
                        composer.updateRememberedValue(onIntegrationsClick)
                    }
                    val navigatorChanged3 = composer.changed(navigator)
                    var onBackupRestoreClick = composer.rememberedValue()
                    if (navigatorChanged3 || onBackupRestoreClick === Composer.Empty) {
                        onBackupRestoreClick = SettingsTabNavAction(navigator, 25)
                        composer.updateRememberedValue(onBackupRestoreClick)
                    }
                    val navigatorChanged4 = composer.changed(navigator)
                    var onDevSettingsClick = composer.rememberedValue()
                    if (navigatorChanged4 || onDevSettingsClick === Composer.Empty) {
                        onDevSettingsClick = SettingsTabNavAction(navigator, 26)
                        composer.updateRememberedValue(onDevSettingsClick)
                    }
                    composer.content {
                        SettingsContentScreen(
                            onServicesClick = onServicesClick as () -> Unit,
                            onUserInterfaceClick = onUserInterfaceClick as () -> Unit,
                            onIntegrationsClick = onIntegrationsClick as () -> Unit,
                            onBackupRestoreClick = onBackupRestoreClick as () -> Unit,
                            onDevSettingsClick = onDevSettingsClick as () -> Unit,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 6 is the Services list and needs nine callbacks. Item clicks that carry an
            // id go through SettingsTabNavArgAction: 2 opens a download client dashboard, 3 edits
            // a webpage and 4 edits a WolDevice. Add clicks use SettingsTabNavAction ids 14 to 17,
            // and back uses id 18.
            6 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onInstanceClick = composer.rememberedValue()
                    if (navigatorChanged || onInstanceClick === Composer.Empty) {
                        // An arr instance opens its dashboard; any other instance opens its edit
                        // screen. A two-argument callback, unlike the other list clicks.
                        onInstanceClick = { id: Long, type: InstanceType ->
                            navigator.push(if (type in InstanceType.arrs()) SettingsScreen.ArrDashboard(id) else SettingsScreen.EditInstance(id))
                        }
                        // The lambda captures navigator, so it is rebuilt under the same navigator
                        // check as the action objects around it.
                        composer.updateRememberedValue(onInstanceClick)
                    }
                    val navigatorChanged1 = composer.changed(navigator)
                    var onAddArrInstanceClick = composer.rememberedValue()
                    if (navigatorChanged1 || onAddArrInstanceClick === Composer.Empty) {
                        // id 14 always opens AddInstance for Sonarr, because the type is fixed
                        // inside SettingsTabNavAction and not passed from here.
                        onAddArrInstanceClick = SettingsTabNavAction(navigator, 14)
                        composer.updateRememberedValue(onAddArrInstanceClick)
                    }
                    val navigatorChanged2 = composer.changed(navigator)
                    var onDownloadClientClick = composer.rememberedValue()
                    if (navigatorChanged2 || onDownloadClientClick === Composer.Empty) {
                        onDownloadClientClick = SettingsTabNavArgAction(navigator, 2)
                        composer.updateRememberedValue(onDownloadClientClick)
                    }
                    val navigatorChanged3 = composer.changed(navigator)
                    var onAddDownloadClientClick = composer.rememberedValue()
                    if (navigatorChanged3 || onAddDownloadClientClick === Composer.Empty) {
                        onAddDownloadClientClick = SettingsTabNavAction(navigator, 15)
                        composer.updateRememberedValue(onAddDownloadClientClick)
                    }
                    val navigatorChanged4 = composer.changed(navigator)
                    var onWebpageClick = composer.rememberedValue()
                    if (navigatorChanged4 || onWebpageClick === Composer.Empty) {
                        onWebpageClick = SettingsTabNavArgAction(navigator, 3)
                        composer.updateRememberedValue(onWebpageClick)
                    }
                    val navigatorChanged5 = composer.changed(navigator)
                    var onAddWebpageClick = composer.rememberedValue()
                    if (navigatorChanged5 || onAddWebpageClick === Composer.Empty) {
                        onAddWebpageClick = SettingsTabNavAction(navigator, 16)
                        composer.updateRememberedValue(onAddWebpageClick)
                    }
                    val navigatorChanged6 = composer.changed(navigator)
                    var onWolDeviceClick = composer.rememberedValue()
                    if (navigatorChanged6 || onWolDeviceClick === Composer.Empty) {
                        onWolDeviceClick = SettingsTabNavArgAction(navigator, 4)
                        composer.updateRememberedValue(onWolDeviceClick)
                    }
                    val navigatorChanged7 = composer.changed(navigator)
                    var onAddWolDeviceClick = composer.rememberedValue()
                    if (navigatorChanged7 || onAddWolDeviceClick === Composer.Empty) {
                        onAddWolDeviceClick = SettingsTabNavAction(navigator, 17)
                        composer.updateRememberedValue(onAddWolDeviceClick)
                    }
                    val navigatorChanged8 = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged8 || onBackClick === Composer.Empty) {
                        onBackClick = SettingsTabNavAction(navigator, 18)
                        composer.updateRememberedValue(onBackClick)
                    }
                    // Arguments are passed by position, so they must follow
                    // ServicesSettingsScreen's parameter order. Swapping two () -> Unit or two
                    // (Long) -> Unit callbacks would still compile but wire the wrong actions.
                    composer.content { ServicesSettingsScreen(
                        onInstanceClick as (Long, InstanceType) -> Unit,
                        onAddArrInstanceClick as () -> Unit,
                        onDownloadClientClick as (Long) -> Unit,
                        onAddDownloadClientClick as () -> Unit,
                        onWebpageClick as (Long) -> Unit,
                        onAddWebpageClick as () -> Unit,
                        onWolDeviceClick as (Long) -> Unit,
                        onAddWolDeviceClick as () -> Unit,
                        onBackClick as () -> Unit,
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 7 draws IntegrationsSettingsScreen with a single back callback, id 19, which
            // calls popBackStack.
            7 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        onBackClick = SettingsTabNavAction(navigator, 19)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { IntegrationsSettingsScreen(onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 8 draws backup and restore settings. Id 20 calls popBackStack, and id 21
            // adds Onboarding above this screen, so leaving onboarding returns here.
            8 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        onBackClick = SettingsTabNavAction(navigator, 20)
                        composer.updateRememberedValue(onBackClick)
                    }
                    val navigatorChanged1 = composer.changed(navigator)
                    var onShowIntroduction = composer.rememberedValue()
                    if (navigatorChanged1 || onShowIntroduction === Composer.Empty) {
                        onShowIntroduction = SettingsTabNavAction(navigator, 21)
                        composer.updateRememberedValue(onShowIntroduction)
                    }
                    composer.content { BackupRestoreSettingsScreen(onBackClick as () -> Unit, onShowIntroduction as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 9 needs an AddInstance key. The instance type is read from that key on every
            // run, so a new key brings its own type to the screen.
            9 -> {
                val key = p1 as SettingsScreen.AddInstance
                val composer = p2 as GapComposer
                var changed = p3
                if (changed and 6 == 0) {
                    val keyChanged = if (changed and 8 == 0) composer.changed(key) else composer.changedInstance(key)
                    changed = changed or if (keyChanged) 4 else 2
                }
                if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
                    val instanceType = key.type
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        // id 7 calls popBackStack in SettingsTabNavAction.
                        onBackClick = SettingsTabNavAction(navigator, 7)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { AddInstanceScreen(instanceType, onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 10 draws the dev settings. Id 9 adds Onboarding above it, and id 10 calls
            // popBackStack.
            10 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onShowIntroduction = composer.rememberedValue()
                    if (navigatorChanged || onShowIntroduction === Composer.Empty) {
                        onShowIntroduction = SettingsTabNavAction(navigator, 9)
                        composer.updateRememberedValue(onShowIntroduction)
                    }
                    val navigatorChanged1 = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged1 || onBackClick === Composer.Empty) {
                        onBackClick = SettingsTabNavAction(navigator, 10)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { DevSettingsScreen(onShowIntroduction = onShowIntroduction as () -> Unit, onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 11 is onboarding. Its dismiss, id 28, calls popBackStack, so it returns to
            // whichever screen added Onboarding.
            11 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onDismissClick = composer.rememberedValue()
                    if (navigatorChanged || onDismissClick === Composer.Empty) {
                        onDismissClick = SettingsTabNavAction(navigator, 28)
                        composer.updateRememberedValue(onDismissClick)
                    }
                    composer.content { OnboardingScreen(onDismissClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 12 draws tab customization, and its back, id 2, calls popBackStack.
            12 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        onBackClick = SettingsTabNavAction(navigator, 2)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { TabCustomizationScreen(onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 13 draws shortcut customization, and its back, id 27, calls popBackStack.
            13 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        onBackClick = SettingsTabNavAction(navigator, 27)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { ShortcutsCustomizationScreen(onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 14 draws AddEditDownloadClientScreen without an id, for a new client. Its
            // back, id 3, calls popBackStack.
            14 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        onBackClick = SettingsTabNavAction(navigator, 3)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { AddEditDownloadClientScreen(onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Every classId not listed above lands here, so the key must be an
                // EditDownloadClient; any other screen throws ClassCastException.
                val key = p1 as SettingsScreen.EditDownloadClient
                val composer = p2 as GapComposer
                var changed = p3
                if (changed and 6 == 0) {
                    val keyChanged = if (changed and 8 == 0) composer.changed(key) else composer.changedInstance(key)
                    changed = changed or if (keyChanged) 4 else 2
                }
                if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
                    val downloadClientId = key.id
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        // id 4 calls popBackStack in SettingsTabNavAction.
                        onBackClick = SettingsTabNavAction(navigator, 4)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content { AddEditDownloadClientScreen(downloadClientId, onBack = onBackClick as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

// A destination's body run on the composer the entry hands in, as a compiled composable call is.
internal fun Composer.content(body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(this, 0)
