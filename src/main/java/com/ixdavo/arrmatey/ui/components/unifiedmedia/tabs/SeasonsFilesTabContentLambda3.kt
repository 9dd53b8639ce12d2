/*
 * Adapts a media item and a Long callback into a no-argument action that passes the item's id,
 * converted to Long, to the callback.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.tabs

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.ComicVolume

public class SeasonsFilesTabContentLambda3(
  @JvmField
  public val media: ArrMedia,
  @JvmField
  public val onAudiobookAction: (Long) -> Unit,
) : () -> Unit {
  override operator fun invoke() {
    // Anything that is not an Audiobook is cast to ComicVolume; a null id means the callback is
    // not called.
    when (media) {
      is Audiobook -> media.id?.let { onAudiobookAction(it.toLong()) }
      else -> (media as ComicVolume).id?.let { onAudiobookAction(it.toLong()) }
    }
  }
}
