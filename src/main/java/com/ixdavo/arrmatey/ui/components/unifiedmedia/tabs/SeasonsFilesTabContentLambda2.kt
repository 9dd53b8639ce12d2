/*
 * Bundles the inputs of the seasons and files tab into one object whose invoke calls
 * SeasonsFilesTabContent with them, so the tab body can be handed around and run later as a
 * composable that takes no arguments. Nothing is computed here: the state, selection, statuses,
 * count and size maps and callbacks all reach the callee unchanged.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.tabs

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.ArrEpisode
import com.ixdavo.arrmatey.compose.utils.BookAudiobookSortBy
import com.ixdavo.arrmatey.compose.utils.BookMediaFilterBy
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState

/**
 * The fields follow the parameter list of SeasonsFilesTabContent in the same order; the
 * constructor's changed value is not kept as a field.
 */
public class SeasonsFilesTabContentLambda2(
  private val success: UnifiedMediaDetailsUiState.Success,
  private val selection: Set<Int>,
  private val status: OperationStatus,
  private val downloadStatus: OperationStatus,
  private val onToggleEpisodeMonitor: (Int) -> Unit,
  private val onDeleteEpisode: (ArrEpisode) -> Unit,
  private val onToggleEpisodeUnattended: (ArrEpisode) -> Unit,
  private val onInteractiveSearchEpisode: (ArrEpisode) -> Unit,
  private val onAutomaticSearchSeason: (Int) -> Unit,
  private val onInteractiveSearchSeason: (Int, String?) -> Unit,
  private val onDeleteSeason: (Int) -> Unit,
  private val onSearchMode: (Int, Int, Int) -> Unit,
  private val onMovieClear: () -> Unit,
  private val onMovieDelete: () -> Unit,
  private val onMovieEdit: (Int) -> Unit,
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
  private val onAudiobookAction: (Int, String?) -> Unit,
  private val onComicAction: (Long, String?) -> Unit,
  private val bookFilterBy: BookMediaFilterBy,
  private val onBookFilterChange: (BookMediaFilterBy) -> Unit,
  private val onBookClear: () -> Unit,
  private val episodeCounts: Map<Int, Int>,
  private val fileCounts: Map<Int, Int>,
  private val sizeByKey: Map<Int, Pair<Long, Long>>,
  private val serverType: MediaServerType,
  private val onOpenInMediaServer: (Int, Int, MediaServerDetailsScreen) -> Unit,
  private val onPlayMedia: (Int) -> Unit,
  changed: Int,
) {
  // Because invoke is @Composable, it can run only inside a composition, where the tab body is
  // drawn.
  @Composable
  public operator fun invoke() {
    // Arguments are positional, and many neighbouring arguments share a type: onAlbumAction,
    // onTrackAction, onTrackFileAction and onAlbumFileAction are all (Int) -> Unit, for example.
    // Reordering either list would still compile but would silently wire actions to the wrong
    // handlers.
    SeasonsFilesTabContent(
      success,
      selection,
      status,
      downloadStatus,
      onToggleEpisodeMonitor,
      onDeleteEpisode,
      onToggleEpisodeUnattended,
      onInteractiveSearchEpisode,
      onAutomaticSearchSeason,
      onInteractiveSearchSeason,
      onDeleteSeason,
      onSearchMode,
      onMovieClear,
      onMovieDelete,
      onMovieEdit,
      onAlbumAction,
      onTrackAction,
      onTrackFileAction,
      onAlbumFileAction,
      onAlbumQueue,
      onBookAction,
      onBookFileAction,
      onBookQueue,
      onBookSeriesAction,
      onBookSortChange,
      onAudiobookAction,
      onComicAction,
      bookFilterBy,
      onBookFilterChange,
      onBookClear,
      episodeCounts,
      fileCounts,
      sizeByKey,
      serverType,
      onOpenInMediaServer,
      onPlayMedia,
    )
  }
}
