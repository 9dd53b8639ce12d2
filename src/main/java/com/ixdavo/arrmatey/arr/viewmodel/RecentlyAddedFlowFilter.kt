/*
 * Predicate that returns true only when the media's added value is not null.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import kotlin.jvm.functions.Function1

object RecentlyAddedFlowFilter : Function1<ArrMedia, Boolean> {
    override fun invoke(it: ArrMedia): Boolean {
        return it.added != null
    }
}
