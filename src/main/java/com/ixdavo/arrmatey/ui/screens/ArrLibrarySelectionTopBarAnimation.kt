/*
 * Animates the library top bar between its normal search form and its multi-select form.
 * AnimatedContent watches isMultiSelectEnabled and hands each target value to
 * ArrLibrarySelectionContent as targetSelection. That content object then chooses which bar to
 * draw. Every other constructor argument is passed straight through to it.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.ui.helpers.ArrImageLoaderCallbacks

class ArrLibrarySelectionTopBarAnimation(
    private val isMultiSelectEnabled: MutableState<Boolean>,
    private val vm: ArrMediaViewModel,
    private val searchState: TextFieldState,
    private val selectedItems: MutableState<Int>,
    private val instances: MutableState<InstancesState>,
    private val isBooksScreen: Boolean,
    private val instanceType: InstanceType,
    private val instanceVm: InstancesViewModel,
    private val isDeleting: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val isQueued: MutableState<Boolean>,
    private val showMonitorDialog: MutableState<Boolean>,
    private val context: Context,
    private val enable2LineLayout: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading isMultiSelectEnabled.value here subscribes this composition, so flipping the
        // flag recomposes and starts the transition. The transition spec is remembered with no
        // keys, so one instance serves every recomposition. The content object is rebuilt on each
        // pass, but since it holds the same state objects, the bars it draws stay consistent.
        AnimatedContent(
            targetState = isMultiSelectEnabled.value,
            transitionSpec = remember { ArrImageLoaderCallbacks(20) },
            label = "SelectionTopBarAnimation",
            content = ArrLibrarySelectionContent(
                vm,
                searchState,
                selectedItems,
                instances,
                isBooksScreen,
                instanceType,
                instanceVm,
                isDeleting,
                isEditing,
                isQueued,
                showMonitorDialog,
                context,
                enable2LineLayout
            )
        )
    }
}
