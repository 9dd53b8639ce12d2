/*
 * Captures every argument of one ComicAddConfigurationContent call so the call can be repeated
 * with a given Composer. The arguments are the current instance, root folder, folder name,
 * monitored, monitor-new-issues, monitoring scheme, special version and search-on-add values, each
 * paired with its change callback, plus isAdding and the modifier. All fields are read-only, so
 * repeated invocations always show the same selections. An edit made through a callback reaches
 * the content only when a new object is built with the new value.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.instances.model.Instance

/**
 * selectedInstance and selectedRootFolder may be null and are forwarded as null. The callbacks are
 * passed through as they are and are not called here.
 */
class AddComicSheetKtExternalSyntheticLambda19(
    val instances: List<Instance>,
    val selectedInstance: Instance?,
    val onInstanceSelected: (Instance) -> Unit,
    val rootFolders: List<RootFolder>,
    val selectedRootFolder: RootFolder?,
    val onRootFolderSelected: (RootFolder) -> Unit,
    val folderName: String,
    val onFolderNameChange: (String) -> Unit,
    val monitored: Boolean,
    val onMonitoredChange: (Boolean) -> Unit,
    val monitorNewIssues: Boolean,
    val onMonitorNewIssuesChange: (Boolean) -> Unit,
    val monitoringScheme: MonitoringScheme,
    val onMonitoringSchemeChange: (MonitoringScheme) -> Unit,
    val specialVersion: SpecialVersion,
    val onSpecialVersionChange: (SpecialVersion) -> Unit,
    val searchOnAdd: Boolean,
    val onSearchOnAddChange: (Boolean) -> Unit,
    val isAdding: Boolean,
    val modifier: Modifier,
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * The changedFlags given by the caller are ignored. The content receives the stored changed
     * value with its lowest bit set, after updateChangedFlags adjusts it.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        ComicAddConfigurationContent(
            instances,
            selectedInstance,
            onInstanceSelected,
            rootFolders,
            selectedRootFolder,
            onRootFolderSelected,
            folderName,
            onFolderNameChange,
            monitored,
            onMonitoredChange,
            monitorNewIssues,
            onMonitorNewIssuesChange,
            monitoringScheme,
            onMonitoringSchemeChange,
            specialVersion,
            onSpecialVersionChange,
            searchOnAdd,
            onSearchOnAddChange,
            isAdding,
            modifier,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
