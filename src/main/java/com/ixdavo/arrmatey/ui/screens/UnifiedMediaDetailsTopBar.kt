package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.ui.components.OverlayTopAppBar
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel

/**
 * Top bar for the details screen. Every menu and dialog state is passed unchanged to
 * UnifiedMediaDetailsMenu; this composable itself reads only scrollState, isOverlay and onBack.
 */
@Composable
private fun UnifiedMediaDetailsTopBar(
    scrollState: ScrollState,
    onBack: () -> Unit,
    isOverlay: Boolean,
    model: UnifiedMediaDetailsViewModel,
    context: Context,
    strings: MokoStrings,
    menuOpen: State<Boolean>,
    details: MediaServerMediaDetails,
    requestType: RequestType,
    showEraseDialog: MutableState<Boolean>,
    instanceSettingsDialog: MutableState<Boolean>,
    canOpenArr: State<Boolean>,
    showQueueMenuItem: State<Boolean>,
    isOnline: State<Boolean>,
    showDownloadMenu: MutableState<Boolean>,
    downloadApplied: State<Boolean>,
    downloadAppDeclined: State<Boolean>,
    showPickDialog: MutableState<Boolean>,
    showAudioMatchDialog: MutableState<Boolean>,
    showSubtitleMatchDialog: MutableState<Boolean>,
    activeAudioMatch: MutableState<String?>,
    activeSubtitleMatch: MutableState<String?>,
    showBazarrAudioTranslateDialog: MutableState<Boolean>,
    showKeywordDialog: MutableState<Boolean>,
    activeKeywordActions: MutableState<List<KeywordAction>>,
    showCriticsDialog: MutableState<Boolean>,
) {
    // The two positional nulls must stay in their slots, because named and positional arguments
    // are mixed here and Kotlin matches positional ones by position.
    OverlayTopAppBar(
        scrollState,
        null,
        navigationIcon = {
            if (isOverlay) {
                // The back button appears only in overlay mode; otherwise the navigation slot
                // stays empty.
                IconButton(onClick = onBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        },
        null,
        actions = {
            UnifiedMediaDetailsMenu(
                model = model,
                context = context,
                strings = strings,
                menuOpen = menuOpen,
                details = details,
                requestType = requestType,
                showEraseDialog = showEraseDialog,
                instanceSettingsDialog = instanceSettingsDialog,
                canOpenArr = canOpenArr,
                showQueueMenuItem = showQueueMenuItem,
                isOnline = isOnline,
                showDownloadMenu = showDownloadMenu,
                downloadApplied = downloadApplied,
                downloadAppDeclined = downloadAppDeclined,
                showPickDialog = showPickDialog,
                showAudioMatchDialog = showAudioMatchDialog,
                showSubtitleMatchDialog = showSubtitleMatchDialog,
                activeAudioMatch = activeAudioMatch,
                activeSubtitleMatch = activeSubtitleMatch,
                showBazarrAudioTranslateDialog = showBazarrAudioTranslateDialog,
                showKeywordDialog = showKeywordDialog,
                activeKeywordActions = activeKeywordActions,
                showCriticsDialog = showCriticsDialog,
            )
        }
    )
}
