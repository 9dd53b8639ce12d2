/*
 * Acts as the size and magnifier callbacks of the activity tab, with classId choosing what each
 * call does. Ids 1 and 3 build a platform magnifier Modifier, or return null when the support
 * check fails. Ids 0 and 2, and every other id, write a measured size into the shared state. Each
 * magnifier case creates a second instance with the same density and state and id 2 or 4, so the
 * magnifier's size reports land in the state the caller holds. The state holds a Dp for id 0 and
 * an IntSize otherwise.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.os.Build
import androidx.compose.foundation.Magnifier_androidKt
import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl
import androidx.compose.foundation.PlatformMagnifierFactoryApi29Impl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda4`
import com.patrykandpatrick.vico.compose.cartesian.`AutoScrollCondition$Companion$$ExternalSyntheticLambda0`

// Size and magnifier callbacks of the activity tab; classId picks the action.
class ActivityTabLambda29(
    @JvmField val density: Density,
    @JvmField val state: MutableState<Any?>,
    @JvmField val classId: Byte
) : Function1<Any?, Any?> {
    /**
     * The factory is chosen on every call, before the when, even in the size cases that never use
     * it.
     */
    override fun invoke(value: Any?): Any? {
        var modifier: Modifier? = null
        // The API 28 magnifier needs its own factory.
        val factory: PlatformMagnifierFactory =
            if (Build.VERSION.SDK_INT == 28) PlatformMagnifierFactoryApi28Impl else PlatformMagnifierFactoryApi29Impl
        when (classId) {
            0.toByte() -> {
                // Stores the measured height in dp.
                val height = density.toDp_u2uoSUM(((value as IntSize).packedValue and 0xffffffffL).toInt())
                state.value = Dp(height)
                return Unit
            }
            1.toByte() -> {
                val function = value as Function0<*>?
                val sourceCenter = `RoomDatabase$$ExternalSyntheticLambda4`(function, 2)
                // The size callback is a new instance with id 2 that shares this density and
                // state, so the size the magnifier reports is written where the caller reads it.
                val onSizeChanged = ActivityTabLambda29(density, state, 2)
                if (Magnifier_androidKt.`isPlatformMagnifierSupported$default`()) {
                    modifier = Magnifier_androidKt.`magnifier_jPUL71Q$default`(sourceCenter, onSizeChanged, factory)
                } else {
                    `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`.m("Magnifier is only supported on API level 28 and higher.")
                }
                return modifier
            }
            2.toByte() -> {
                // Converts the magnifier size to pixels and packs width and height into an IntSize.
                val size = value as DpSize
                val width = density.roundToPx_0680j_4(DpSize.getWidth_D9Ej5fM(size.packedValue))
                // Width goes to the high 32 bits and height to the low 32, masked so that a
                // negative height cannot set the width bits. For example, DpSize(100 dp, 50 dp) at
                // density 2.0 gives 200 and 100, packed as 200 shl 32 or 100.
                val packed = (density.roundToPx_0680j_4(DpSize.getHeight_D9Ej5fM(size.packedValue)).toLong() and 0xffffffffL) or
                    (width.toLong() shl 32)
                state.value = IntSize(packed)
                return Unit
            }
            3.toByte() -> {
                val function = value as Function0<*>?
                val sourceCenter = `RoomDatabase$$ExternalSyntheticLambda4`(function, 3)
                // Same as case 1, but the size callback gets id 4, which falls to the else branch
                // below.
                val onSizeChanged = ActivityTabLambda29(density, state, 4)
                if (Magnifier_androidKt.`isPlatformMagnifierSupported$default`()) {
                    modifier = Magnifier_androidKt.`magnifier_jPUL71Q$default`(sourceCenter, onSizeChanged, factory)
                } else {
                    `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`.m("Magnifier is only supported on API level 28 and higher.")
                }
                return modifier
            }
            else -> {
                // Same conversion as case 2. This branch serves id 4 and every id not listed
                // above.
                val size = value as DpSize
                val width = density.roundToPx_0680j_4(DpSize.getWidth_D9Ej5fM(size.packedValue))
                val packed = (density.roundToPx_0680j_4(DpSize.getHeight_D9Ej5fM(size.packedValue)).toLong() and 0xffffffffL) or
                    (width.toLong() shl 32)
                state.value = IntSize(packed)
                return Unit
            }
        }
    }
}
