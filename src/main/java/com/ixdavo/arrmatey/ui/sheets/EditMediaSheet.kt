/*
 * Routes one library item to the edit sheet for its kind, and passes each sheet only the inputs it
 * takes. Metadata profiles and the preferred search type go only to the author sheet. Tags are not
 * passed to the audiobook or comic sheets, and the comic sheet gets no quality profiles. The
 * author sheet receives the inverse of isUpdating, while every other sheet receives isUpdating as
 * it is.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag

/**
 * The edit sheet of a library item, chosen by its kind (the Kotlin form of EditMediaSheetKt.java).
 */
@Composable
fun EditMediaSheet(
    media: ArrMedia,
    qualityProfiles: List<QualityProfile>,
    metadataProfiles: List<MetadataProfile>,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    isUpdating: Boolean,
    onEdit: (ArrMedia) -> Unit,
    onDismiss: () -> Unit,
    preferredSearchType: BookMediaType? = null,
) {
    // The type checks run in order, and a media of any other kind renders nothing, so no sheet
    // appears and this function never calls onDismiss for it.
    when (media) {
        is ArrMovie -> EditMovieSheet(media, qualityProfiles, rootFolders, tags, isUpdating, onEdit, onDismiss)
        is ArrSeries -> EditSeriesSheet(media, qualityProfiles, rootFolders, tags, isUpdating, onEdit, onDismiss)
        is Arrtist -> EditArtistSheet(media, qualityProfiles, rootFolders, tags, isUpdating, onEdit, onDismiss)
        // The author sheet takes dismissals and edits while no save is under way.
        is Author -> EditAuthorSheet(media, qualityProfiles, metadataProfiles, rootFolders, tags, !isUpdating, onEdit, onDismiss, preferredSearchType)
        is Audiobook -> EditAudiobookSheet(media, qualityProfiles, rootFolders, isUpdating, onEdit, onDismiss)
        is ComicVolume -> EditComicSheet(media, rootFolders, isUpdating, onEdit, onDismiss)
        else -> Unit
    }
}
