/*
 * Implements a no-argument callback whose behavior is picked at call time by classId. Each branch
 * casts the four captured values to the types it expects and then acts on them, so a caller must
 * store them in exactly that order and type or invoke throws ClassCastException. The branches
 * mostly forward to captured callbacks, set Compose MutableState flags, launch coroutines in a
 * view model's or a captured scope, or show a toast. No state is kept between calls beyond what
 * the captured objects hold.
 */
package androidx.compose.runtime

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.gestures.`ScrollableKt$semanticsScrollBy$2`
import androidx.compose.foundation.text.input.TextFieldState
import androidx.datastore.core.`SimpleActor$$ExternalSyntheticLambda0`
import androidx.lifecycle.viewModelScope
import coil3.gif.`AnimatedImageDecoder$wrapDrawable$2`
import com.ixdavo.arrmatey.arr.api.model.ProwlarrSearchResult
import com.ixdavo.arrmatey.arr.viewmodel.EditInstanceViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrSearchViewModel
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.instances.model.HeaderRestrictionType
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerConfigState
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.arrmatey.mediaserver.viewmodel.`MediaServerSettingsViewModel$disconnectServer$1`
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import com.ixdavo.arrmatey.shared.CommonMainStrings24
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.handleWatchClick
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import com.ixdavo.arrmatey.wol.model.WolDevice
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationUiState
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import io.ktor.client.engine.okhttp.`OkHttpEngine$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared holder for several small callbacks; [classId] selects which body runs
 * on the four captured values.
 */
class GapComposerLambda(
    val field0: Any?,
    val field1: Any?,
    val field2: Any?,
    val field3: Any?,
    val classId: Byte
) : () -> Any? {

    /**
     * Any classId outside 6..19 falls to the last branch. Every branch returns Unit.
     */
    override fun invoke(): Any? {
        // Casts to generic types such as Function1, State and MutableState are unchecked for their
        // type arguments. A mismatched type parameter therefore fails later, when the value is
        // used, rather than at the cast.
        when (classId.toInt()) {
            // 0-5 and the old default were the libraries' own callbacks (the composer's change
            // list, a transition animation, the modal sheet's settle, drawer density, dialog
            // dismissal, the navigation event scene, the flexible sheet's back gesture) with the
            // drawer constructor; their jars hold them, so they are dropped here, and 20, the last
            // app body, is the default.
            6 -> {
                // Applies the captured filter first, then clears the captured value through
                // onValueChange only if one was set. For example, with currentValue 42 the
                // callback receives null, and with currentValue null it is not called at all.
                val onFilterChange = field0 as Function1<Object?, Object?>
                val filterBy = field1 as ReleaseFilterBy?
                val currentValue = field2 as Long?
                val onValueChange = field3 as Function1<Object?, Object?>
                onFilterChange(filterBy)
                if (currentValue != null) {
                    val cleared = null
                    onValueChange(cleared)
                }
                return Unit
            }
            7 -> {
                // Same steps as branch 6; the only difference is that field1 is cast to FilterBy
                // instead of ReleaseFilterBy.
                val onFilterChange = field0 as Function1<Object?, Object?>
                val filterBy = field1 as FilterBy?
                val currentValue = field2 as Long?
                val onValueChange = field3 as Function1<Object?, Object?>
                onFilterChange(filterBy)
                if (currentValue != null) {
                    val cleared = null
                    onValueChange(cleared)
                }
                return Unit
            }
            8 -> {
                val viewModel = field0 as WolDeviceConfigurationViewModel
                val context = field1 as Context
                val moko = field2 as MokoStrings
                val uiState = field3 as MutableState<WolDeviceConfigurationUiState>
                // Reads the view model's current state directly rather than the captured uiState,
                // so the MAC check uses whatever _uiState holds at click time.
                val state = viewModel._uiState.value as WolDeviceConfigurationUiState
                // A blank or whitespace-only MAC address skips the launch; otherwise the launched
                // block is given this state snapshot.
                if (state.macAddress.isNotBlank()) {
                    viewModel.viewModelScope.launch(
                        block = `OkHttpEngine$1`(21, state, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                // The name shown in the toast comes from the captured uiState, not from the view
                // model state read above.
                android.widget.Toast.makeText(context,
                    moko.getString(CommonMainStrings24.wake_packet_sent,
                    listOf(uiState.value.name)),
                    android.widget.Toast.LENGTH_SHORT).show()
                return Unit
            }
            9 -> {
                val onHeaderChange = field0 as Function1<Object?, Object?>
                val header = field1 as InstanceHeader
                val selected = field2 as HeaderRestrictionType
                val showSsidDialog = field3 as MutableState<Boolean>
                // The header is copied with only its restriction type changed, and the copy is
                // passed on, so the original header object is left untouched.
                onHeaderChange(header.copy(type = selected))
                // Any type other than SpecificSsids hides the SSID dialog; choosing SpecificSsids
                // leaves the dialog flag as it was.
                if (selected != HeaderRestrictionType.SpecificSsids) {
                    showSsidDialog.value = false
                }
                return Unit
            }
            10 -> {
                val onSubmit = field0 as Function3<Object?, Object?, Object?, Object?>
                val textFieldState = field1 as TextFieldState
                val instanceType = field2 as InstanceType?
                val state = field3 as MutableState<InstancesState>
                // The third argument is the selected instance's id, or null when no instance is
                // selected.
                val selectedInstance = state.value.selectedInstance
                // toString takes a String snapshot of the field's contents at click time, and that
                // snapshot is what the callback receives.
                onSubmit(textFieldState.text.toString(), instanceType,
                    if (selectedInstance != null) selectedInstance.id else null)
                return Unit
            }
            11 -> {
                val coroutineScope = field0 as CoroutineScope
                val selectedInstanceId = field1 as State<*>
                val editViewModel = field2 as EditInstanceViewModel
                val onInstanceSaved = field3 as () -> Unit
                // launch returns at once. The State object itself is passed rather than its value,
                // so the launched block reads it when it runs.
                coroutineScope.launch(block = `AnimatedImageDecoder$wrapDrawable$2`(
                    selectedInstanceId,
                    editViewModel,
                    onInstanceSaved,
                    null
                ) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            12 -> {
                val details = field0 as MediaServerMediaDetails
                val watchProvider = field1 as MediaProvider
                val context = field2 as Context
                val moko = field3 as MokoStrings
                // The deep link is passed as the main target and the web URL as a separate
                // fallback argument, together with the provider, context and strings.
                handleWatchClick(
                    details.deepLinkUrl,
                    watchProvider,
                    context,
                    moko,
                    details.webFallbackUrl
                )
                return Unit
            }
            13 -> {
                val result = field0 as ProwlarrSearchResult
                val viewModel = field1 as ProwlarrSearchViewModel
                val showDialogForResultGuid = field2 as MutableState<String?>
                val errorMessage = field3 as MutableState<String?>
                val resultGuid = result.guid
                // The dialog guid is set before the launch checks, so the dialog state updates
                // even when no request is started.
                showDialogForResultGuid.value = resultGuid
                val selectedInstanceId = viewModel.selectedInstanceId
                // A launch happens only when an instance is selected and the result has a guid; if
                // either is null, it is skipped.
                if (selectedInstanceId != null) {
                    if (resultGuid != null) {
                        viewModel.viewModelScope.launch(block = `ScrollableKt$semanticsScrollBy$2`(
                            viewModel,
                            selectedInstanceId,
                            resultGuid,
                            result,
                            null,
                            4
                        ) as suspend CoroutineScope.() -> Unit)
                    }
                }
                // The error message is cleared on every click, whether or not a launch happened.
                errorMessage.value = null
                return Unit
            }
            14 -> {
                val type = field0 as InstanceType
                val showAddSeriesDialog = field1 as MutableState<Boolean>
                val showAddAlbumDialog = field2 as MutableState<Boolean>
                val showAddBookDialog = field3 as MutableState<Boolean>
                // At most one dialog flag is set per call: Sonarr opens the series dialog, Lidarr
                // the album dialog, and Bookshelf or Chaptarr the book dialog. Any other type
                // changes nothing.
                if (type == InstanceType.Sonarr) {
                    showAddSeriesDialog.value = true
                } else if (type == InstanceType.Lidarr) {
                    showAddAlbumDialog.value = true
                } else if (type == InstanceType.Bookshelf || type == InstanceType.Chaptarr) {
                    showAddBookDialog.value = true
                }
                return Unit
            }
            15 -> {
                val success = field0 as UnifiedMediaDetailsUiState.Success
                val viewModel = field1 as UnifiedMediaDetailsViewModel
                val selectedHeaderInstanceId = field2 as State<Long?>
                val showAddDialog = field3 as MutableState<Boolean>
                // The success state's selected instance wins, and the header's selection is only a
                // fallback. For example, selectedInstanceId null with a header value of 5 looks up
                // instance 5.
                val targetId = success.selectedInstanceId ?: selectedHeaderInstanceId.value
                // If no available instance matches, including when both ids are null, the
                // add-sheet target is left unchanged.
                val targetInstance = success.availableInstances.firstOrNull { it.id == targetId }
                if (targetInstance != null) {
                    viewModel.setAddSheetTargetInstance(targetInstance)
                }
                // The add dialog opens even when no target instance was found.
                showAddDialog.value = true
                return Unit
            }
            16 -> {
                val onSaveDevice = field0 as Function1<Object?, Object?>
                val savedDevice = field1 as WolDevice
                val context = field2 as android.content.Context
                val moko = field3 as MokoStrings
                // The device is handed to the save callback before the toast, and the toast names
                // the device just passed in.
                onSaveDevice(savedDevice)
                android.widget.Toast.makeText(context,
                    moko.getString(CommonMainStrings24.wake_packet_sent,
                    listOf(savedDevice.name)),
                    android.widget.Toast.LENGTH_SHORT).show()
                return Unit
            }
            17 -> {
                val item = field0 as TabItem
                val onItemClicked = field1 as Function1<Object?, Object?>
                val displayKebab = field2 as MutableState<Boolean>
                val selectedDetailsTab = field3 as MutableState<TabItem?>
                // While the kebab is showing, a tap only records the tab as selected; otherwise
                // the tab goes to onItemClicked.
                if (displayKebab.value) {
                    selectedDetailsTab.value = item
                } else {
                    onItemClicked(item)
                }
                return Unit
            }
            18 -> {
                val onDeleteServer = field0 as Function1<Object?, Object?>
                val connectedUrl = field1 as MutableState<String?>
                val tempServerUrl = field2 as String
                val tempApiKey = field3 as MutableState<String?>
                // connectedUrl is cleared before the delete callback runs, and the same state
                // object is also passed into the object built for that callback.
                connectedUrl.value = null
                onDeleteServer(`SimpleActor$$ExternalSyntheticLambda0`(
                    tempServerUrl,
                    tempApiKey,
                    connectedUrl,
                    24
                ))
                return Unit
            }
            19 -> {
                val context = field0 as Context
                val label = field1 as String
                val text = field2 as String
                val toastText = field3 as String
                // getSystemService returns a nullable platform object, and this cast assumes the
                // clipboard service is present.
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label and the text are separate values: the label describes the clip, and
                // the text is the content placed on the clipboard.
                val clip = ClipData.newPlainText(label, text)
                cm.setPrimaryClip(clip)
                Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
                return Unit
            }
            else -> {
                val viewModel = field0 as MediaServerSettingsViewModel
                val initialConfig = field1 as MediaServerConfigState
                val onDismiss = field2 as () -> Unit
                val showDeleteDialog = field3 as MutableState<Boolean>
                // The first press only asks for confirmation; the second disconnects.
                if (showDeleteDialog.value) {
                    val serverType = initialConfig.serverType
                    // The server type is read from the initial config captured when the callback
                    // was built, not from any later state.
                    viewModel.viewModelScope.launch(block = `MediaServerSettingsViewModel$disconnectServer$1`(
                        viewModel,
                        serverType,
                        null,
                        0
                    ) as suspend CoroutineScope.() -> Unit)
                    // onDismiss runs right after the launch is queued, without waiting for the
                    // launched block to finish.
                    onDismiss()
                } else {
                    showDeleteDialog.value = true
                }
                return Unit
            }
        }
    }
}
