package kotlinx.coroutines.flow

import com.ixdavo.arrmatey.arr.usecase.`GetLibraryUseCase$invoke$1$4`

/**
 * Flow whose way of collecting [block] is chosen by [classId].
 */
class SafeFlow<T>(@JvmField val block: Any?, @JvmField val classId: Byte) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (classId.toInt()) {
            // 0 and 3-5 and the old default were kotlinx.coroutines' own flow builders and
            // operators (flow, asFlow, flowOf, a subscription count, debounce); the library holds
            // them, so they are dropped here.
            1 -> (block as `FlowKt__LimitKt$dropWhile$$inlined$unsafeFlow$1`)
                .collect(`GetLibraryUseCase$invoke$1$4`(collector, 1.toByte()))
            2 -> (block as `FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1`)
                .collect(`GetLibraryUseCase$invoke$1$4`(collector, 7.toByte()))
        }
    }
}
