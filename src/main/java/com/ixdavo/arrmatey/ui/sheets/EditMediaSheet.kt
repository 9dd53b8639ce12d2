package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag

/**
 * The edit sheet of a library item, chosen by its kind (the Kotlin form of EditMediaSheetKt.java).
 * A movie and a series have theirs; the artist, author, audiobook and comic sheets are not in the
 * build yet, so their items show none.
 */
@Composable
fun EditMediaSheet(
    media: ArrMedia,
    qualityProfiles: List<QualityProfile>,
    @Suppress("UNUSED_PARAMETER") metadataProfiles: List<MetadataProfile>,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    isUpdating: Boolean,
    onEdit: (ArrMedia) -> Unit,
    onDismiss: () -> Unit,
    @Suppress("UNUSED_PARAMETER") preferredSearchType: BookMediaType? = null,
) {
    when (media) {
        is ArrMovie -> EditMovieSheet(media, qualityProfiles, rootFolders, tags, isUpdating, onEdit, onDismiss)
        is ArrSeries -> EditSeriesSheet(media, qualityProfiles, rootFolders, tags, isUpdating, onEdit, onDismiss)
        else -> Unit
    }
}
