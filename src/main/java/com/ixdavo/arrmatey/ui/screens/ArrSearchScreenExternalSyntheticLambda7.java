/*
 * Each instance holds a view model and a classId. invoke writes its one argument into _sortBy when
 * classId is 0, and into _sortOrder for any other classId, then returns Unit.
 */
package com.ixdavo.arrmatey.ui.screens;

import com.ixdavo.arrmatey.arr.viewmodel.ArrSearchViewModel;
import com.ixdavo.arrmatey.compose.utils.SortBy;
import com.ixdavo.arrmatey.compose.utils.SortOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the chosen sort field or sort order in the search view model. */
public final class ArrSearchScreenExternalSyntheticLambda7 implements Function1 {
    public final byte classId;
    public final ArrSearchViewModel viewModel;

    public ArrSearchScreenExternalSyntheticLambda7(ArrSearchViewModel viewModel, byte classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (classId) {
            case 0:
                // The argument must be a SortBy, or the cast throws ClassCastException.
                viewModel._sortBy.setValue((SortBy) o);
                return Unit.INSTANCE;
            default:
                viewModel._sortOrder.setValue((SortOrder) o);
                return Unit.INSTANCE;
        }
    }
}
