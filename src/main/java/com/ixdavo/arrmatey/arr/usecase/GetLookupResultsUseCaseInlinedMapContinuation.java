/*
 * Continuation keeping a label and the latest resumed result for an owner's collect call. Resuming
 * stores the result, sets the label's sign bit and calls collect again with a null collector and
 * itself.
 */
package com.ixdavo.arrmatey.arr.usecase;

import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModelSpecialInlinedMap2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLookupResultsUseCaseInlinedMapContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ArrMediaViewModelSpecialInlinedMap2 owner;

    public GetLookupResultsUseCaseInlinedMapContinuation(ArrMediaViewModelSpecialInlinedMap2 owner,
            Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
