/*
 * Supplies the content for an AnimatedContent that switches the library screen's top bar. When
 * selection mode is on, it shows a bar with the selected count and edit and delete handlers.
 * Otherwise it shows the search app bar tied to the current instance. Most inputs are State
 * holders rather than plain values, so each composition reads the latest counts, flags and
 * selected instance.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.components.BooksAreaComposableContent
import com.ixdavo.arrmatey.utils.mokoString

class ArrLibrarySelectionContent(
    private val vm: ArrMediaViewModel,
    private val searchState: TextFieldState,
    private val selectedItems: State<Int>,
    private val instances: MutableState<InstancesState>,
    private val isBooksScreen: Boolean,
    private val instanceType: InstanceType,
    private val instanceVm: InstancesViewModel,
    private val isDeleting: State<Boolean>,
    private val isEditing: State<Boolean>,
    private val isQueued: State<Boolean>,
    private val showMonitorDialog: MutableState<Boolean>,
    private val context: Context,
    private val enable2LineLayout: MutableState<Boolean>
) : @Composable AnimatedContentScope.(Boolean) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        targetSelection: Boolean
    ) {
        // targetSelection is the state AnimatedContent is animating toward, not necessarily the
        // live flag.
        if (targetSelection) {
            // Edit and delete both use ArrLibraryScreenSelectionAction over vm, told apart only by
            // the codes 8 and 9. They are remembered per vm. allMoviesSelected is recomputed from
            // vm on each composition, so the bar reflects the latest selection.
            SelectionTopBar(
                numberSelected = selectedItems.value,
                onEditClick = remember(vm) { ArrLibraryScreenSelectionAction(vm, 8) },
                onDeleteClick = remember(vm) { ArrLibraryScreenSelectionAction(vm, 9) },
                allMoviesSelected = vm.areAllItemsSelected()
            )

        } else {
            // The search button is enabled only while an instance is selected. The placeholder
            // text is formatted with that instance's label and given an empty label when there is
            // none. The trailing icon receives the deleting, editing and queued states along with
            // both view models. The extra content receives the instances, context and
            // two-line-layout state.
            ArrAppBarWithSearch(
                searchState = searchState,
                enableSearchButton = instances.value.selectedInstance != null,
                searchPlaceholderText = MR.strings.search_placeholder.mokoString(
                    instances.value.selectedInstance?.label ?: ""
                ),
                leadingIcon = `SegmentedButtonKt$$ExternalSyntheticLambda1`(16, isBooksScreen),
                trailingIcon = BooksAreaComposableContent(
                    instanceType,
                    instanceVm,
                    vm,
                    isDeleting,
                    instances,
                    isEditing,
                    isQueued,
                    showMonitorDialog,
                    2
                ),
                additionalContent = ArrLibraryScreenAppBarContent(instances, context, vm, enable2LineLayout, instanceType)

            )

        }

    }
}
