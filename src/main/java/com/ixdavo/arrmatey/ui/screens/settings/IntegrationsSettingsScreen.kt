/*
 * Builds the integrations settings screen: a collapsing top bar over a scrolling list with media
 * server management, configured servers, the Smart Add choice and three details integration
 * switches. Values come from two view models as lifecycle-aware state, and each switch writes back
 * through MoreScreenViewModel's SaveToPreferences action. The Manage row opens a server type
 * picker, and the chosen type is passed to serverModel. The configuration sheet appears whenever
 * serverModel's configState is non-null.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.material.icons.outlined.Merge
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material.icons.outlined.Subtitles
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.arrmatey.datastore.BAZARR_DETAILS_INTEGRATION
import com.ixdavo.arrmatey.datastore.COMBINE_SEERR_ARR_MEDIA
import com.ixdavo.arrmatey.datastore.SMART_ADD_SEERR_ACTION
import com.ixdavo.arrmatey.datastore.TRACEARR_DETAILS_INTEGRATION
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.ui.components.SettingsGroup
import com.ixdavo.arrmatey.ui.screens.onboarding.SelectMediaServerTypeSheet
import com.ixdavo.arrmatey.ui.sheets.MediaServerConfigurationSheet
import org.koin.androidx.compose.koinViewModel

/**
 * ExperimentalFoundationApi is required for stickyHeader in the list. Both view models default to
 * instances resolved by Koin, and callers may pass others.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun IntegrationsSettingsScreen(
    onBack: () -> Unit,
    model: MoreScreenViewModel = koinViewModel(),
    serverModel: MediaServerSettingsViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    // Linked to the Scaffold through nestedScroll, so scrolling the list up collapses the large
    // app bar, and it expands again only when the list is back at the top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // Collected only while the lifecycle is at least STARTED. A new map or state triggers
    // recomposition.
    val configuredServers by serverModel.configuredServers.collectAsStateWithLifecycle()
    val configState by serverModel.configState.collectAsStateWithLifecycle()

    // Holds the stored enum value. Only Approve counts as checked in the Smart Add switch.
    val smartAddSeerrAction by model.smartAddSeerrAction.collectAsStateWithLifecycle()
    val combineSeerrArrMedia by model.combineSeerrArrMedia.collectAsStateWithLifecycle()
    val bazarrDetailsIntegration by model.bazarrDetailsIntegration.collectAsStateWithLifecycle()
    val tracearrDetailsIntegration by model.tracearrDetailsIntegration.collectAsStateWithLifecycle()
    // These flags say whether the needed services are present. Each one gates both the enabled and
    // the checked state of its switch, separately from the stored preference.
    val hasSeerrAndArr by model.hasSeerrAndArr.collectAsStateWithLifecycle()
    val hasBazarr by model.hasBazarr.collectAsStateWithLifecycle()
    val hasTracearr by model.hasTracearr.collectAsStateWithLifecycle()

    // Controls only the server type picker. The configuration sheet itself follows configState.
    var showConfigSheet by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                scrollBehavior = scrollBehavior,
                title = { Text("Integrations") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            // Stays pinned to the top while its section scrolls.
            stickyHeader { SettingsSectionHeader(text = "Media Servers") }

            item {
                SettingsGroup {
                    // Only opens the type picker. Nothing changes in serverModel until a type is
                    // chosen.
                    SettingsLink(
                        text = "Manage",
                        picture = Icons.Outlined.Dns,
                        onClick = { showConfigSheet = true },
                        trailing = { Icon(Icons.Default.ChevronRight, null) },
                    )
                }
            }

            // The whole section, header included, is skipped when no servers are configured. With
            // two servers it adds one pinned header and two rows, in the map's value order.
            configuredServers.values.toList().takeIf { it.isNotEmpty() }?.let { servers ->
                stickyHeader {
                    SettingsSectionHeader(
                        text = "Configured Servers",
                    )
                }

                // Index-based items with no explicit key. Each server gets its own SettingsGroup.
                items(servers.size) {
                    SettingsGroup {
                        val server = servers[it]
                        MediaServerRow(config = server)
                    }
                }
            }

            // A plain item rather than a sticky header, so it scrolls away with the list.
            item {
                SettingsHeaderItem(
                    header = "Smart Add",
                    verticalPadding = 32.dp,
                )
            }

            item {
                SettingsGroup(
                    footer = """
                        Change what action to take when long pressing on an Add button (e.g. Add Movie) from Search.
                        Request media from Seerr when available, or always add to Sonarr/Radarr. 
                        If there is a matching media item on a media server, that either redirects you to that item, or you can choose to show the redirect as an option when long pressing.
                    """.trimIndent(),
                ) {
                    // The switch maps two states onto the enum. It is checked only for Approve,
                    // and toggling writes the enum name: "Approve" when on and "Ask" when off.
                    // Turning it off therefore always stores Ask.
                    SettingsSwitch(
                        "Seerr As Default Action",
                        picture = Icons.Outlined.PlayArrow,
                        checked = smartAddSeerrAction == SmartAddSeerrAction.Approve,
                        enablePulse = false,
                    ) {
                        model.onAction(
                            MoreScreenViewModel.Action.SaveToPreferences(
                                key = SMART_ADD_SEERR_ACTION,
                                value = (if (it) SmartAddSeerrAction.Approve else SmartAddSeerrAction.Ask).name,
                            ),
                        )
                    }
                }
            }

            item {
                SettingsHeaderItem(
                    header = "Details Integrations",
                    verticalPadding = 32.dp,
                )
            }

            item {
                SettingsGroup(
                    header = "General",
                ) {
                    // Checked only when the stored value is true and hasSeerrAndArr is true. For
                    // example, a stored true with hasSeerrAndArr false shows the switch off and
                    // disabled, while the stored preference stays true.
                    SettingsSwitch(
                        "Combine Seerr and *Arr Media",
                        supportingText = "Show ratings and links from both Seerr and your installed *arr apps.",
                        picture = Icons.Outlined.Merge,
                        checked = combineSeerrArrMedia && hasSeerrAndArr,
                        enabled = hasSeerrAndArr,
                        enablePulse = false,
                        onCheckedChange = {
                            model.onAction(
                                MoreScreenViewModel.Action.SaveToPreferences(
                                    key = COMBINE_SEERR_ARR_MEDIA,
                                    value = it,
                                ),
                            )
                        },
                    )
                }
            }

            item {
                SettingsGroup(
                    header = "Subtitles",
                ) {
                    // Same gating as the switch above, using hasBazarr.
                    SettingsSwitch(
                        "Bazarr",
                        supportingText = "Manage subtitle searches within media details screens.",
                        picture = Icons.Outlined.Subtitles,
                        checked = bazarrDetailsIntegration && hasBazarr,
                        enabled = hasBazarr,
                        enablePulse = false,
                        onCheckedChange = {
                            model.onAction(
                                MoreScreenViewModel.Action.SaveToPreferences(
                                    key = BAZARR_DETAILS_INTEGRATION,
                                    value = it,
                                ),
                            )
                        },
                    )
                }
            }

            item {
                SettingsGroup(
                    header = "Playback Insights",
                ) {
                    // Same gating, using hasTracearr. The toggle writes
                    // TRACEARR_DETAILS_INTEGRATION.
                    SettingsSwitch(
                        "Tracearr",
                        supportingText = "View playback history for any media library item",
                        picture = Icons.Outlined.PlayCircle,
                        checked = tracearrDetailsIntegration && hasTracearr,
                        enabled = hasTracearr,
                        enablePulse = false,
                        onCheckedChange = {
                            model.onAction(
                                MoreScreenViewModel.Action.SaveToPreferences(
                                    key = TRACEARR_DETAILS_INTEGRATION,
                                    value = it,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }

    // Manage first asks which kind of media server to configure.
    if (showConfigSheet) {
        // Choosing a type hides this picker first, then passes the type to
        // serverModel.openConfiguration.
        SelectMediaServerTypeSheet(
            onDismiss = { showConfigSheet = false },
            onSelectServerType = {
                showConfigSheet = false
                serverModel.openConfiguration(it)
            },
        )
    }

    // Sheet visibility follows configState alone. Dismissal is handed to
    // serverModel.closeConfiguration().
    if (configState != null) {
        // Dismissing this sheet does not touch showConfigSheet, which was already cleared when the
        // type was chosen.
        MediaServerConfigurationSheet(
            onDismiss = { serverModel.closeConfiguration() },
            model = serverModel,
        )
    }

}
