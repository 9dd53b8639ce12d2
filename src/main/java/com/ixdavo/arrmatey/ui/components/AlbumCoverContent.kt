/*
 * Captures an album, its modifier, size and content so that AlbumCover can be drawn later through
 * a lambda that receives the composer and change flags.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum

/** Recomposes [AlbumCover] with the captured arguments. */
class AlbumCoverContent(
    val album: ArrAlbum,
    val modifier: Modifier,
    val width: Float,
    val height: Float,
    val content: Function3<*, *, *, *>,
    changed: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * width and height are stored as plain floats and wrapped back into Dp here, so a width of 48f
     * is drawn as 48.dp.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        invokeComposable(p1, p2) {
            AlbumCover(
                album,
                modifier,
                Dp(width),
                Dp(height),
                content,
            )
        }
        return Unit
    }
}
