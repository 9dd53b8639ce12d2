/*
 * Holds the arguments for one of four composables and chooses among them by a type byte when
 * invoked: series, artist or author details, or the continue-watching section. The five value
 * fields are shared slots whose meaning depends on type. For the details views they carry
 * watching, prowlarrEnabled, quality profiles and root folders. For the section they carry the
 * success state, two callbacks and two display flags. Each branch casts the slots back to what its
 * composable expects, so the stored values must match the type.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Folder
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.ui.screens.dashboard.ContinueWatchingSection

class MediaListLambda35(
    private val item: Any?,
    private val gridMode: Boolean,
    private val compactSetting: Boolean,
    private val seasonSelection: Any?,
    private val selectionState: Any?,
    // 0 = series, 1 = artist, 2 = author, other = continue watching section
    private val type: Byte
) : @Composable () -> Unit {
    /**
     * Builds the continue-watching form. onNavigate and onViewHistory go into the seasonSelection
     * and selectionState slots, and type is set to 3, which reaches the else branch.
     */
    constructor(
        success: CombinedDashboardState.Success,
        onNavigate: (ArrMedia) -> Unit,
        onViewHistory: (String) -> Unit,
        showIconLabel: Boolean,
        compactCard: Boolean
    ) : this(
        item = success,
        gridMode = showIconLabel,
        compactSetting = compactCard,
        seasonSelection = onNavigate,
        selectionState = onViewHistory,
        type = 3.toByte()
    )

    @Composable
    override fun invoke() {
        when (this.type) {
            0.toByte() -> {
                // The three details branches have no typed constructor, so callers must put a
                // List<QualityProfile> in seasonSelection and a List<Folder> in selectionState.
                // Generic element types are erased at runtime, so a list of the wrong elements
                // passes this cast and fails only when an element is read.
                SeriesDetails(
                    series = this.item as ArrSeries,
                    watching = this.gridMode,
                    prowlarrEnabled = this.compactSetting,
                    overrideQualityProfileOptions = this.seasonSelection as List<QualityProfile>,
                    overrideRootFolderList = this.selectionState as List<Folder>
                )
            }
            1.toByte() -> {
                ArtistDetails(
                    artist = this.item as Arrtist,
                    watching = this.gridMode,
                    prowlarrEnabled = this.compactSetting,
                    overrideQualityProfileOptions = this.seasonSelection as List<QualityProfile>,
                    overrideRootFolderList = this.selectionState as List<Folder>
                )
            }
            2.toByte() -> {
                AuthorDetails(
                    author = this.item as Author,
                    watching = this.gridMode,
                    prowlarrEnabled = this.compactSetting,
                    overrideQualityProfileOptions = this.seasonSelection as List<QualityProfile>,
                    overrideRootFolderList = this.selectionState as List<Folder>
                )
            }
            else -> {
                // The function-type casts are unchecked in the same way, so a callback of the
                // wrong shape surfaces only when it is called.
                ContinueWatchingSection(
                    success = this.item as CombinedDashboardState.Success,
                    onNavigate = this.seasonSelection as (ArrMedia) -> Unit,
                    onViewHistory = this.selectionState as (String) -> Unit,
                    showIconLabel = this.gridMode,
                    compactCard = this.compactSetting
                )
            }
        }
    }
}
