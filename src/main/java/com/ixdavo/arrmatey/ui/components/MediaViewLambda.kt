/*
 * Turns a chosen letter into a scroll target index and scrolls whichever lazy layout the stored
 * view preference selects. The index is worked out synchronously from the letter-to-first-item map
 * and the ordered letter list. A coroutine launched in the given scope then runs the suspending
 * scroll.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import com.ixdavo.arrmatey.datastore.InstancePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class MediaViewLambda(
    private val letterIndexes: Map<String, Int>,
    private val letters: List<String>,
    private val items: List<*>,
    private val scope: CoroutineScope,
    private val preferences: InstancePreferences,
    private val listState: LazyListState,
    private val gridState: LazyGridState,
    private val classId: Byte,
) : Function1<String, Unit> {
    override fun invoke(letter: String) {
        // Jumps to the letter's first item, else to the next letter that has items, else to the last item
        val targetIndex = run {
            if (items.isNotEmpty()) {
                if (letterIndexes.containsKey(letter)) {
                    letterIndexes.getValue(letter)
                } else {
                    // A letter absent from letters gives -1 and goes straight to the last item.
                    val i = letters.indexOf(letter)
                    var found = false
                    if (i != -1) {
                        // Example: letters [A, B, C], letterIndexes {C=7}, tapping A: j runs 0, 1,
                        // 2 and stops at C, so the target is 7. With no later mapped letter, the
                        // target is items.size - 1.
                        var j = i
                        val size = letters.size
                        while (j < size) {
                            val nextLetter = letters[j]
                            if (letterIndexes.containsKey(nextLetter)) {
                                found = true;
                                break;
                            }
                            j++
                        }
                        if (found) letterIndexes.getValue(letters[j])
                        else items.size - 1
                    } else items.size - 1
                }
            } else 0
        }
        scope.launch {
            // Ordinal 0 is the grid layout, 1 the list layout
            when (preferences.viewType.ordinal) {
                0 -> gridState.scrollToItem(targetIndex)
                1 -> listState.scrollToItem(targetIndex)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
