/*
 * Packs either an audiobook details view or a PredictiveBackHandler around given content into one
 * composable function object. The private primary constructor keeps the type byte in step with
 * what item holds.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.PredictiveBackHandler
import com.ixdavo.arrmatey.arr.api.model.Audiobook

class MediaListLambda38 private constructor(
    private val item: Any,
    private val watching: Boolean,
    private val prowlarrEnabled: Boolean,
    // 0 = audiobook details, other = predictive back handler
    private val type: Byte
) : @Composable () -> Unit {
    constructor(
        audiobook: Audiobook,
        watching: Boolean,
        prowlarrEnabled: Boolean
    ) : this(
        item = audiobook,
        watching = watching,
        prowlarrEnabled = prowlarrEnabled,
        type = 0.toByte()
    )

    /**
     * Reuses the watching slot for enabled and fixes prowlarrEnabled to false, since the type 1
     * branch never reads it.
     */
    constructor(
        enabled: Boolean,
        content: @Composable () -> Unit
    ) : this(
        item = content,
        watching = enabled,
        prowlarrEnabled = false,
        type = 1.toByte()
    )

    @Composable
    override fun invoke() {
        when (this.type) {
            0.toByte() -> {
                AudiobookDetails(
                    audiobook = this.item as Audiobook,
                    watching = this.watching,
                    prowlarrEnabled = this.prowlarrEnabled
                )
            }
            else -> {
                // Only the two public constructors can create instances, and they set type to 0 or
                // 1. So this branch runs only for type 1, where item is always the content lambda.
                PredictiveBackHandler(
                    enabled = this.watching,
                    content = this.item as @Composable () -> Unit
                )
            }
        }
    }
}
