/*
 * Builds the list of label and value rows shown in the media details screen, picking fields by the
 * concrete type of the loaded media: movie, series, artist, author, audiobook or comic volume.
 * Each branch turns raw fields into display text, replacing missing values with localized
 * "unknown", "none", yes/no or monitored/unmonitored strings, and looks up quality profile names
 * from the supplied profile list. The same onClick callback is attached to every folder and path
 * row, so the caller decides what a tap on any of them does. The order of the add calls is the
 * display order of the rows.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLocale

import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MonitorNewItems
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.model.InfoItem
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.audiobook_info_authors
import com.ixdavo.arrmatey.shared.audiobook_info_narrators
import com.ixdavo.arrmatey.shared.audiobook_quality_profile
import com.ixdavo.arrmatey.shared.audiobook_root_folder
import com.ixdavo.arrmatey.shared.digital_release
import com.ixdavo.arrmatey.shared.ebook_quality_profile
import com.ixdavo.arrmatey.shared.ebook_root_folder
import com.ixdavo.arrmatey.shared.in_cinemas
import com.ixdavo.arrmatey.shared.issues
import com.ixdavo.arrmatey.shared.language
import com.ixdavo.arrmatey.shared.minimum_availability
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.new_albums
import com.ixdavo.arrmatey.shared.new_books
import com.ixdavo.arrmatey.shared.new_seasons
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.none
import com.ixdavo.arrmatey.shared.path
import com.ixdavo.arrmatey.shared.physical_release
import com.ixdavo.arrmatey.shared.publisher
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.shared.season_folders
import com.ixdavo.arrmatey.shared.series_type
import com.ixdavo.arrmatey.shared.size_on_disk
import com.ixdavo.arrmatey.shared.status
import com.ixdavo.arrmatey.shared.tags
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.shared.year
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.format
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Marked composable because the audiobook branch reads LocalLocale.current, so it must be called
 * from composition. It returns an empty list when there is no media, no arr id, or a media type
 * that none of the branches handles.
 */
