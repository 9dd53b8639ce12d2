/*
 * Returns a fixed value chosen by lambdaId each time invoke runs: a Koin parameter set naming one
 * or more instance types, a fresh Compose state holder, a zero Dp, a new FloatingBarActionState,
 * or Unit. Each call builds a new object, so every mutableStateOf case hands out independent state
 * rather than a shared one.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.components.appbar.FloatingBarActionState
import com.ixdavo.arrmatey.ui.theme.ViewType

import org.koin.core.parameter.parametersOf


/** Parameterless lambdas shared by several screens; [lambdaId] selects which one runs. */
class BazarrScreenKtExternalSyntheticLambda0(@JvmField val lambdaId: Byte) : Function0<Any?> {

    /**
     * Ids with no case of their own, including negative bytes and anything above 24, fall to the
     * else branch and return Unit, just as ids 1, 4 to 6, 9 to 12, 17 and 22 do.
     */
    override fun invoke(): Any? {
        when (lambdaId.toInt()) {
            0 ->
                return parametersOf(InstanceType.Bazarr)
            1 ->
                return Unit
            2 ->
                return mutableStateOf(false)
            3 ->
                return FloatingBarActionState()
            4 ->
                return Unit
            5 ->
                return Unit
            6 ->
                return Unit
            7 ->
                return parametersOf(listOf(InstanceType.Tracearr, InstanceType.Tautulli))
            8 ->
                return parametersOf(listOf(InstanceType.Tracearr, InstanceType.Tautulli))
            9 ->
                return Unit
            10 ->
                return Unit
            11 ->
                return Unit
            12 ->
                return Unit
            // A Dp of zero is a zero-size dimension value.
            13 ->
                return Dp(0.0f)
            14 ->
                return mutableStateOf(false)
            15 ->
                return mutableStateOf(false)
            16 ->
                return mutableStateOf(false)
            17 ->
                return Unit
            // The boolean states above start as false, and this view-type state starts as Grid.
            18 ->
                return mutableStateOf(ViewType.Grid)
            19 ->
                return parametersOf(listOf(InstanceType.Tracearr, InstanceType.Tautulli))
            20 ->
                return parametersOf(listOf(InstanceType.Tracearr, InstanceType.Tautulli))
            21 ->
                return parametersOf(listOf(InstanceType.Tracearr, InstanceType.Tautulli))
            22 ->
                return Unit
            23 ->
                return parametersOf(InstanceType.Seerr)
            // Id 24 throws IllegalStateException instead of returning a value, so any caller using
            // it must expect invoke to fail.
            24 ->
                throw IllegalStateException("THIS IS A SIMULATED CRASH")
            else ->
                return Unit
        }
    }
}
