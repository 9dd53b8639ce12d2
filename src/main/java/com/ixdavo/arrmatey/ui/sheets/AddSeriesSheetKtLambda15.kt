/*
 * Draws one of four sheet and dashboard content blocks through a single three-argument function
 * object that composables can call with a scope, a composer and change flags. The constructor that
 * is used fixes classId, and invoke branches on it to pick the layout: the season-folder and
 * root-folder controls, the delete confirmation with its switches, a person-details grid, or a
 * continue-watching row. The seven fields are shared across all four layouts, so primary, items,
 * extra and callback mean different things in each branch and are cast back to their real types
 * inside it. Every branch first asks the composer whether it must run and otherwise skips to the
 * end of its group.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.ui.helpers.MinColumnsAdaptiveGridCells
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.add_exclusion
import com.ixdavo.arrmatey.shared.add_exclusion_description
import com.ixdavo.arrmatey.shared.continue_watching
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.delete_files
import com.ixdavo.arrmatey.shared.delete_files_description
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.no_media_servers_configured
import com.ixdavo.arrmatey.shared.nothing_to_continue_watching
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.shared.season_folders

/**
 * The fields are untyped slots whose meaning depends on classId. Each constructor stores its
 * arguments in a fixed order, and the matching branch of invoke must read them in that same order.
 * Moving an argument in one place without the other would make a cast fail at runtime.
 */
