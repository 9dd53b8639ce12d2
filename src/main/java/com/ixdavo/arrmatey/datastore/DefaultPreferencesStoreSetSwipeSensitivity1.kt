/*
 * Runs one of two suspend bodies picked by classId: id 0 writes value into the preferences
 * DataStore of a DefaultPreferencesStore, and any other id snaps a Float Animatable to value.
 * invoke asks create for a fresh instance and starts it with a successful Unit result.
 * invokeSuspend then sets label and launches the inner call with this object as its completion, so
 * that call's outcome re-enters invokeSuspend on the true branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.datastore

import androidx.compose.animation.core.Animatable
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend lambdas sharing one class, chosen by classId:
// 0 stores the swipe sensitivity, 2 snaps an animatable (the scroll-capture scroll and the
// flexible sheet's settle, 1 and 3, are the libraries' own and their jars hold them).
class DefaultPreferencesStoreSetSwipeSensitivity1 :
    SuspendLambda,
    Function2<Any?, Any?, Any?> {
    /**
     * Float argument for the body: the sensitivity to store or the snap target, depending on
     * classId.
     */
    @JvmField
    var value: Float = Float.fromBits(0)

    /**
     * create, invoke and invokeSuspend all switch on this; every id other than 0 takes the
     * animatable branch.
     */
    @JvmField
    val classId: Byte

    /**
     * False until the inner call is launched and true afterwards; the true branch only rethrows
     * that call's failure, then returns Unit.
     */
    @JvmField
    var label: Boolean = false

    /**
     * Holds a DefaultPreferencesStore for id 0 and an Animatable for any other id; the body casts
     * it to the type its id needs, so a mismatched pair fails with ClassCastException.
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
     * Returns a new instance per call so label state is never shared; both classes copy the
     * captured value.
     */
    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (classId.toInt()) {
            0 -> return DefaultPreferencesStoreSetSwipeSensitivity1(
                outer as DefaultPreferencesStore,
                value,
                completion as Continuation<Any?>?,
                0)
            else -> {
                // Every nonzero id is rebuilt as id 2, so an instance made with 1 or 3 runs the
                // animatable branch as id 2.
                return DefaultPreferencesStoreSetSwipeSensitivity1(
                    outer as Animatable<*, *>,
                    value,
                    completion as Continuation<Any?>?,
                    2)
            }
        }
    }

    override
    fun invoke(o: Any?, completion: Any?): Any? {
        when (classId.toInt()) {
            0 -> return (create(o, completion as Continuation<*>) as DefaultPreferencesStoreSetSwipeSensitivity1)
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
                        // The edit captures this local copy, so a later write to the field cannot
                        // change an edit that has already started.
                        val value = value
                        // SwipeSensitivityEdit is built from the value and applied to the
                        // MutablePreferences that edit supplies; DataStore persists the changes
                        // once the transform returns.
                        val transform: suspend (MutablePreferences) -> Unit = { SwipeSensitivityEdit(value)(it) }
                        // Set before launching because the edit can resume this object before
                        // startCoroutineUninterceptedOrReturn returns, and that resumption must
                        // reach the true branch.
                        label = true
                        if (suspend { dataStore.edit(transform) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            // The edit will finish later and resume this object; any other return
                            // means it already completed, and control falls through to return
                            // Unit.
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
                        val animatable = outer as Animatable<Float, *>
                        val value = value
                        label = true
                        // snapTo sets the animatable to value at once, clamped to its bounds, and
                        // stops any animation in progress.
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
        }
    }
}
