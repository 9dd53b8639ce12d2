package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.usecase.GetLibraryUseCase

private class GetLibraryUseCaseInvokeEmitter(
    private val owner: GetLibraryUseCase.Invoke.Emitter,
) {
    var label: Int = 0

    var result: Any? = null

    /**
     * Stores the resumed value, then re-enters emit with this object, which continues from label.
     */
    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended emit
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
