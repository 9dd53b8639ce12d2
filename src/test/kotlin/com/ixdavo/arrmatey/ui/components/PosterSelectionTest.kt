/*
 * Checks, without any UI, how a poster's tap and long-press actions drive a MultiSelectState. A
 * tap opens the media until a long press starts selection mode with that poster's id. From then on
 * taps toggle ids, long presses do nothing, and nothing more is opened.
 */
package com.ixdavo.arrmatey.ui.components

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PosterSelectionTest {
    // The poster's tap and long press, as PosterItem wires them to the library's selection.
    @Test
    fun longPressStartsSelectionWithThePosterAndTapsThenToggleInsteadOfOpening() {
        val state = MultiSelectState<Long>()
        val first = ArrMovie(id = 1, title = "First")
        val second = ArrMovie(id = 2, title = "Second")
        val opened = mutableListOf<ArrMedia>()
        // Each lambda reads isSelectionMode when it is called, so every action is built for the
        // current mode. The opened list records what a tap would have shown.
        val tap = { media: ArrMedia -> MediaSelectOrOpenAction(state.isSelectionMode.value, state, media, { opened += it }, 1).invoke() }
        val longPress = { media: ArrMedia -> MediaSelectionAction(state.isSelectionMode.value, state, media, 1).invoke() }

        tap(first)
        assertEquals(listOf<ArrMedia>(first), opened)

        longPress(first)
        assertTrue(state.isSelectionMode.value)
        assertEquals(setOf(1L), state.selectedIds.value)
        // Toggling: {1} plus the second gives {1, 2}, and tapping the first again drops 1, which
        // leaves {2}.
        tap(second)
        tap(first)
        // A long press while selecting changes nothing.
        longPress(second)
        assertEquals(setOf(2L), state.selectedIds.value)
        assertEquals(1, opened.size)

        // Leaving selection mode also empties the selected ids.
        state.exitSelectionMode()
        assertFalse(state.isSelectionMode.value)
        assertEquals(emptySet<Long>(), state.selectedIds.value)
    }
}
