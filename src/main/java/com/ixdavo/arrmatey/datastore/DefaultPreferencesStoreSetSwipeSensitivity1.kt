@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.datastore

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import coil3.util.edit
import com.skydoves.flexible.core.FlexibleSheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend lambdas sharing one class, chosen by classId:
// 0 stores the swipe sensitivity, 1 scrolls a scroll-capture node by an offset,
// 2 snaps an animatable, 3 settles a flexible sheet with a velocity.
class DefaultPreferencesStoreSetSwipeSensitivity1 :
    SuspendLambda,
    Function2<Any?, Any?, Any?> {
    /**
     * Float argument for the body: the sensitivity to store, the scroll distance, the snap target
     * or the sheet velocity, depending on classId.
     */
    @JvmField
    var value: Float = Float.fromBits(0)

    /**
     * create, invoke and invokeSuspend all switch on this; every id other than 0, 1 and 2 takes
     * the sheet branch.
     */
    @JvmField
    val classId: Byte

    /**
     * False until the single suspending call is started, true afterwards, so a resumed instance
     * only unwraps its result.
     */
    @JvmField
    var label: Boolean = false

    /**
     * Cast to a different type in each branch; a receiver not matching classId fails with
     * ClassCastException on invoke.
     */
    @JvmField
    val outer: Any?

    constructor(
        outer: Any?,
        value: Float,
        completion: Continuation<Any?>?,
        classId: Byte) : super(2, completion) {
        this.classId = classId
        this.outer = outer
        this.value = value
    }

    /**
     * Scroll-capture form: value stays 0 here and is filled from the invocation argument in
     * create.
     */
    constructor(
        callback: ComposeScrollCaptureCallback,
        completion: Continuation<Any?>?) : super(2, completion) {
        classId = 1
        outer = callback
        value = 0f
    }

    /**
     * Returns a new instance per call so label state is never shared; classes 0, 2 and 3 copy the
     * captured value.
     */
    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (classId.toInt()) {
            0 -> return DefaultPreferencesStoreSetSwipeSensitivity1(
                outer as DefaultPreferencesStore,
                value,
                completion as Continuation<Any?>?,
                0)
            1 -> {
                val continuation = DefaultPreferencesStoreSetSwipeSensitivity1(
                    outer as ComposeScrollCaptureCallback, completion as Continuation<Any?>?)
                // o must be a Number, else ClassCastException; e.g. an Int 40 becomes 40f.
                continuation.value = (o as Number).toFloat()
                return continuation
            }
            2 -> {
                return DefaultPreferencesStoreSetSwipeSensitivity1(
                    outer as Animatable<*, *>,
                    value,
                    completion as Continuation<Any?>?,
                    2)
            }
            else -> {
                return DefaultPreferencesStoreSetSwipeSensitivity1(
                    outer as FlexibleSheetState,
                    value,
                    completion as Continuation<Any?>?,
                    3)
            }
        }
    }

    override
    /**
     * Runs the body at once on the caller's thread with a Unit success; the return is
     * COROUTINE_SUSPENDED or the body's own result.
     */
    fun invoke(o: Any?, completion: Any?): Any? {
        when (classId.toInt()) {
            0 -> return (create(o, completion as Continuation<*>) as DefaultPreferencesStoreSetSwipeSensitivity1)
                .invokeSuspend(
                    Result.success(Unit))
            1 -> return (create(
                (o as Number).toFloat(), completion as Continuation<*>) as DefaultPreferencesStoreSetSwipeSensitivity1)
                .invokeSuspend(
                    Result.success(Unit))
            2 -> return (create(o, completion as Continuation<*>) as DefaultPreferencesStoreSetSwipeSensitivity1)
                .invokeSuspend(
                    Result.success(Unit))
            else -> return (create(o, completion as Continuation<*>) as DefaultPreferencesStoreSetSwipeSensitivity1)
                .invokeSuspend(
                    Result.success(Unit))
        }
    }

    public override
    fun invokeSuspend(
        result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (classId.toInt()) {
            0 -> {
                when (label) {
                    false -> {
                        result.getOrThrow()
                        val dataStore = (outer as DefaultPreferencesStore).dataStore
                        val value = value
                        val transform = SetSwipeSensitivityEdit(value, null)
                        // Set before the call so a later resume lands in the true branch instead
                        // of editing again.
                        label = true
                        // If the edit completes without suspending, control falls through to
                        // return Unit.
                        if (suspend { dataStore.edit(transform) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    true -> {
                        result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            1 -> {
                when (label) {
                    false -> {
                        result.getOrThrow()
                        val callback = outer as ComposeScrollCaptureCallback
                        val value = value
                        // Throws IllegalArgumentException when the node exposes no ScrollByOffset
                        // action.
                        val scrollByOffset = callback.node.unmergedConfig.props[SemanticsActions.ScrollByOffset]
                            as Function2<Any?, Any?, Any?>?
                            ?: throw IllegalArgumentException(
                                "Required value was null.".toString())
                        val verticalRange = callback.node.unmergedConfig[SemanticsProperties.VerticalScrollAxisRange]
                        // x = 0 in the high 32 bits, y = value in the low 32 bits
                        val offset = Offset(
                            (0.0f).toRawBits().toLong() shl 32 or (value.toRawBits().toLong() and 0xffffffffL))
                        // Set before scrolling so a resume reads the consumed Offset from result;
                        // e.g. value 120f requests Offset(0f, 120f).
                        label = true
                        val scrolled = scrollByOffset(offset, this)
                        if (scrolled === suspended) {
                            return suspended
                        } else {
                            // y component of the consumed offset
                            return Float.fromBits(
                                ((scrolled as Offset).packedValue and 0xffffffffL).toInt())
                        }
                    }
                    true -> {
                        // Only the consumed y is returned; any consumed x is dropped.
                        val scrolled = result.getOrThrow()
                        return Float.fromBits(
                            ((scrolled as Offset).packedValue and 0xffffffffL).toInt())
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            2 -> {
                when (label) {
                    false -> {
                        result.getOrThrow()
                        val animatable = outer as Animatable<Float, *>
                        val value = value
                        // Set before snapTo so a resume only checks the result and returns Unit.
                        label = true
                        if (suspend { animatable.snapTo(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    true -> {
                        result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            else -> {
                when (label) {
                    false -> {
                        result.getOrThrow()
                        val state = outer as FlexibleSheetState
                        val velocity = value
                        label = true
                        val swipeableState = state.swipeableState
                        val animationSpec = swipeableState.animationSpec
                        val previousValue = swipeableState.currentValue
                        // Target comes from the current offset and velocity, relative to the
                        // anchor held before this settle.
                        val targetValue = swipeableState.computeTarget(
                            swipeableState.requireOffset(), velocity, previousValue)
                        // When the target equals previousValue, a default tween replaces the
                        // sheet's own animation spec.
                        val animateResult = if (swipeableState.confirmValueChange(targetValue)) {
                            suspend {
                                swipeableState.animateTo(
                                    targetValue,
                                    velocity,
                                    if (previousValue == targetValue) tween() else animationSpec)
                            }.startCoroutineUninterceptedOrReturn(this)
                        } else {
                            // target rejected: settle back to the current value
                            suspend {
                                swipeableState.animateTo(previousValue, velocity, animationSpec)
                            }.startCoroutineUninterceptedOrReturn(this)
                        }
                        if (animateResult === suspended) {
                            return suspended
                        }
                    }
                    true -> {
                        result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}
