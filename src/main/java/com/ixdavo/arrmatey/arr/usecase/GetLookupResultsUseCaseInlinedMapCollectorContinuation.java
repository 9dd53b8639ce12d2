/*
 * Continuation holding a state label and the resumed result for its owner. Each resume calls the
 * owner's emit again, passing a null value and itself.
 */
package com.ixdavo.arrmatey.arr.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLookupResultsUseCaseInlinedMapCollectorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetLibraryUseCaseInvoke4 owner;

    public GetLookupResultsUseCaseInlinedMapCollectorContinuation(GetLibraryUseCaseInvoke4 owner,
            Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes -2147483647
        // and its lower bits survive.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
