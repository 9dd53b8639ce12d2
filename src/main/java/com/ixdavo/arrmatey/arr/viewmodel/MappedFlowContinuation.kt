package com.ixdavo.arrmatey.arr.viewmodel

private class MappedFlowContinuation(
    private val owner: MoreScreenViewModelSpecialInlinedMap1,
) {
    var label: Int = 0

    var result: Any? = null

    /**
     * Stores the resumed value, then re-enters collect, which continues from label.
     */
    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended collect
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
