/*
 * Draws one collapsible card per season, listing that season's episodes when the card is open.
 * Each card's header shows the season label, a monitor bookmark when a series id is given, and a
 * search button that becomes a spinner while the season's number is in searchIds. It also has a
 * chevron that turns as the card opens. The only state kept here is one saveable expanded flag per
 * season. Every action goes back to the caller through the callbacks, so icons change only when
 * the caller passes new season data or search ids. Playback, watched marks and resume are looked
 * up per episode by a (season number, episode number) pair.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.model.EpisodeWrapper
import com.ixdavo.arrmatey.model.SeasonWrapper
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.automatic
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Takes the season list and several lookup maps keyed by (season number, episode number), and adds
 * no state of its own beyond the open/closed flag of each card.
 */
@Composable
fun SeasonsArea(
    seasons: List<SeasonWrapper>,
    modifier: Modifier,
    seriesId: Long?,
    searchIds: Set<Any>,
    onMonitorSeason: (SeasonWrapper) -> Unit,
    onAutomaticSearchEpisode: (EpisodeWrapper) -> Unit,
    onMonitorEpisode: (EpisodeWrapper) -> Unit,
    onAutomaticSearchSeason: (SeasonWrapper) -> Unit,
    onSearchSeason: (SeasonWrapper) -> Unit,
    onDeleteEpisodeFile: (Long) -> Unit,
    seasonActionsEnabled: Boolean,
    onSearchEpisode: (Episode) -> Unit,
    onEpisodeAction: (Long?, SeasonWrapper, EpisodeWrapper) -> Unit,
    episodeActionsEnabled: Boolean,
    watchedEpisodes: Map<Pair<Int?, Int?>, Boolean>,
    episodeProgressLabels: Map<Pair<Int?, Int?>, String>,
    mediaServerEpisodes: Map<Pair<Int?, Int?>, *>,
    mediaServerType: MediaServerType?,
    onPlayEpisode: ((SeasonWrapper, EpisodeWrapper, Boolean) -> Unit)?,
    onMarkEpisodeWatched: (EpisodeWrapper) -> Unit
) {

    // With no seasons, nothing is emitted, not even the empty Column, so the modifier's padding or
    // size is not applied either.
    if (seasons.isEmpty()) {
        return
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The loop has no key, so each expanded flag belongs to a position in the list, not to a
        // season; if the list is reordered, an open card's state stays at its old index.
        seasons.forEach { season ->
            var isExpanded by rememberSaveable { mutableStateOf(false) }
            // Opening the card animates the rotation from 0 to 180 degrees over 200 ms, turning
            // the right-pointing chevron to point left; closing it runs the same animation back.
            val iconRotation by animateFloatAsState(
                if (isExpanded) 180f else 0f,
                label = "iconRotation",
                animationSpec = tween(200)
            )

            Column(
                modifier = Modifier.padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A click anywhere on the card toggles it, but the bookmark and search icons have
                // their own clickable modifiers, so a tap on them runs their callback instead.
                ContainerCard(
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    ),
                    shape = MaterialTheme.shapes.large,
                    modifier = Modifier.clickable {
                        isExpanded = !isExpanded
                    }
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Text(
                                text = season.label,
                                style = MaterialTheme.typography.labelLarge,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        // The weighted spacer takes up the free width, pushing the bookmark,
                        // search and chevron icons to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        // The bookmark fades in only when there is a series id to act on.
                        AnimatedVisibility(visible = seriesId != null) {
                            // A season with no arrSeason counts as unmonitored here, because null
                            // is not equal to true.
                            AnimatedContent(
                                targetState = season.arrSeason?.monitored == true,
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                                label = "SeasonBookmarkIconAnimation",
                            ) { monitored ->
                                Icon(
                                    imageVector = if (monitored) Icons.Default.Bookmark else Icons.Default.BookmarkBorder,
                                    contentDescription = if (monitored) {
                                        MR.strings.monitored.mokoString()
                                    } else {
                                        MR.strings.unmonitored.mokoString()
                                    },
                                    modifier = Modifier.clickable {
                                        // The icon is not flipped locally; it changes only when
                                        // the caller passes back a season whose arrSeason is
                                        // monitored.
                                        onMonitorSeason(season)
                                    }
                                )
                            }
                        }
                        // Shows a progress indicator while this season's search is running
                        Crossfade(targetState = season.seasonNumber in searchIds) { searching ->
                            if (searching) {
                                // The search check uses equality on a Set<Any>, so an id only
                                // matches if it has the same boxed type as seasonNumber; for
                                // example, an Int 3 does not equal a Long 3.
                                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                            } else {
                                Icon(
                                    imageVector = Icons.Default.Search,
                                    contentDescription = MR.strings.automatic.mokoString(),
                                    modifier = Modifier.clickable {
                                        // This icon is hidden while a search for the season is
                                        // running, so it cannot be tapped again until the number
                                        // leaves searchIds.
                                        onAutomaticSearchSeason(season)
                                    }
                                )
                            }
                        }

                        // The chevron only shows the card's state and has no content description;
                        // the card itself handles the click.
                        Icon(
                            imageVector = Icons.Default.ChevronRight,
                            contentDescription = null,
                            modifier = Modifier.rotate(iconRotation)
                        )
                    }
                }
                AnimatedVisibility(
                    visible = isExpanded,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    Column {
                        // The season header needs both a series id and the season's arr data;
                        // either one missing skips the header and its spacing. Inside this block,
                        // seriesId is known to be non-null.
                        if (seriesId != null && season.arrSeason != null) {
                            Spacer(Modifier.height(6.dp))
                            // The header gets the same searchIds membership test as the rows, and
                            // a search callback already bound to this season.
                            SeasonHeader(
                                season,
                                null,
                                seriesId,
                                onAutomaticSearchSeason,
                                { it in searchIds },
                                { onSearchSeason(season) },
                                seasonActionsEnabled,
                                onEpisodeAction
                            )
                            Spacer(Modifier.height(12.dp))
                        }
                        season.episodes.forEachIndexed { index, episode ->
                            val arrEpisode = episode.arrEpisode
                            // The same pair keys the watched, progress and media server maps; for
                            // example, season 2 episode 5 looks up Pair(2, 5). A null number only
                            // matches an entry with that same null.
                            val key = Pair(season.seasonNumber, episode.episodeNumber)
                            // An episode can be played only if the caller passes a play handler
                            // and the media server knows the episode, either through the map or
                            // through the episode's own item.
                            val canPlay = onPlayEpisode != null &&
                                (mediaServerEpisodes.containsKey(key) || episode.mediaServerEpisode != null)
                            // When there is no arrEpisode, this stays null, so the row gets no
                            // long-press search.
                            val onSearch = arrEpisode?.let { { onSearchEpisode(it) } }
                            // A delete action exists only for a file id above zero; a null or zero
                            // id gives the row a null onDeleteFile.
                            val onDeleteFile = arrEpisode?.episodeFileId?.takeIf { it > 0 }?.let { fileId ->
                                { onDeleteEpisodeFile(fileId) }
                            }
                            // An episode that is missing from the map counts as not watched.
                            val watched = watchedEpisodes[key] == true
                            // The row's play callback ignores the string it receives; for example,
                            // an episode with a label such as a percentage is played with resume
                            // set to true, and one without a label with false. The row's search
                            // tap does nothing while episodeActionsEnabled is false.
                            val progressLabel = episodeProgressLabels[key]
                            // The resume flag is passed on together with this season and episode;
                            // the row's play resumes an episode that has a progress label.
                            val onPlay: ((Boolean) -> Unit)? = if (canPlay) {
                                { resume -> onPlayEpisode(season, episode, resume) }
                            } else {
                                // Without playback, the row also gets no watched checkbox handler.
                                null
                            }
                            // The row's search button is the automatic search, a long press the
                            // interactive one; the media server's play and watched mark need its item.
                            EpisodeRow(
                                wrapper = episode,
                                isSearching = { it in searchIds },
                                onToggleMonitor = { onMonitorEpisode(episode) },
                                onDetails = { onEpisodeAction(seriesId, season, episode) },
                                onSearch = { if (episodeActionsEnabled) onAutomaticSearchEpisode(episode) },
                                onLongClick = onSearch,
                                isWatched = watched,
                                playUrl = if (canPlay) "" else null,
                                type = mediaServerType,
                                onCheckedChange = if (canPlay) { _ -> onMarkEpisodeWatched(episode) } else null,
                                onPlay = onPlay?.let { play -> { _: String -> play(progressLabel != null) } },
                                onDeleteFile = onDeleteFile,
                            )
                            // Dividers go only between episodes: three episodes get two dividers,
                            // and a season with one episode or none gets no divider.
                            if (index < season.episodes.size - 1) {
                                HorizontalDivider(
                                    modifier = Modifier.padding(vertical = 12.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
