/*
 * Shows a bottom sheet where the user turns banners on search result cards on or off, with a live
 * preview card above the switch. The sheet wrapper only hosts the content, and the content lays
 * out a title, the preview and the switch in a column. The caller owns `checked` and must flip it
 * when `onToggle` fires. The preview banner and the switch read the same value, so both update
 * together on the next recomposition.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.navigationBarBottomInset
import com.ixdavo.arrmatey.arr.api.model.MockMedia
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.ui.components.MediaItem
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.compose.painterResource
import com.ixdavo.arrmatey.shared.search_result_cards
import com.ixdavo.arrmatey.shared.search_show_banners
import com.ixdavo.arrmatey.shared.search_show_banners_description

@Composable
fun SearchResultCardCustomizationContent(checked: Boolean, onToggle: () -> Unit) {
    // The preview always uses Radarr's aspect ratio and mock cover, whatever instance types are
    // configured.
    val type = InstanceType.Radarr
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = navigationBarBottomInset() + 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text(
            text = mokoString(MR.strings.search_result_cards),
            style = MaterialTheme.typography.titleLarge,
        )
        // The preview has an empty `onClick`, so tapping it does nothing. Its cover and
        // placeholder are null when the type has no mock cover.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Preview card built from mock Radarr media
            MediaItem(
                aspectRatio = type.aspectRatio,
                media = MockMedia.Radarr,
                onClick = {},
                showBanner = checked,
                showSearchButton = true,
                coverPainter = type.mockCover?.let { painterResource(it) },
                placeholderPainter = type.mockCover?.let { painterResource(it) },
            )
        }
        // The new value from the switch is ignored and `onToggle` is called instead, so the switch
        // only changes if the caller inverts `checked`.
        LabelledSwitch(
            label = mokoString(MR.strings.search_show_banners),
            description = mokoString(MR.strings.search_show_banners_description),
            checked = checked,
            onCheckedChange = { onToggle() }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchResultCardCustomizationSheet(
    checked: Boolean,
    onToggle: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // With `skipPartiallyExpanded` set to true, the sheet opens straight to full height and skips
    // the half-open stop.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        SearchResultCardCustomizationContent(checked, onToggle)
    }
}
