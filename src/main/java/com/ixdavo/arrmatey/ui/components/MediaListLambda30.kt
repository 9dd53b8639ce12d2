/*
 * Defers one of three detail views behind a composable function object. A type byte selects the
 * view, and the untyped detail value is cast to that view's model.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MockMedia
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook

class MediaListLambda30(
    private val detail: Any?,
    private val intercept: Boolean,
    // 0 = search audiobook, 1 = mock media, other = comic volume
    private val type: Byte
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (this.type) {
            0.toByte() -> {
                SearchAudiobookDetails(this.detail as SearchAudiobook, this.intercept)
            }
            1.toByte() -> {
                MockDetails(this.detail as MockMedia, this.intercept)
            }
            else -> {
                // Any type other than 0 or 1 lands here, for example 5. In that case detail must
                // be a ComicVolume or the cast throws.
                ComicVolumeDetails(this.detail as ComicVolume, this.intercept)
            }
        }
    }
}
