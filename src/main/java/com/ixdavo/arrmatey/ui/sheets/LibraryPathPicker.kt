/*
 * Renders a single dropdown of root folders, labelled by path. It holds no state: the caller
 * supplies the selected pathRoot, which may be null, and receives each choice through
 * onPathRootSelected.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.ui.components.DropdownPicker

/**
 * EditPathSheet's root folder picker: the instance's root folders by path, labelled "Root folder"
 * (ComposableSingletons$EditPathSheetKt's label).
 */
@Composable
fun LibraryPathPicker(
    rootFolders: List<RootFolder>,
    pathRoot: RootFolder?,
    onPathRootSelected: (RootFolder) -> Unit,
) {
    // No showClear is passed, so the picker's default applies. The horizontal padding of 16 dp
    // fits the picker to the sheet's edges.
    DropdownPicker(
        rootFolders,
        pathRoot,
        onPathRootSelected,
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        { it.path },
        emptyContent = `ComposableSingletons$EditPathSheetKt`.`_lambda$_1608381237` as @Composable () -> Unit,
    )
}
