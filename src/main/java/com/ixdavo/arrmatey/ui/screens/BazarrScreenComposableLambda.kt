/*
 * Stores up to six captured values and an int, then on invoke casts them back and calls one of
 * several composables with the given Composer. classId decides which call runs and so which slot
 * holds which type. The two typed constructors fill the slots for the filter row (2) and the
 * configuration sheet's OAuth section (3). The general constructor takes the slots and classId as
 * given, and they must match what the chosen branch casts, or composing throws ClassCastException.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import com.ixdavo.arrmatey.discover.model.SearchFilter
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerConfigState
import com.ixdavo.arrmatey.ui.components.MediaInstanceFilterRowKt
import com.ixdavo.arrmatey.ui.sheets.MediaServerConfigurationSheetKt
import com.mikepenz.aboutlibraries.entity.Library

// classId picks which captured composable call runs
class BazarrScreenComposableLambda : Function2<Composer, Int, Unit> {
    /**
     * Fixed per instance. Any value other than 0, 1 or 2 runs the configuration-sheet branch.
     */
    private val classId: Byte
    private val third: Any?
    private val second: Any?
    private val first: Any?
    private val fourth: Any?
    private val intValue: Int
    /**
     * The fifth and sixth slots hold callbacks, a modifier, padding values or text, depending on
     * the branch.
     */
    private val fifth: Any?
    private val sixth: Any?

    constructor(
        filter: SearchFilter,
        function: Function1<*, *>,
        list: List<*>,
        map: Map<*, *>,
        intValue: Int,
        modifier: Modifier,
        values: PaddingValues,
        changed: Int
    ) {
        // Here intValue holds the filter row's own int argument, which branch 2 passes through
        // unchanged.
        classId = 2
        third = filter
        second = function
        first = list
        fourth = map
        this.intValue = intValue
        fifth = modifier
        sixth = values
    }

    /**
     * The flags parameter is not read. Each branch builds its change flags from intValue or from a
     * constant.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (classId.toInt()) {
            0 -> {
                val list = first as List<*>
                val function = second as Function1<*, *>
                val secondFunction = third as Function1<*, *>
                val thirdFunction = fourth as Function1<*, *>
                val fourthFunction = fifth as Function1<*, *>
                val fifthFunction = sixth as Function1<*, *>
                // The stored intValue has its lowest bit set and is then remapped by
                // updateChangedFlags before it reaches the list.
                BazarrScreenKt.WantedList(
                    list,
                    function,
                    secondFunction,
                    thirdFunction,
                    fourthFunction,
                    fifthFunction,
                    composer,
                    Updater.updateChangedFlags(intValue or 1)
                )
            }
            // Replays a stored composable lambda with five stored arguments. Here the lowest bit
            // is set after updateChangedFlags, not before as in branches 0 and 3.
            1 -> {
                val impl = first as ComposableLambdaImpl
                // The index, library and flag slots may hold null, so they are cast to nullable
                // types.
                val index = third as Int?
                val library = fourth as Library?
                val flag = fifth as Boolean?
                val changedFlags = Updater.updateChangedFlags(intValue) or 1
                impl.invoke(second, index, library, flag, sixth, composer, changedFlags)
            }
            2 -> {
                val filter = third as SearchFilter
                val function = second as Function1<*, *>
                val list = first as List<*>
                val map = fourth as Map<*, *>
                val modifier = fifth as Modifier
                val values = sixth as PaddingValues
                // Change flags come from the constant 1 alone, because intValue goes to the row as
                // an ordinary argument.
                val changedFlags = Updater.updateChangedFlags(1)
                MediaInstanceFilterRowKt.MediaInstanceFilterRow(
                    filter,
                    function,
                    list,
                    map,
                    intValue,
                    modifier,
                    values,
                    composer,
                    changedFlags
                )
            }
            else -> {
                // The slot order differs from the other branches: the first action is in third and
                // the one-argument callback is in second, matching the constructor below.
                val state = first as MediaServerConfigState
                val action = third as Function0<*>
                val secondAction = fourth as Function0<*>
                val callback = second as Function1<*, *>
                val pairCallback = fifth as Function2<*, *, *>
                val text = sixth as String
                MediaServerConfigurationSheetKt.PlexOAuthSection(
                    state,
                    action,
                    secondAction,
                    callback,
                    pairCallback,
                    text,
                    composer,
                    Updater.updateChangedFlags(intValue or 1)
                )
            }
        }
    }

    /**
     * Fills the slots for the configuration-sheet branch. The changed value is kept as intValue
     * and later becomes the callee's change flags.
     */
    constructor(
        state: MediaServerConfigState,
        action: Function0<*>,
        secondAction: Function0<*>,
        callback: Function1<*, *>,
        pairCallback: Function2<*, *, *>,
        text: String,
        changed: Int
    ) {
        classId = 3
        first = state
        third = action
        fourth = secondAction
        second = callback
        fifth = pairCallback
        sixth = text
        intValue = changed
    }

    /**
     * Used for branches 0 and 1, which have no typed constructor. The caller must put each value
     * in the slot that branch casts, for example the item list in first for branch 0.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        intValue: Int,
        classId: Byte
    ) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.intValue = intValue
    }
}
