/*
 * Supplies a fresh array of nulls with one slot per flow in flows, for code that gathers the
 * latest value of each flow into one array.
 */
package com.ixdavo.arrmatey.discover.viewmodel

import com.ixdavo.arrmatey.arr.state.ArrInstanceDashboardState
import com.ixdavo.arrmatey.arr.state.BazarrDashboardState
import com.ixdavo.arrmatey.arr.state.PlaybackDashboardState
import com.ixdavo.arrmatey.arr.state.ProwlarrDashboardState
import com.ixdavo.arrmatey.arr.state.SeerrDashboardState
import com.ixdavo.arrmatey.arr.state.TracearrDashboardState
import com.ixdavo.networking.NetworkResult
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.Flow

/**
 * classId picks the element type. Ids 0, 3 and 9 give Any, and any id not listed, including a
 * negative byte, gets the same NetworkResult array as id 10.
 */
public class CombineArrayFactory(
    val flows: Array<Flow<*>>,
    val classId: Byte,
) : Function0<Array<out Any?>> {
    /**
     * Each call allocates a new array, so callers never share slots. For example, classId 8 with
     * three flows yields an Array<Pair<*, *>?> of size 3 filled with null.
     */
    override fun invoke(): Array<out Any?> =
        when (classId.toInt()) {
            0 ->
                arrayOfNulls<Any>(size = flows.size)
            1 ->
                arrayOfNulls<ArrInstanceDashboardState>(size = flows.size)
            2 ->
                arrayOfNulls<BazarrDashboardState>(size = flows.size)
            3 ->
                arrayOfNulls<Any>(size = flows.size)
            4 ->
                arrayOfNulls<PlaybackDashboardState>(size = flows.size)
            5 ->
                arrayOfNulls<ProwlarrDashboardState>(size = flows.size)
            6 ->
                arrayOfNulls<SeerrDashboardState>(size = flows.size)
            7 ->
                arrayOfNulls<TracearrDashboardState>(size = flows.size)
            8 ->
                arrayOfNulls<Pair<*, *>>(size = flows.size)
            9 ->
                arrayOfNulls<Any>(size = flows.size)
            10 ->
                arrayOfNulls<NetworkResult<*>>(size = flows.size)
            else ->
                arrayOfNulls<NetworkResult<*>>(size = flows.size)
        }
}
