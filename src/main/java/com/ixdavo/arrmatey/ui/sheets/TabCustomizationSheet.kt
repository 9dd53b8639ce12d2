/*
 * Shows a modal bottom sheet with a title row and a close button above the stored tab
 * customization content. Swiping the sheet away and tapping the close button both call the same
 * onDismiss callback. The store and manager come from Koin unless the caller passes them, and are
 * handed unchanged to the content.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.navigationBarBottomInset
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.screens.StoredTabCustomizationContent
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.koinInject
import com.ixdavo.arrmatey.shared.customize_navigation

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabCustomizationSheet(
    onDismiss: () -> Unit,
    store: DefaultPreferencesStore = koinInject(),
    manager: TabManager = koinInject(),
) {
    // Opening fully expanded avoids the half-height resting state, so the whole list shows at
    // once.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet hides itself only when the caller reacts to onDismiss and stops composing it.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    mokoString(MR.strings.customize_navigation),
                    style = MaterialTheme.typography.titleLarge,
                )
                // The button calls onDismiss directly without first animating sheetState to
                // hidden.
                IconButton(
                    onClick = onDismiss,
                    content = { Icon(Icons.Outlined.Close, contentDescription = null) },
                )
            }
            // Bottom padding is the navigation bar inset plus 16dp, so a 48dp inset gives 64dp and
            // the last row stays clear of the system bar.
            StoredTabCustomizationContent(store, manager, contentPadding = PaddingValues(bottom = navigationBarBottomInset() + 16.dp))
        }
    }
}
