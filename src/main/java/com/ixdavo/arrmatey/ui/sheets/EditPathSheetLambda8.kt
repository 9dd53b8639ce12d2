/*
 * Turns list items into display strings and draws fixed button content, one class standing in for
 * many composable lambdas, with the constructor's classId picking the behaviour. invoke switches
 * on classId: most ids cast the item to a model type, open a replace group on the passed Composer,
 * build a string inside it, close the group and return the string. Ids 1 to 10 hand off to
 * ButtonContent, which draws an icon and text for a button and returns Unit. classId is the only
 * state the two paths share, and it never changes after construction.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.arr.api.model.AlbumRelease
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.ManualImportMode
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.done
import com.ixdavo.arrmatey.shared.manual_import
import com.ixdavo.arrmatey.shared.mediums_short
import com.ixdavo.arrmatey.shared.quick_connect_start
import com.ixdavo.arrmatey.shared.remove
import com.ixdavo.arrmatey.shared.select_folder
import com.ixdavo.arrmatey.shared.show_full_details
import com.ixdavo.arrmatey.shared.submit
import com.ixdavo.arrmatey.shared.tracks_lowercase
import com.ixdavo.arrmatey.utils.MokoKt
import com.ixdavo.arrmatey.utils.mokoString

import com.ixdavo.arrmatey.utils.bytesAsFileSizeString

import com.ixdavo.arrmatey.shared.title

// Shared implementation of several composable lambdas of the sheets; classId selects which one runs.
class EditPathSheetLambda8(@JvmField val classId: Byte) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Built once per instance and reused on every call for ids 1 to 10, so the branch choice
     * inside ButtonContent comes from the same classId that invoke switched on.
     */
    private val buttonContent: @Composable () -> Unit = { ButtonContent() }

    @Composable
    private fun ButtonContent() {
        // Each id draws one fixed button body. Ids 4 and 8 both show the cancel text. Id 10 has no
        // branch of its own and falls to else, so it also shows cancel.
        when (classId.toInt()) {
            1 -> {
                // Only the quick-connect and show-details bodies size the icon to 18dp and put an
                // 8dp spacer before the text. The delete and download bodies place the icon and
                // text with no explicit size or gap.
                Icon(Icons.Default.NetworkCheck, null, Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(mokoString(MR.strings.quick_connect_start))
            }
            2 -> {
                Icon(Icons.Default.Delete, null)
                Text(mokoString(MR.strings.remove))
            }
            3 -> {
                Icon(Icons.Default.Download, null)
                Text(mokoString(MR.strings.manual_import))
            }
            4 -> Text(mokoString(MR.strings.cancel))
            5 -> Text(mokoString(MR.strings.select_folder))
            6 -> Text(mokoString(MR.strings.submit))
            7 -> {
                Icon(Icons.Default.Visibility, null, Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(mokoString(MR.strings.show_full_details))
            }
            8 -> Text(mokoString(MR.strings.cancel))
            9 -> Text(mokoString(MR.strings.done))
            else -> Text(mokoString(MR.strings.cancel))
        }
    }

    /**
     * item, composer and changed arrive untyped, as the three-argument function interface
     * requires. Each branch casts them, so an item of the wrong model type for the current classId
     * throws ClassCastException. The label branches ignore changed.
     */
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        // Null titles and profile names fall back to this local instead of returning null, so
        // every label branch returns a non-null String.
        val empty = ""
        when (classId.toInt()) {
            0 -> {
                val folder = item as RootFolder
                val gapComposer = composer as Composer
                // The label is computed between startReplaceGroup and endReplaceGroup so any
                // composable string lookup made while building it is recorded inside this branch's
                // group. Every start needs its matching end before returning, or the composer's
                // group stack is left unbalanced.
                gapComposer.startReplaceGroup(-242977775)
                // A null freeSpace is formatted as 0L, so the folder still shows a size, not a
                // missing value. Ids 16, 19 and 27 build the same path-and-free-space label under
                // their own group keys.
                val result = "${folder.path} (${(folder.freeSpace ?: 0L).bytesAsFileSizeString()})"
                gapComposer.endReplaceGroup()
                return result
            }
            // Branches 1–10 draw fixed button content and return Unit; the composer and the
            // flags go on to the composable body as a compiled composable lambda takes them.
            in 1..10 -> {
                @Suppress("UNCHECKED_CAST")
                (buttonContent as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
                return Unit
            }
            11 -> {
                val mode = item as ManualImportMode
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-2132427745)
                // Enum-like items such as this one carry a string resource, and mokoString
                // resolves it through the composer. That is why the lookup must run inside the
                // open group.
                val result = MokoKt.mokoString(mode.label, gapComposer)
                gapComposer.endReplaceGroup()
                return result
            }
            12 -> {
                val instance = item as Instance
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(438027859)
                // Read directly with no fallback, so the label is whatever the instance holds.
                val label = instance.label
                gapComposer.endReplaceGroup()
                return label
            }
            13 -> {
                val release = item as AlbumRelease
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-1682030607)
                // Starts from the title and appends comma-separated parts. For example, title
                // "Abbey Road", mediumCount 1, trackCount 17, country ["UK", "US"] and format "CD"
                // give "Abbey Road, 1 " then the mediums_short text, then ", 17 " and the
                // tracks_lowercase text, then ", UK, US, [CD]".
                val builder = StringBuilder(release.title ?: empty)
                // The counts are placed before the localized unit words, so each number stays next
                // to its unit in the label.
                builder.append(", ${release.mediumCount} ")
                builder.append(MokoKt.mokoString(MR.strings.mediums_short, gapComposer))
                builder.append(", ${release.trackCount} ")
                builder.append(MokoKt.mokoString(MR.strings.tracks_lowercase, gapComposer))
                // An empty country list adds nothing, not a trailing ", ". A non-empty list is
                // joined with the same separator as the other parts.
                if (release.country.isNotEmpty()) {
                    builder.append(", " + release.country.joinToString(", "))
                }
                val format = release.format
                // The format is bracketed only when present, so a null format leaves the label
                // ending at the tracks or country part.
                if (format != null) {
                    builder.append(", [$format]")
                }
                val result = builder.toString()
                gapComposer.endReplaceGroup()
                return result
            }
            14 -> {
                val type = item as ArtistMonitorType
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-1122885452)
                val result = MokoKt.mokoString(type.resource, gapComposer)
                gapComposer.endReplaceGroup()
                return result
            }
            15 -> {
                val profile = item as QualityProfile
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(777226770)
                // Ids 17, 21, 25 and the else branch repeat this profile-name label with different
                // group keys. The else branch therefore catches any classId not listed and assumes
                // the item is a QualityProfile.
                val result = profile.name ?: empty
                gapComposer.endReplaceGroup()
                return result
            }
            16 -> {
                val folder = item as RootFolder
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-1357331871)
                val result = "${folder.path} (${(folder.freeSpace ?: 0L).bytesAsFileSizeString()})"
                gapComposer.endReplaceGroup()
                return result
            }
            17 -> {
                val profile = item as QualityProfile
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(543657819)
                val result = profile.name ?: empty
                gapComposer.endReplaceGroup()
                return result
            }
            18 -> {
                val folder = item as RootFolder
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(361273178)
                // Unlike ids 0, 16, 19 and 27, this label shows only the path with no free-space
                // suffix. Id 23 does the same.
                val path = folder.path
                gapComposer.endReplaceGroup()
                return path
            }
            19 -> {
                val folder = item as RootFolder
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-547409010)
                val result = "${folder.path} (${(folder.freeSpace ?: 0L).bytesAsFileSizeString()})"
                gapComposer.endReplaceGroup()
                return result
            }
            20 -> {
                val type = item as AuthorMonitorType
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-1082344099)
                val result = MokoKt.mokoString(type.resource, gapComposer)
                gapComposer.endReplaceGroup()
                return result
            }
            21 -> {
                val profile = item as QualityProfile
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(254529535)
                val result = profile.name ?: empty
                gapComposer.endReplaceGroup()
                return result
            }
            22 -> {
                // Monitoring schemes, artist and author monitor types, special versions, media
                // statuses and series types all resolve their resource field the same way. They
                // differ only in the cast and the group key.
                val scheme = item as MonitoringScheme
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(1823080313)
                val result = MokoKt.mokoString(scheme.resource, gapComposer)
                gapComposer.endReplaceGroup()
                return result
            }
            23 -> {
                val folder = item as RootFolder
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-1025395776)
                val path = folder.path
                gapComposer.endReplaceGroup()
                return path
            }
            24 -> {
                val version = item as SpecialVersion
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-378289495)
                val result = MokoKt.mokoString(version.resource, gapComposer)
                gapComposer.endReplaceGroup()
                return result
            }
            25 -> {
                val profile = item as QualityProfile
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-775403882)
                val result = profile.name ?: empty
                gapComposer.endReplaceGroup()
                return result
            }
            26 -> {
                val status = item as MediaStatus
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(2134052619)
                val result = MokoKt.mokoString(status.resource, gapComposer)
                gapComposer.endReplaceGroup()
                return result
            }
            27 -> {
                val folder = item as RootFolder
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-1536997273)
                val result = "${folder.path} (${(folder.freeSpace ?: 0L).bytesAsFileSizeString()})"
                gapComposer.endReplaceGroup()
                return result
            }
            28 -> {
                val type = item as SeriesType
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(-704541203)
                val result = MokoKt.mokoString(type.resource, gapComposer)
                gapComposer.endReplaceGroup()
                return result
            }
            else -> {
                // Reached for any id above 28 and for negative ids, since Byte.toInt keeps the
                // sign. Any such id must therefore be given a QualityProfile.
                val profile = item as QualityProfile
                val gapComposer = composer as Composer
                gapComposer.startReplaceGroup(183897105)
                val result = profile.name ?: empty
                gapComposer.endReplaceGroup()
                return result
            }
        }
    }
}
