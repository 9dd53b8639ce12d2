/*
 * Routes one settings-screen callback to one of 26 actions, chosen by a byte code fixed at
 * construction. Each call casts the untyped argument to the type its branch expects. It then does
 * one of three things: writes the selected customization instance id, launches a coroutine on the
 * preferences store's scope to set or toggle a store-level setting, or saves a copy of the
 * selected customization preferences with one field replaced. A null argument, or one of the wrong
 * type for the code, makes the cast throw.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.GridSpacing
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius

import kotlinx.coroutines.launch

/**
 * Implements (Any?) -> Unit so one instance can be passed wherever a single-argument callback is
 * expected, and switch picks the branch for every call on that instance.
 */
class UiSettingsScreenLambda3(
    private val model: MoreScreenViewModel,
    private val switch: Byte,
) : (Any?) -> Unit {
    /**
     * The store is read once per call, so every launching branch uses the same preferencesStore
     * and its scope.
     */
    override fun invoke(mediumVibration: Any?) {
        val store = model.preferencesStore
        // Switches whose new value is ignored flip the stored setting
        when (switch.toInt()) {
            // Runs synchronously and only updates the view model's state, so nothing is persisted
            // by this branch itself.
            0 -> {
                model._selectedCustomizationInstanceId.value =
                    (mediumVibration as Instance).id
            }

            1 -> {
                // The suspend setter runs in the store's scope, so invoke returns before the new
                // theme is written.
                store.scope.launch {
                    store.setAppTheme(mediumVibration as AppTheme)
                }
            }

            2 -> {
                store.scope.launch {
                    store.setAppColor(mediumVibration as AppColor)
                }
            }

            // These toggles ignore mediumVibration entirely, so any value, including null, is
            // accepted.
            3 -> store.scope.launch {
                store.toggleMonitoring()
            }

            4 -> store.scope.launch {
                store.toggleTmdbApi()
            }

            5 -> store.scope.launch {
                store.toggleSeerrApi()
            }

            // The copy is taken from selectedCustomizationPreferences.value at call time, so only
            // gridDensity changes and every other field keeps its latest value; the same pattern
            // holds for each per-instance branch below.
            6 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        gridDensity = (mediumVibration as GridDensity)
                    )
                )
            }

            7 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        gridSpacing = (mediumVibration as GridSpacing)
                    )
                )
            }

            8 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        posterElevation = (mediumVibration as PosterElevation)
                    )
                )
            }

            9 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        posterRadius = (mediumVibration as PosterRadius)
                    )
                )
            }

            10 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        preventOrientationChanges = (mediumVibration as Boolean)
                    )
                )
            }

            // Unlike the per-instance branches, the whole DiscoverSectionPreferences object is
            // handed straight to the store instead of patching a copied field.
            11 -> {
                model.preferencesStore.saveDiscoverSectionPreferences(
                    mediumVibration as DiscoverSectionPreferences
                )
            }

            12 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        viewType = (mediumVibration as ViewType)
                    )
                )
            }

            13 -> store.scope.launch {
                store.toggleAdvancedSettings()
            }

            14 -> store.scope.launch {
                store.toggleLists()
            }

            15 -> store.scope.launch {
                store.toggleDiscover()
            }

            16 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        filterPlaceholders = (mediumVibration as Boolean)
                    )
                )
            }

            17 -> store.scope.launch {
                store.toggleAppearance()
            }

            18 -> store.scope.launch {
                store.toggleIntegrations()
            }

            // Needs a Float, so an Int or Double argument fails the cast rather than being
            // converted.
            19 -> {
                store.scope.launch {
                    store.setSwipeSensitivity(mediumVibration as Float)
                }
            }

            // Delegated to the view model without a launch here, and mediumVibration is ignored.
            20 -> {
                model.toggleUseServiceNavLogos()
            }

            21 -> store.scope.launch {
                store.toggleNavigation()
            }

            22 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        seriesSeasonsExpanded = (mediumVibration as Boolean)
                    )
                )
            }

            23 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        authorSeriesExpanded = (mediumVibration as Boolean)
                    )
                )
            }

            24 -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        bookSeriesExpanded = (mediumVibration as Boolean)
                    )
                )
            }

            else -> {
                model.saveCustomizationPreferences(
                    model.selectedCustomizationPreferences.value.copy(
                        contentBlur = (mediumVibration as Blur)
                    )
                )
            }
        }

        // Returning Unit satisfies the (Any?) -> Unit function type.
        return Unit
    }
}