@Composable
internal fun buildArrInfoItems(
    success: UnifiedMediaDetailsUiState.Success,
    qualityProfiles: List<QualityProfile>,
    tags: List<Tag>,
    onClick: () -> Unit,
): List<InfoItem> = buildList<InfoItem> {
    // Missing media yields an empty list rather than a partial one.
    val arrMedia = success.arrMedia ?: return@buildList
    // Even when media is loaded, no rows are produced unless the state reports an arr id.
    if (!success.hasArrId) return@buildList

    // Binding to a new val lets each branch smart-cast the media to its concrete type.
    when (val media = arrMedia) {
        is ArrMovie -> {
            // A profile id with no match in the list leaves this null, which later shows as
            // "unknown" instead of failing.
            val qualityProfile = qualityProfiles.find { it.id == media.qualityProfileId }
            // A null result from formatTags falls back to the localized "none" text, so the tags
            // row is always present.
            val tagNames = media.formatTags(tags) ?: mokoString(MR.strings.none)
            val unknown = mokoString(MR.strings.unknown)
            // A blank root folder is turned into null first, so both blank and empty values
            // display as "unknown".
            val rootFolderPath = media.rootFolderPath.ifBlank { null } ?: unknown

            addAll(
                buildList {
                    add(InfoItem(mokoString(MR.strings.status), mokoString(media.status.resource)))
                    // The enum's name is shown as is, not a localized string.
                    add(InfoItem(mokoString(MR.strings.minimum_availability), media.minimumAvailability.name))
                    add(InfoItem(mokoString(MR.strings.root_folder), rootFolderPath, onClick = onClick))
                    add(InfoItem(mokoString(MR.strings.path), media.path ?: unknown, onClick = onClick))

                    // Release Dates
                    val dateFormat = "MMM d, yyyy"
                    // Each release date row is added only when that date is present, so a movie
                    // with just a cinema date gets one date row, not three.
                    val cinemaDate = media.inCinemas?.format(dateFormat)
                    if (cinemaDate != null) {
                        add(InfoItem(mokoString(MR.strings.in_cinemas), cinemaDate))
                    }

                    val physDate = media.physicalRelease?.format(dateFormat)
                    if (physDate != null) {
                        add(InfoItem(mokoString(MR.strings.physical_release), physDate))
                    }

                    val digitalDate = media.digitalRelease?.format(dateFormat)
                    if (digitalDate != null) {
                        add(InfoItem(mokoString(MR.strings.digital_release), digitalDate))
                    }

                    // The quality profile and tags rows come after the optional date rows, so
                    // their position shifts with the number of dates shown.
                    add(InfoItem(mokoString(MR.strings.quality_profile), qualityProfile?.name ?: unknown))
                    add(InfoItem(mokoString(MR.strings.tags), tagNames))
                },
            )
        }

        is ArrSeries -> {
            val qualityProfile = qualityProfiles.find { it.id == media.qualityProfileId }
            val tagNames = media.formatTags(tags) ?: mokoString(MR.strings.none)
            val unknown = mokoString(MR.strings.unknown)
            // Only the All setting reads as monitored; every other value of monitorNewItems is
            // shown as unmonitored.
            val newSeasonMonitoring = if (media.monitorNewItems == MonitorNewItems.All) {
                mokoString(MR.strings.monitored)
            } else {
                mokoString(MR.strings.unmonitored)
            }
            val seasonFolders = if (media.seasonFolder) {
                mokoString(MR.strings.yes)
            } else {
                mokoString(MR.strings.no)
            }
            // A null file size shows as "unknown"; otherwise the byte count is formatted as a
            // readable size.
            val sizeOnDisk = media.fileSize?.bytesAsFileSizeString() ?: mokoString(MR.strings.unknown)

            add(InfoItem(mokoString(MR.strings.status), mokoString(media.status.resource)))
            add(InfoItem(mokoString(MR.strings.series_type), media.seriesType.name))
            add(InfoItem(mokoString(MR.strings.size_on_disk), sizeOnDisk))
            // Here only a null root folder falls back to "unknown".
            add(InfoItem(mokoString(MR.strings.root_folder), media.rootFolderPath ?: unknown, onClick = onClick))
            add(InfoItem(mokoString(MR.strings.path), media.path ?: unknown, onClick = onClick))
            add(InfoItem(mokoString(MR.strings.new_seasons), newSeasonMonitoring))
            add(InfoItem(mokoString(MR.strings.season_folders), seasonFolders))
            add(InfoItem(mokoString(MR.strings.quality_profile), qualityProfile?.name ?: unknown))
            add(InfoItem(mokoString(MR.strings.tags), tagNames))
        }

        is Arrtist -> {
            val qualityProfile = qualityProfiles.find {
                it.id == media.qualityProfileId
            }
            // As for series, only ArtistMonitorType.All counts as monitored for new albums.
            val newAlbumMonitoring = if (media.monitorNewItems == ArtistMonitorType.All) {
                mokoString(MR.strings.monitored)
            } else {
                mokoString(MR.strings.unmonitored)
            }
            // The root folder is nullable here, and both null and blank values become "unknown".
            val rootFolderPath = media.rootFolderPath?.ifBlank { null } ?: mokoString(MR.strings.unknown)
            val sizeOnDisk = media.fileSize?.bytesAsFileSizeString() ?: mokoString(MR.strings.unknown)
            val tagNames = media.formatTags(tags) ?: mokoString(MR.strings.none)

            add(InfoItem(mokoString(MR.strings.status), mokoString(media.status.resource)))
            add(InfoItem(mokoString(MR.strings.size_on_disk), sizeOnDisk))
            add(InfoItem(mokoString(MR.strings.root_folder), rootFolderPath, onClick = onClick))
            add(InfoItem(mokoString(MR.strings.path), media.path ?: mokoString(MR.strings.unknown), onClick = onClick))
            add(InfoItem(mokoString(MR.strings.new_albums), newAlbumMonitoring))
            add(InfoItem(mokoString(MR.strings.quality_profile), qualityProfile?.name ?: mokoString(MR.strings.unknown)))
            add(InfoItem(mokoString(MR.strings.tags), tagNames))
        }

        is Author -> {
            val qualityProfile = qualityProfiles.find { it.id == media.qualityProfileId }
            val unknown = mokoString(MR.strings.unknown)
            // Computed for both author layouts because the plain root folder row can also appear
            // as a fallback in the isChaptarr layout.
            val rootFolderPath = media.rootFolderPath?.ifBlank { null } ?: unknown
            val tagNames = media.formatTags(tags) ?: mokoString(MR.strings.none)
            // New books read as monitored only for AuthorMonitorType.All.
            val newBookMonitoring = if (media.monitorNewItems == AuthorMonitorType.All) {
                mokoString(MR.strings.monitored)
            } else {
                mokoString(MR.strings.unmonitored)
            }
            val sizeOnDisk = media.fileSize?.bytesAsFileSizeString() ?: unknown

            add(InfoItem(mokoString(MR.strings.status), mokoString(media.status.resource)))
            add(InfoItem(mokoString(MR.strings.size_on_disk), sizeOnDisk))

            // In the isChaptarr layout, separate ebook and audiobook root folders replace the
            // single root folder row when either is set.
            if (media.isChaptarr) {
                // ebookrootfolderpath, audiobookrootfolderpath
                val ebookRoot = media.ebookRootFolderPath
                val audiobookRoot = media.audiobookRootFolderPath
                // Null and empty paths are both skipped, so an author with only an audiobook root
                // gets just that one folder row.
                if (!ebookRoot.isNullOrEmpty()) {
                    add(
                        InfoItem(
                            mokoString(MR.strings.ebook_root_folder),
                            ebookRoot,
                            onClick = onClick,
                        ),
                    )
                }
                if (!audiobookRoot.isNullOrEmpty()) {
                    add(
                        InfoItem(
                            mokoString(MR.strings.audiobook_root_folder),
                            audiobookRoot,
                            onClick = onClick,
                        ),
                    )
                }
                // When neither separate root is set, the single root folder row is shown so there
                // is always at least one folder row.
                if (ebookRoot.isNullOrEmpty() && audiobookRoot.isNullOrEmpty()) {
                    add(
                        InfoItem(
                            mokoString(MR.strings.root_folder),
                            rootFolderPath,
                            onClick = onClick,
                        ),
                    )
                }
            } else {
                add(
                    InfoItem(
                        mokoString(MR.strings.root_folder),
                        rootFolderPath,
                        onClick = onClick,
                    ),
                )
            }

            // The path row and the new books row come after the folder rows in both layouts.
            add(
                InfoItem(
                    mokoString(MR.strings.path),
                    media.path ?: unknown,
                    onClick = onClick,
                ),
            )
            add(InfoItem(mokoString(MR.strings.new_books), newBookMonitoring))
            // Without isChaptarr, only the single quality profile is shown.
            if (!media.isChaptarr) {
                add(
                    InfoItem(
                        mokoString(MR.strings.quality_profile),
                        qualityProfile?.name ?: unknown,
                    ),
                )
            } else {
                // The stored id is converted with toInt before comparing it to profile ids; a null
                // id or an id with no match gives no ebook profile.
                val ebookProfile = media.ebookQualityProfileId?.let { profileId ->
                    qualityProfiles.find { it.id == profileId.toInt() }
                }
                val ebookProfileName = ebookProfile?.name
                // A profile whose name is null or blank is not shown.
                if (!ebookProfileName.isNullOrBlank()) {
                    add(
                        InfoItem(
                            mokoString(MR.strings.ebook_quality_profile),
                            ebookProfileName,
                        ),
                    )
                }

                val audiobookProfile = media.audiobookQualityProfileId?.let { profileId ->
                    qualityProfiles.find { it.id == profileId.toInt() }
                }
                val audiobookProfileName = audiobookProfile?.name
                // Same rule for the audiobook profile: a null, unmatched or blank-named profile
                // adds no row.
                if (!audiobookProfileName.isNullOrBlank()) {
                    add(
                        InfoItem(
                            mokoString(MR.strings.audiobook_quality_profile),
                            audiobookProfileName,
                        ),
                    )
                }

                // Fallback to the legacy field if no custom profile name was shown
                if (ebookProfileName.isNullOrBlank() && audiobookProfileName.isNullOrBlank()) {
                    // With no ebook or audiobook profile name to show, the single profile is
                    // shown, or "unknown" if its id has no match.
                    add(
                        InfoItem(
                            mokoString(MR.strings.quality_profile),
                            qualityProfile?.name ?: unknown,
                        ),
                    )
                }
            }
            // Tags are always the last row for authors, in both layouts.
            add(InfoItem(mokoString(MR.strings.tags), tagNames))
        }

        is Audiobook -> {
            // Audiobooks have no status, quality profile or tags rows; their rows come only from
            // the book's own fields.
            val unknown = mokoString(MR.strings.unknown)
            val sizeOnDisk = media.fileSize?.bytesAsFileSizeString() ?: unknown
            // Names are joined with a bullet, so ["A", "B"] becomes "A • B", and an empty list
            // shows as "unknown".
            val authors = media.authors.takeIf { it.isNotEmpty() }?.joinToString(" • ") ?: unknown
            val narrators = media.narrators.takeIf { it.isNotEmpty() }?.joinToString(" • ") ?: unknown

            add(InfoItem(mokoString(MR.strings.audiobook_info_authors), authors))
            add(InfoItem(mokoString(MR.strings.audiobook_info_narrators), narrators))
            add(InfoItem(mokoString(MR.strings.publisher), media.publisher ?: unknown))

            // The language row is left out entirely when the language is null.
            media.language?.let { language ->
                add(
                    InfoItem(
                        mokoString(MR.strings.language),
                        language.replaceFirstChar {
                            // Only a lowercase first character is title-cased using the current
                            // locale, so "english" becomes "English" and "French" stays unchanged.
                            if (it.isLowerCase()) it.titlecase(LocalLocale.current.platformLocale) else it.toString()
                        },
                    ),
                )
            }

            add(InfoItem(mokoString(MR.strings.size_on_disk), sizeOnDisk))
            // For audiobooks the path row shows basePath, not a path field.
            add(InfoItem(mokoString(MR.strings.path), media.basePath ?: unknown, onClick = onClick))
        }

        is ComicVolume -> {
            // totalSize is used directly without a null check, and it only gates and fills the
            // size row below.
            val sizeOnDisk = media.totalSize
            val unknown = mokoString(MR.strings.unknown)
            val publisher = media.publisher
            val year = media.year

            addAll(buildList {
                // A null or blank publisher adds no row, unlike audiobooks, which show "unknown".
                if (!publisher.isNullOrBlank()) {
                    add(InfoItem(mokoString(MR.strings.publisher), publisher))
                }

                // A null year, or one of zero or less, adds no year row.
                if (year != null && year > 0) {
                    add(InfoItem(mokoString(MR.strings.year), year.toString()))
                }
                // Always shown as downloaded over total, for example 3 downloaded of 12 issues
                // gives "3 / 12".
                add(InfoItem(
                    mokoString(MR.strings.issues),
                    "${media.issuesDownloaded} / ${media.issueCount}",
                ))

                // A size of zero or less is left out rather than shown as a zero size.
                if (sizeOnDisk > 0) {
                    add(InfoItem(
                        mokoString(MR.strings.size_on_disk),
                        sizeOnDisk.bytesAsFileSizeString(),
                    ))
                }

                // The folder is the clickable path row, shown as "unknown" when it is null.
                add(InfoItem(
                    mokoString(MR.strings.path),
                    media.folder ?: unknown,
                    onClick = onClick,
                ))
            })
        }

        else -> {}
    }
}
