/*
 * Wraps a HomeScreen call and its six captured arguments so it can be run again later as a
 * (Composer, Int) function. The incoming flags are ignored: HomeScreen always receives the value
 * of updateChangedFlags(1). The variant byte chooses a branch, and both branches make the same
 * HomeScreen call.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.navigation.NavigationManager

/**
 * The changed constructor parameter is not stored, so it plays no part in invoke.
 */
class HomeScreenLambda0(
    private val windowSizeClass: WindowSizeClass,
    private val navigationManager: NavigationManager,
    private val preferencesStore: DefaultPreferencesStore,
    private val activityQueueViewModel: ActivityQueueViewModel,
    private val tabManager: TabManager,
    private val instanceRepository: InstanceRepository,
    changed: Int,
    private val variant: Byte
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    when (variant.toInt()) {
      0 -> {
        // The flags come from the constant 1 and not from the invoke argument, so any change
        // information the caller passes is dropped here.
        val changedFlags = updateChangedFlags(1)
        HomeScreen(windowSizeClass, navigationManager, preferencesStore, activityQueueViewModel,
            tabManager, instanceRepository, composer, changedFlags)
      }
      else -> {
        val changedFlags = updateChangedFlags(1)
        HomeScreen(windowSizeClass, navigationManager, preferencesStore, activityQueueViewModel,
            tabManager, instanceRepository, composer, changedFlags)
      }
    }
  }
}
