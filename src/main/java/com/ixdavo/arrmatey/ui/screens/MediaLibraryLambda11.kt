/*
 * One callback object serves the media library screen, and the classId byte fixed at construction
 * decides what each call does. Ids 0 to 12 cast the input to one display or sort setting and pass
 * safeSavePreference a transform that copies the preferences with only that field replaced. Id 13
 * writes the watched filter flow straight away, without saving a preference. Any other id treats
 * the input as a media item and loads its details in the background. The input type must match the
 * id, because every branch uses an unchecked cast.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.GridSpacing
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius

import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.launch

// Lambdas extracted from: MediaLibraryScreen
internal class MediaLibraryLambda11(
    private val model: MediaServerLibraryViewModel,
    private val classId: Byte,
) : (Any?) -> Unit {
    /**
     * The id is read on every call, so one instance always takes the same branch. For example, an
     * instance built with id 4 and called with a PosterRadius saves a copy of the preferences in
     * which only posterRadius differs.
     */
    override fun invoke(input: Any?) {
        when (classId) {
            (0).toByte() -> {
                // A hard cast, so a null input or an input of another type throws
                // ClassCastException before anything is saved.
                val newBlur = input as Blur
                model.safeSavePreference { preferences ->
                    preferences.copy(bannerBlur = newBlur)
                }
            }
            (1).toByte() -> {
                val newDensity = input as GridDensity
                model.safeSavePreference { preferences ->
                    preferences.copy(gridDensity = newDensity)
                }
            }
            (2).toByte() -> {
                val newSpacing = input as GridSpacing
                model.safeSavePreference { preferences ->
                    preferences.copy(gridSpacing = newSpacing)
                }
            }
            (3).toByte() -> {
                val newElevation = input as PosterElevation
                model.safeSavePreference { preferences ->
                    preferences.copy(posterElevation = newElevation)
                }
            }
            (4).toByte() -> {
                val newRadius = input as PosterRadius
                model.safeSavePreference { preferences ->
                    preferences.copy(posterRadius = newRadius)
                }
            }
            (5).toByte() -> {
                // Ids 5 and 7 to 10 all take a Boolean and each one toggles a single display flag.
                // A null input fails this non-null cast.
                val value = input as Boolean
                model.safeSavePreference { preferences ->
                    preferences.copy(showArtistName = value)
                }
            }
            (6).toByte() -> {
                val viewType = input as ViewType
                model.safeSavePreference { preferences -> preferences.copy(viewType = viewType) }
            }
            (7).toByte() -> {
                val value = input as Boolean
                model.safeSavePreference { preferences ->
                    preferences.copy(showWatchProgress = value)
                }
            }
            (8).toByte() -> {
                val value = input as Boolean
                model.safeSavePreference { preferences ->
                    preferences.copy(showReleaseYear = value)
                }
            }
            (9).toByte() -> {
                val value = input as Boolean
                model.safeSavePreference { preferences ->
                    preferences.copy(showLabel = value)
                }
            }
            (10).toByte() -> {
                val value = input as Boolean
                model.safeSavePreference { preferences ->
                    preferences.copy(showTitle = value)
                }
            }
            (11).toByte() -> {
                val by = input as SortBy
                model.safeSavePreference { preferences ->
                    preferences.copy(sortBy = by)
                }
            }
            (12).toByte() -> {
                val order = input as SortOrder
                model.safeSavePreference { preferences ->
                    preferences.copy(sortOrder = order)
                }
            }
            (13).toByte() -> {
                // This branch sets the mutable backing flow directly instead of going through
                // safeSavePreference, so the filter changes in memory only.
                val filter = input as WatchedFilter
                model._watchedFilter.value = filter
            }
            else -> {
                // The else branch catches every byte outside 0 to 13, negative values included, so
                // a mistyped id ends up here and the cast throws.
                val item = input as UnifiedMediaItem
                // If no repository matches the item's server type, the call does nothing and
                // selectedItemDetails keeps its previous value.
                model.mediaServerManager.getRepository(item.serverType)?.let { repository ->
                    model.viewModelScope.launch {
                        // The coroutine runs in viewModelScope, so it stops when the view model is
                        // cleared. Any result other than Success, such as an error, sets the
                        // details to null.
                        model.selectedItemDetails.value =
                            (repository.getItemDetail(item.id) as? NetworkResult.Success)?.data
                    }
                }
            }
        }
    }
}
