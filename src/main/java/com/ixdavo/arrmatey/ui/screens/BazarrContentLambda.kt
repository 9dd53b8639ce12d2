/*
 * Holds a list and a callback. When invoked as composable content, it forwards both to one of four
 * list composables chosen by classId. Because it is an ordinary object that implements the
 * composable function type, it can be passed wherever a no-argument composable slot is expected.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable

/**
 * Re-invokes the Bazarr list composable selected by [classId] with the same arguments.
 */
internal class BazarrContentLambda(
    private val list: List<*>,
    private val function: (Any?) -> Unit,
    i: Int,
    private val classId: Byte,
) : (@Composable() () -> Unit) {
    @Composable
    override operator fun invoke() {
        when (classId.toInt()) {
            0 -> {
                BazarrSeriesList(
                    list,
                    function,
                )
            }
            1 -> {
                BazarrMoviesList(
                    list,
                    function,
                )
            }
            2 -> {
                WantedMoviesContent(
                    list,
                    function,
                )
            }
            else -> {
                // Any classId outside 0 to 2, including a negative byte, ends up here.
                WantedEpisodesContent(
                    list,
                    function,
                )
            }
        }
    }
}
