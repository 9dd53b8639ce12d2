/*
 * Adapts a one-argument call into a two-argument callback: the wrapped callback gets an identifier
 * plus a type or flag taken from the argument, and its result is dropped. Each instance handles
 * one kind of argument, fixed when it is built. The argument is cast without a check, so an
 * argument of the wrong type throws ClassCastException.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.TwoWayConverterImpl

import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.ui.sheets.PlexEndpointOption

// classId picks how the argument is split into the two callback values
class BazarrCallbackLambda(
    private val callback: Function2<Any?, Any?, Any?>,
    private val classId: Byte
) : Function1<Any?, Unit> {

    /**
     * Returns Unit whatever the callback returns. A classId outside 0 to 7, including a negative
     * one, reaches the last branch.
     */
    override fun invoke(input: Any?) {
        when (classId.toInt()) {
            0 -> {
                // The series and movie branches pass the fixed media type of their class instead
                // of one read from the item.
                val series = input as BazarrSeries
                callback.invoke(series.serviceId, BazarrMediaType.Series)
            }
            1 -> {
                // Turns the animation's one-dimensional velocity vector back into a Float, so the
                // callback gets the current value and the velocity as plain numbers.
                val converter: TwoWayConverterImpl<Float, AnimationVector1D> = ArcSplineKt.FloatToVector
                val scope = input as AnimationScope<Float, AnimationVector1D>
                callback.invoke(scope.value, converter.convertFromVector.invoke(scope.velocityVector))
            }
            2 -> {
                val result = input as DiscoverResult
                callback.invoke(result.id, result.mediaType)
            }
            3 -> {
                val result = input as DiscoverResult
                callback.invoke(result.id, result.mediaType)
            }
            4 -> {
                // The Long is unboxed here, so a null argument throws before the callback runs.
                val id = input as Long
                callback.invoke(id, false)
            }
            5 -> {
                val movie = input as BazarrMovie
                callback.invoke(movie.serviceId, BazarrMediaType.Movie)
            }
            6 -> {
                val result = input as DiscoverResult
                callback.invoke(result.id, result.mediaType)
            }
            7 -> {
                val result = input as DiscoverResult
                callback.invoke(result.id, result.mediaType)
            }
            else -> {
                // The callback gets the option's connection and whether it is direct.
                val option = input as PlexEndpointOption
                callback.invoke(option.connection, option.isDirect)
            }
        }
    }
}
