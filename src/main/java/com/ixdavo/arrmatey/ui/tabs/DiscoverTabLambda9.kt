package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.ixdavo.arrmatey.discover.model.SearchFilter

// Stores the id of the chosen filter, or null when no filter is chosen.
internal fun searchFilterSelection(state: MutableState<String?>): (SearchFilter?) -> Unit = { filter ->
    state.value = filter?.id
}

/**
 * Each call replaces the state value outright, with no comparison against the old one.
 */
internal fun <T> stateSetter(state: MutableState<T>): (T) -> Unit = { value ->
    state.value = value
}

// Keeps the measured height as a float.
internal fun heightSetter(state: MutableState<Float>): (IntSize) -> Unit = { size ->
    state.value = size.height.toFloat()
}

// Runs the current callback held in the state on tap.
internal fun tapHandler(state: MutableState<() -> Unit>): (Offset) -> Unit = {
    state.value()
}
