/*
 * Draws the text of one genre chip as the genre name followed by its play count in brackets.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.tracearr.api.model.TracearrGenreStat

/**
 * Label of a genre chip with its play count; [classId] selects the chip size.
 */
class TracearrUserScreenLambda30(
    private val genre: String,
    private val stat: TracearrGenreStat,
    private val classId: Byte,
) {

    @Composable
    operator fun invoke() {
        // Both branches show the same text, for example "Drama (12)"; classId 0 pads 10 by 6 dp
        // and any other value pads 8 by 2 dp, for the smaller chip.
        when (classId.toInt()) {
            0 -> Text(
                "$genre (${stat.plays})",
                Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                style = MaterialTheme.typography.labelSmall
            )
            else -> Text(
                "$genre (${stat.plays})",
                Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