class AddSeriesSheetLambda private constructor(
    private val classId: Int,
    private val flag: Boolean,
    private val primary: Any?,
    private val secondFlag: Boolean,
    private val items: Any?,
    private val extra: Any?,
    private val callback: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Selects the grid branch (2). primary holds the grid state, items holds the selection state,
     * extra holds the click handler and callback holds the person details.
     */
    constructor(
        gridState: LazyGridState,
        details: PersonDetails,
        selectionState: MutableState<*>,
        flag: Boolean,
        secondFlag: Boolean,
        onItemClick: Function2<*, *, *>,
    ) : this(2, flag, gridState, secondFlag, selectionState, onItemClick, details)

    /**
     * Selects the continue-watching branch (3, reached through else). primary holds the click
     * handler, items holds the list, extra holds the dashboard state and callback holds the
     * long-click handler.
     */
    constructor(
        dashboardState: CombinedDashboardState.Success,
        continueWatching: List<*>,
        flag: Boolean,
        secondFlag: Boolean,
        onItemClick: Function1<*, *>,
        onItemLongClick: Function1<*, *>,
    ) : this(3, flag, onItemClick, secondFlag, continueWatching, dashboardState, onItemLongClick)

    /**
     * Selects the delete-confirmation branch (1). primary holds the title, items and extra hold
     * the exclusion and delete-files switch states, and callback holds the confirm handler.
     */
    constructor(
        itemTitle: String?,
        flag: Boolean,
        secondFlag: Boolean,
        onConfirm: Function2<*, *, *>,
        addExclusionState: MutableState<*>,
        deleteFilesState: MutableState<*>,
    ) : this(1, flag, itemTitle, secondFlag, addExclusionState, deleteFilesState, onConfirm)

    /**
     * Selects the folder-options branch (0). primary holds the season-folder toggle handler, items
     * holds the folder list, extra holds the current folder and callback holds the
     * folder-selection handler.
     */
    constructor(
        flag: Boolean,
        onSeasonFolderChange: Function1<*, *>,
        secondFlag: Boolean,
        rootFolders: List<*>,
        selectedFolder: RootFolder?,
        onFolderSelected: Function1<*, *>,
    ) : this(0, flag, onSeasonFolderChange, secondFlag, rootFolders, selectedFolder, onFolderSelected)

    /**
     * The first argument, the caller's layout scope, is never read. Only the composer and the
     * change flags drive the result, and the function always returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (classId) {
            0 -> {
                val onSeasonFolderChange = primary as (Boolean) -> Unit
                val rootFolders = items as List<RootFolder>
                val selectedFolder = extra as RootFolder?
                val onFolderSelected = callback as (RootFolder) -> Unit
                // The masked test treats the inputs as unchanged when bits 0x11 of changed equal
                // exactly 16. For example, changed = 0x10 gives 16, so the composer may skip this
                // branch, while changed = 0x11 gives 17 and forces it to run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.runComposable {
                        // flag is the switch's checked value, and secondFlag enables both
                        // controls. When secondFlag is false, neither the switch nor the picker
                        // can be changed.
                        LabelledSwitch(
                            mokoString(MR.strings.season_folders),
                            flag,
                            onSeasonFolderChange,
                            enabled = secondFlag,
                        )
                        // The picker is shown only when there is a real choice. With zero or one
                        // root folder only the switch appears, and the current folder stays
                        // whatever the caller passed.
                        if (rootFolders.size > 1) {
                            DropdownPicker(
                                rootFolders,
                                selectedFolder,
                                onFolderSelected,
                                Modifier.fillMaxWidth(),
                                { folder: RootFolder -> folder.path },
                                label = { Text(mokoString(MR.strings.root_folder)) },
                                enabled = secondFlag,
                            )
                        }
                    }
                } else {
                    // Skipping keeps the previously composed output for this group, so nothing
                    // here runs again until the flags mark a change.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val itemTitle = primary as String?
                val onConfirm = callback as (Boolean, Boolean) -> Unit
                val addExclusionState = items as MutableState<Boolean>
                val deleteFilesState = extra as MutableState<Boolean>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.runComposable {
                        // The column is used as sheet body content, with 24dp horizontal and
                        // bottom padding and 24dp between children.
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .padding(bottom = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The instance label line is left out entirely when there is no title,
                            // so the column starts directly with the switches.
                            if (itemTitle != null) {
                                Text(
                                    text = mokoString(MR.strings.instances) + ": " + itemTitle,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                            }
                            // In this branch flag decides whether the add-exclusion option is
                            // offered at all. The confirm handler below also masks its value with
                            // flag.
                            if (flag) {
                                LabelledSwitch(
                                    mokoString(MR.strings.add_exclusion),
                                    addExclusionState.value,
                                    remember { { checked: Boolean -> addExclusionState.value = checked } },
                                    description = mokoString(MR.strings.add_exclusion_description),
                                )
                            }
                            LabelledSwitch(
                                mokoString(MR.strings.delete_files),
                                deleteFilesState.value,
                                remember { { checked: Boolean -> deleteFilesState.value = checked } },
                                description = mokoString(MR.strings.delete_files_description),
                            )
                            // onConfirm receives the delete-files value first and the exclusion
                            // value second. The exclusion is sent as true only when the option is
                            // offered and switched on. For example, if the exclusion state holds
                            // true but flag is false, the handler gets false. The values are read
                            // at click time, so the remember key needs only onConfirm and flag,
                            // not the states.
                            Button(
                                onClick = remember(onConfirm, flag) {
                                    { onConfirm(deleteFilesState.value, flag && addExclusionState.value) }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !secondFlag,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.error,
                                    contentColor = MaterialTheme.colorScheme.onError,
                                ),
                            ) {
                                if (secondFlag) {
                                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                                } else {
                                    Text(mokoString(MR.strings.delete))
                                }
                            }
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // The grid state comes from the caller, so its scroll position lives outside this
                // function and survives recomposition of the sheet.
                val gridState = primary as LazyGridState
                val details = callback as PersonDetails
                val selectionState = items as State<*>
                val onItemClick = extra as Function2<*, *, *>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.runComposable {
                        // The minimum column size comes from the normal grid density, so the
                        // number of columns adapts to the available width.
                        LazyVerticalGrid(
                            columns = MinColumnsAdaptiveGridCells(GridDensity.Normal.minSize),
                            modifier = Modifier.fillMaxSize(),
                            state = gridState,
                            contentPadding = PaddingValues(
                                start = 24.dp,
                                end = 24.dp,
                                bottom = LocalFloatingBarBottomPadding.current + 24.dp,
                            ),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            content = remember(details, selectionState, flag, secondFlag, onItemClick) {
                                {
                                    // personDetailsGridItems receives flag, secondFlag, the
                                    // selection state and the click handler unchanged. Their
                                    // effect on the items is decided there.
                                    personDetailsGridItems(details, flag, secondFlag, selectionState, onItemClick)
                                }
                            },
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val dashboardState = extra as CombinedDashboardState.Success
                val continueWatching = items as List<*>
                val onItemClick = primary as Function1<*, *>
                val onItemLongClick = callback as Function1<*, *>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.runComposable {
                        // The header row is always drawn. After it comes exactly one of three
                        // bodies: the no-server message, the empty message or the scrolling row.
                        Column(
                            modifier = Modifier.padding(vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(Icons.Filled.Tv, contentDescription = null, modifier = Modifier.size(20.dp))
                                Spacer(Modifier.width(8.dp))
                                Text(
                                    text = mokoString(MR.strings.continue_watching),
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                            }
                            // The missing-server check comes before the empty check. If no media
                            // servers are configured, that message is shown even though the list
                            // is also empty.
                            if (!dashboardState.hasMediaServers) {
                                Text(
                                    text = mokoString(MR.strings.no_media_servers_configured),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 2.dp, bottom = 8.dp),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            } else if (continueWatching.isEmpty()) {
                                Text(
                                    text = mokoString(MR.strings.nothing_to_continue_watching),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 2.dp, bottom = 8.dp),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            } else {
                                // Scrolling is enabled only when flag is true and secondFlag is
                                // false. For example, flag true with secondFlag true freezes the
                                // row in place while it is still drawn.
                                LazyRow(
                                    contentPadding = PaddingValues(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                    userScrollEnabled = flag && !secondFlag,
                                    content = remember(continueWatching, flag, secondFlag, onItemClick, onItemLongClick) {
                                        {
                                            // Both the tap and the long-press handlers pass
                                            // through unchanged, together with the flags.
                                            // continueWatchingRowItems decides how each item uses
                                            // them.
                                            continueWatchingRowItems(
                                                continueWatching,
                                                flag,
                                                secondFlag,
                                                onItemClick,
                                                onItemLongClick,
                                            )
                                        }
                                    },
                                )
                            }
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    // Runs composable content on the composer handed to invoke.
    @Suppress("UNCHECKED_CAST")
    private fun Composer.runComposable(content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(this, 1)
    }
}
