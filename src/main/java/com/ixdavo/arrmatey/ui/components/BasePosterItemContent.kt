/*
 * Stores every argument for a BasePosterItem call in an object so the poster can be built ahead of
 * time and drawn later by calling the instance from a composable. Each value is held privately and
 * passed through unchanged when invoke runs.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius

class BasePosterItemContent(
    private val item: Any,
    private val modifier: Modifier,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val elevation: PosterElevation,
    private val radius: PosterRadius,
    private val ratio: AspectRatio,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val header: @Composable (BoxScope.() -> Unit)?,
    private val footer: @Composable (BoxScope.() -> Unit)?,
    private val overlay: @Composable (BoxScope.() -> Unit)?,
    private val showOverlay: Boolean
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional, so this order must match BasePosterItem's parameters. Swapping
        // two values of the same type, such as isSelected and isEnabled or two of the slot
        // lambdas, would still compile.
        BasePosterItem(
            item,
            modifier,
            isSelected,
            isEnabled,
            elevation,
            radius,
            ratio,
            onClick,
            onLongClick,
            header,
            footer,
            overlay,
            showOverlay
        )
    }
}
