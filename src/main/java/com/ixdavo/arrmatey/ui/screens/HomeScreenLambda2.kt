/*
 * Composes the home screen's drawer layout and its two optional sheets from the state captured
 * when the lambda was built. It first works out the selected tab from the override, the pager page
 * or the preselection. From that tab's navigator and the manager's gesture flag, it decides
 * whether drawer swipes are allowed before calling ModalNavigationDrawer with remembered drawer
 * and body lambdas. It then adds the tab customization sheet and the add-instance sheet when their
 * states call for them. Each of these sheets sits in its own replace group.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda15`
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.screens.onboarding.AddInstanceSheet
import com.ixdavo.arrmatey.ui.sheets.TabCustomizationSheet
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabLambda4

import kotlinx.coroutines.CoroutineScope

class HomeScreenLambda2(
    private val tabs: List<TabItem>,
    private val pagerState: PagerState,
    private val navigationManager: NavigationManager,
    private val drawerState: DrawerState,
    private val windowSizeClass: WindowSizeClass,
    private val showNavigationRail: Boolean,
    private val activeTabOverride: MutableState<TabItem?>,
    private val preSelectedTab: MutableState<TabItem?>,
    private val tabManager: TabManager,
    private val tabsInMore: ArrayList<TabItem>,
    private val coroutineScope: CoroutineScope,
    private val drawerContent: MutableState<Function0<Unit>?>,
    private val navigationTitleProvider: State<Function0<String?>?>,
    private val trailingIcon: State<Function0<Unit>?>,
    private val actionButtons: State<(Function1<Offset, Unit>)?>,
    private val showTabCustomizationSheet: MutableState<Boolean>,
    private val navigationHeaderContent: State<Function1<@ParameterName(name =
        "verticalPadding") Float, Unit>?>,
    private val showOnboarding: State<Boolean>,
    private val pagerPageUserHasScrolled: ParcelableSnapshotMutableIntState,
    private val addingNewInstance: State<InstanceType?>
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // The whole body is skipped when the flag test says nothing changed, and skipToGroupEnd keeps
    // the previous output.
    if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
      val iconContent = rememberComposableLambda(-2082963153,
          `MenuKt$$ExternalSyntheticLambda15`(tabs, pagerState, windowSizeClass, showNavigationRail,
              activeTabOverride, 9), composer)
      // The override has priority, then the pager page, then the preselection; for example, with
      // no override, page 2 and only two tabs, getOrNull returns null and preSelectedTab is used.
      val selectedDestination = activeTabOverride.value ?: tabs.getOrNull(pagerState.currentPage) ?:
          preSelectedTab.value
      val selectedNavigator: BaseNavigator? = selectedDestination?.let { destination ->
          navigationManager.tabNavigators[destination]
      }
      // The user counts as at the root when the tab has no navigator or its back stack holds at
      // most one entry; with deeper stacks, swipes are left to the tab instead of opening the
      // drawer.
      val navigatorRoot = selectedNavigator == null || selectedNavigator.backStack.size <= 1
      val gesturesEnabled = navigationManager.drawerGesturesEnabled.collectAsStateWithLifecycle()
      // Drawer gestures need all of these: the manager's gesture flag, the root state, an override
      // that is not a CustomWebpage, and no current drag target on the drawer.
      ModalNavigationDrawer(
          rememberComposableLambda(-1503937520, HomeScreenLambda5(drawerState, drawerContent,
              activeTabOverride, navigationTitleProvider, trailingIcon, tabManager, navigationManager,
              tabsInMore, coroutineScope), composer),
          null, drawerState, gesturesEnabled.value &&
          navigatorRoot && activeTabOverride.value !is TabItem.CustomWebpage &&
          drawerState.anchoredDraggableState.dragTarget == null, 0L,
          rememberComposableLambda(2059880213, HomeScreenLambda6(showNavigationRail, tabs,
              navigationManager, iconContent, activeTabOverride, preSelectedTab, actionButtons,
              navigationTitleProvider, trailingIcon, showTabCustomizationSheet, navigationHeaderContent,
              showOnboarding, pagerPageUserHasScrolled), composer),
          composer, 196614)
      if (showTabCustomizationSheet.value) {
        composer.startReplaceGroup(-1169882802)
        // The dismiss callback is created once and kept in the slot table, so the same instance
        // reaches TabCustomizationSheet on every recomposition.
        var onDismiss = composer.rememberedValue()
        if (onDismiss === Composer.Empty) {
          onDismiss = HomeScreenLambda7(showTabCustomizationSheet, 0)
          composer.updateRememberedValue(onDismiss)
        }
        TabCustomizationSheet(6, composer, null, null, onDismiss as Function0<Unit>)
        composer.endReplaceGroup()
      } else {
        // Each branch opens its own keyed group, even an empty one, so switching between showing
        // and hiding the sheet replaces slot contents instead of misaligning them.
        composer.startReplaceGroup(-1169762677)
        composer.endReplaceGroup()
      }
      val addNewInstanceType = addingNewInstance.value
      if (addNewInstanceType == null) {
        composer.startReplaceGroup(-1169724269)
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(-1169724268)
        // The remembered dismiss callback captures navigationManager, so it is rebuilt when the
        // manager changes instead of keeping a stale reference.
        val managerChanged = composer.changed(navigationManager)
        var onDismiss = composer.rememberedValue()
        if (managerChanged || onDismiss === Composer.Empty) {
          onDismiss = DownloadsTabLambda4(navigationManager, 6)
          composer.updateRememberedValue(onDismiss)
        }
        AddInstanceSheet(onDismiss as Function0<Unit>, addNewInstanceType,
            true, null, composer, 384, 8)
        composer.endReplaceGroup()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
