/*
 * Picks what the files area of a media details tab shows from the runtime type of the loaded
 * media: a movie file list with an optional subtitles section, an albums area, a books area, an
 * audiobook file view or a comic issues area. The data comes from one Success state plus the
 * current selection, and the stored callbacks are passed through so that user actions flow back to
 * the caller. For audiobooks and comic volumes it builds remembered adapter lambdas that reshape
 * those callbacks into the forms the views take.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MockMedia
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.compose.utils.BookAudiobookSortBy
import com.ixdavo.arrmatey.compose.utils.BookMediaFilterBy
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.ui.components.AlbumsArea
import com.ixdavo.arrmatey.ui.components.AudiobookFileView
import com.ixdavo.arrmatey.ui.components.BooksArea
import com.ixdavo.arrmatey.ui.components.ComicIssuesArea
import com.ixdavo.arrmatey.ui.components.MovieFileView
import com.ixdavo.arrmatey.ui.components.bazarr.BazarrSubtitlesSection

/**
 * Holds the state and callbacks captured from the enclosing screen; invoke reads them but never
 * replaces them, so new values need a new instance.
 */
public class SeasonsFilesTabContentLambda1(
  private val success: UnifiedMediaDetailsUiState.Success,
  private val status: OperationStatus,
  private val selection: Set<Int>,
  private val onAlbumAction: (Int) -> Unit,
  private val onTrackAction: (Int) -> Unit,
  private val onTrackFileAction: (Int) -> Unit,
  private val onAlbumFileAction: (Int) -> Unit,
  private val onAlbumQueue: (artist: String, album: String) -> Unit,
  private val onBookAction: (Int) -> Unit,
  private val onBookFileAction: (Int) -> Unit,
  private val onBookQueue: (Long) -> Unit,
  private val onBookSeriesAction: (String, String) -> Unit,
  private val onBookSortChange: (BookAudiobookSortBy) -> Unit,
  private val bookFilterBy: BookMediaFilterBy,
  private val onBookFilterChange: (BookMediaFilterBy) -> Unit,
  private val onBookClear: () -> Unit,
  private val onAudiobookAction: (Int, String?) -> Unit,
  private val onComicAction: (Long, String?) -> Unit,
  private val onMovieClear: () -> Unit,
  private val onMovieDelete: () -> Unit,
  private val onMovieEdit: (Int) -> Unit,
) {
  @Composable
  public operator fun invoke(scope: AnimatedVisibilityScope) {
    // Copied into a local so the when branches can smart-cast it, which a property read from
    // another class would not allow.
    val media = success.arrMedia
    when (media) {
      is ArrMovie -> {
        Column(
          verticalArrangement = Arrangement.spacedBy(12.dp),
          horizontalAlignment = Alignment.Start,
        ) {
          MovieFileView(
            media,
            success.extraFiles,
            selection,
            onMovieClear,
            onMovieDelete,
            onMovieEdit,
            Modifier.padding(horizontal = 24.dp),
          )
          // The subtitles section appears only when the movie has a non-null id and the Bazarr
          // integration flag is on; the id is converted with toLong for the movie target.
          media.id?.let { id ->
            if (success.bazarrDetailsIntegration) {
              BazarrSubtitlesSection(
                BazarrMediaTarget.Movie(id.toLong()),
                Modifier.padding(horizontal = 24.dp),
              )
            }
          }
        }
      }
      is Arrtist -> {
        // The albums area is told it is busy only while status is InProgress; any other status
        // passes false.
        AlbumsArea(
          media,
          success.albums,
          success.tracks,
          success.trackFiles,
          selection,
          onAlbumAction,
          onTrackAction,
          onTrackFileAction,
          onAlbumFileAction,
          status is OperationStatus.InProgress,
          onAlbumQueue,
          Modifier.padding(horizontal = 24.dp),
        )
      }
      is Author -> {
        BooksArea(
          media,
          success.bookSeries,
          success.bookFiles,
          success.books,
          selection,
          onBookAction,
          onBookFileAction,
          onBookQueue,
          onBookSeriesAction,
          onBookSortChange,
          Modifier.padding(horizontal = 24.dp),
          success.queueItems,
          bookFilterBy,
          onBookFilterChange,
          onBookClear,
        )
      }
      is Audiobook -> {
        // Keyed on media and onBookQueue, so the same action object survives recomposition and is
        // rebuilt only when either changes; when run, it queues the audiobook's id through
        // onBookQueue.
        val onSearch: () -> Unit = remember(media, onBookQueue) {
          SeasonsFilesTabContentLambda3(media, onBookQueue)
        }
        AudiobookFileView(
          media,
          selection,
          onSearch,
          onAudiobookAction,
          Modifier.padding(horizontal = 24.dp),
        )
      }
      is ComicVolume -> {
        // Issue ids go straight to onBookQueue, the same callback used for book and audiobook
        // queueing.
        val onIssueSearch: (Long) -> Unit = remember(onBookQueue) {
          { issueId -> onBookQueue(issueId) }
        }
        // Shares the adapter class with the audiobook branch; for a comic volume it sends the
        // volume id to onBookQueue, or does nothing when the id is null.
        val onVolumeSearch: () -> Unit = remember(media, onBookQueue) {
          SeasonsFilesTabContentLambda3(media, onBookQueue)
        }
        // Interactive searches always pass null as the second argument of onComicAction.
        val onIssueInteractiveSearch: (Long) -> Unit = remember(onComicAction) {
          { issueId -> onComicAction(issueId, null) }
        }
        // Uses the volume's own id converted to Long; a volume without an id makes this action a
        // no-op.
        val onVolumeInteractiveSearch: () -> Unit = remember(media, onComicAction) {
          { media.id?.let { onComicAction(it.toLong(), null) } }
        }
        ComicIssuesArea(
          media,
          selection,
          Modifier.padding(horizontal = 24.dp),
          null,
          onIssueSearch,
          onVolumeSearch,
          onIssueInteractiveSearch,
          onVolumeInteractiveSearch,
        )
      }
      // Series, search results and mock media show nothing here
      is ArrSeries, is SearchAudiobook, is MockMedia, null -> Unit
    }
  }
}
