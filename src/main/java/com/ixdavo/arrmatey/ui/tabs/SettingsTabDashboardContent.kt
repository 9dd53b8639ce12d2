/*
 * Draws the settings-tab destinations that also need the window size class: an arr instance
 * dashboard, the user-interface settings and a download client dashboard, chosen by classId. Each
 * branch reads the change bits in p3 and asks the composer whether to redraw. It then builds its
 * callbacks once per navigator into remembered composer slots, read in a fixed order. It draws the
 * screen through Composer.content, handing it the windowSizeClass given at construction.
 * Navigation from these screens runs through SettingsTabNavAction, SettingsTabNavArgAction and
 * SettingsTabUiNavAction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator
import com.ixdavo.arrmatey.ui.screens.ArrInstanceDashboard
import com.ixdavo.arrmatey.ui.screens.DownloadClientDashboard
import com.ixdavo.arrmatey.ui.screens.settings.UiSettingsScreen

/**
 * windowSizeClass is fixed for each instance and is not part of the change check in invoke. Only
 * p3 and the key decide whether a branch redraws.
 */
class SettingsTabDashboardContent(
    private val windowSizeClass: WindowSizeClass,
    private val navigator: SettingsTabNavigator,
    private val classId: Byte,
) : Function3<SettingsScreen, Composer?, Int, Unit> {
    override fun invoke(
        p1: SettingsScreen,
        p2: Composer?,
        p3: Int,
    ) {
        when (classId.toInt()) {
            0 -> {
                // classId 0 needs an ArrDashboard key; any other screen throws ClassCastException.
                val key = p1 as SettingsScreen.ArrDashboard
                val composer = p2 as GapComposer
                var changed = p3
                // Records whether the key changed unless the caller already knows.
                if (changed and 6 == 0) {
                    val keyChanged = if (changed and 8 == 0) composer.changed(key) else composer.changedInstance(key)
                    changed = changed or if (keyChanged) 4 else 2
                }
                // Same rule as the other keyed branches: a skip is possible only when changed and
                // 19 is exactly 18. For example, p3 = 16 with an unchanged key gives 18.
                if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
                    val arrInstanceId = key.id
                    val navigatorChanged = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged || onBackClick === Composer.Empty) {
                        // onAction serves as the dashboard's back, and id 1 calls popBackStack.
                        onBackClick = SettingsTabNavAction(navigator, 1)
                        composer.updateRememberedValue(onBackClick)
                    }
                    val navigatorChanged1 = composer.changed(navigator)
                    var onEditClick = composer.rememberedValue()
                    if (navigatorChanged1 || onEditClick === Composer.Empty) {
                        // SettingsTabNavArgAction 0 finds an ArrDashboard on top, so it adds
                        // EditInstance directly above this dashboard without adding Services, and
                        // back from the edit comes here.
                        onEditClick = SettingsTabNavArgAction(navigator, 0)
                        composer.updateRememberedValue(onEditClick)
                    }
                    composer.content {
                        ArrInstanceDashboard(arrInstanceId, windowSizeClass, onAction = onBackClick as () -> Unit, onItemClick = onEditClick as (Long) -> Unit)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // classId 1 is the user-interface settings screen. Its callbacks come from
            // SettingsTabUiNavAction: 0 and 1 open the tab and shortcut preference screens, and 2
            // calls popBackStack.
            1 -> {
                val composer = p2 as GapComposer
                val changed = p3
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    val navigatorChanged = composer.changed(navigator)
                    var onEditTabPreferences = composer.rememberedValue()
                    if (navigatorChanged || onEditTabPreferences === Composer.Empty) {
                        onEditTabPreferences = SettingsTabUiNavAction(navigator, 0)
                        composer.updateRememberedValue(onEditTabPreferences)
                    }
                    val navigatorChanged1 = composer.changed(navigator)
                    var onShortcutPreferences = composer.rememberedValue()
                    if (navigatorChanged1 || onShortcutPreferences === Composer.Empty) {
                        onShortcutPreferences = SettingsTabUiNavAction(navigator, 1)
                        composer.updateRememberedValue(onShortcutPreferences)
                    }
                    val navigatorChanged2 = composer.changed(navigator)
                    var onBackClick = composer.rememberedValue()
                    if (navigatorChanged2 || onBackClick === Composer.Empty) {
                        onBackClick = SettingsTabUiNavAction(navigator, 2)
                        composer.updateRememberedValue(onBackClick)
                    }
                    composer.content {
                        UiSettingsScreen(windowSizeClass, onEditTabPreferences as () -> Unit, onShortcutPreferences as () -> Unit, onBackClick as () -> Unit)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any classId other than 0 or 1 lands here and needs a DownloadClientDashboard
                // key.
                val key = p1 as SettingsScreen.DownloadClientDashboard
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
                        // id 5 calls popBackStack in SettingsTabNavAction.
                        onBackClick = SettingsTabNavAction(navigator, 5)
                        composer.updateRememberedValue(onBackClick)
                    }
                    val navigatorChanged1 = composer.changed(navigator)
                    var onEditClick = composer.rememberedValue()
                    if (navigatorChanged1 || onEditClick === Composer.Empty) {
                        // SettingsTabNavArgAction 1 adds Services unless Services is already on
                        // top, then adds EditDownloadClient with the id the dashboard passes in.
                        onEditClick = SettingsTabNavArgAction(navigator, 1)
                        composer.updateRememberedValue(onEditClick)
                    }
                    composer.content {
                        DownloadClientDashboard(downloadClientId, windowSizeClass, onBack = onBackClick as () -> Unit, onEditClick = onEditClick as (Long) -> Unit)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
