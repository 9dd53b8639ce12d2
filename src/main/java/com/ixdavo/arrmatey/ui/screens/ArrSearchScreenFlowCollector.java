/*
 * Routes values emitted by a flow into the search view model by classId. With 0, each emitted
 * string gets its own launched coroutine. With any other classId, the emitted ArrLibrary replaces
 * _lookupUiState's value. emit returns Unit right away in both branches, so the flow never waits
 * for a launched search to finish.
 */
package com.ixdavo.arrmatey.ui.screens;

import androidx.lifecycle.ViewModelKt;

import coil3.network.NetworkFetcher$doFetch$2;

import com.ixdavo.arrmatey.arr.state.ArrLibrary;
import com.ixdavo.arrmatey.arr.viewmodel.ArrSearchViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class ArrSearchScreenFlowCollector implements FlowCollector {
    public final byte classId;
    public final ArrSearchViewModel viewModel;

    public ArrSearchScreenFlowCollector(ArrSearchViewModel viewModel, byte classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (classId) {
            case 0:
                // Runs the search for the emitted query in the view model's scope.
                DelayKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new NetworkFetcher$doFetch$2((byte) 16, viewModel, (String) value, null), 3);
                return Unit.INSTANCE;
            default:
                viewModel._lookupUiState.setValue((ArrLibrary) value);
                return Unit.INSTANCE;
        }
    }
}
