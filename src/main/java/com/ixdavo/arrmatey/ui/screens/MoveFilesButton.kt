package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.launch

/** The root folder [updatedArrMedia] moves to, or null when the edit keeps [currentMedia]'s. */
fun getChangedRootFolderPath(currentMedia: ArrMedia, updatedArrMedia: ArrMedia): String? =
    updatedArrMedia.rootFolderPath.takeIf { it != currentMedia.rootFolderPath }

/**
 * An answer to the move-files question after an edit changed the root folder: saves [media] with
 * its files moved ([moveFiles]: yes) or left where they are (no), and closes the question.
 */
@Composable
fun MoveFilesButton(viewModel: UnifiedLibraryViewModel, media: ArrMedia, mediaToMove: MutableState<ArrMedia?>, moveFiles: Boolean) {
    TextButton(onClick = {
        viewModel.viewModelScope.launch { viewModel.editMedia(media, moveFiles) }
        mediaToMove.value = null
    }) {
        Text(mokoString(if (moveFiles) MR.strings.yes else MR.strings.no))
    }
}
