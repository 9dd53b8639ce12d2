package com.ixdavo.arrmatey.ui.sheets

import androidx.camera.core.Logger
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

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

import io.ktor.util.CharsetKt

import org.slf4j.helpers.Util
import com.ixdavo.arrmatey.shared.title

// Shared implementation of several composable lambdas of the sheets; classId selects which one runs.
class EditPathSheetLambda8(@JvmField val classId: Byte) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Runs the composable body picked by classId. Branches 0 and 11–28 and the else branch turn
     * one list item into its display string. Branches 1–10 draw fixed button content and return
     * Unit. Each cast throws ClassCastException if a caller passes the wrong type for its classId.
     */
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        val companion: Modifier.Companion = Modifier
        val empty = ""
        // Any classId outside 0..28 falls to the else branch, which expects a QualityProfile, so
        // an unknown id fails on that cast rather than being ignored.
        when (classId.toInt()) {
            0 -> {
                val folder = item as RootFolder
                val gapComposer = composer as GapComposer
                // Every label branch wraps its work in a replace group with its own key and closes
                // it before returning. Computing the result first keeps the start and end calls
                // paired on every path, and distinct keys stop branches from sharing slot state.
                gapComposer.startReplaceGroup(-242977775)
                val result = "${folder.path} (${CharsetKt.bytesAsFileSizeString(folder.freeSpace)})"
                // The group must be closed before returning. A return placed between start and end
                // would leave the composer's group stack unbalanced.
                gapComposer.end(false)
                return result
            }
            1 -> {
                // In branches 1–10 the changed argument must be a non-null Int. A null or boxed
                // non-Int value fails the cast before any drawing.
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                // The body is skipped only when the composer allows it. Bits 0 and 4 of the flags
                // are checked: if exactly bit 4 of the two is set (0x11 masks to 16), nothing the
                // body depends on is flagged, so the composer may skip. Any other combination
                // forces the body to run.
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The 18-unit icon and the 8-unit spacer keep the icon and text in this row
                    // spaced the same as in branch 7.
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getNetworkCheck(), null, SizeKt.size_3ABfNKs(companion, 18.0f),
                        0L, gapComposer, 432, 8)
                    OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.quick_connect_start, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    // The skip path must still advance past this group's slots. Returning without
                    // this call would misalign every group that follows.
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getDelete(), null, null, 0L, gapComposer, 48, 12)
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.remove, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconKt.Icon_ww6aTOc_2(Util.getDownload(), null, null, 0L, gapComposer, 48, 12)
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.manual_import, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Branches 4, 8 and 10 draw the same cancel text but keep separate ids.
                    // Merging them would change which classId a call site has to pass.
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.cancel, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.select_folder, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.submit, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconKt.Icon_ww6aTOc_2(Logger.getVisibility(), null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L,
                        gapComposer, 432, 8)
                    OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.show_full_details, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.cancel, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.done, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val flags = changed as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(MR.strings.cancel, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        gapComposer, 0, 0, 262142)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val mode = item as ManualImportMode
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-2132427745)
                // The label comes from the mode's string resource, so it follows the current
                // locale instead of the enum name.
                val result = MokoKt.mokoString(mode.label, gapComposer)
                gapComposer.end(false)
                return result
            }
            12 -> {
                val instance = item as Instance
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(438027859)
                val label = instance.label
                gapComposer.end(false)
                return label
            }
            13 -> {
                val release = item as AlbumRelease
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-1682030607)
                // The label is built in this order: title, medium count, track count, countries,
                // then format. For example, title "Live", 2 mediums, 24 tracks, countries ["US",
                // "GB"] and format "CD" give "Live, 2 <mediums_short>, 24 <tracks_lowercase>, US,
                // GB, [CD]". A null title leaves the label starting with ", 2 ...".
                val builder = StringBuilder(release.title ?: empty)
                builder.append(", ${release.mediumCount} ")
                builder.append(MokoKt.mokoString(MR.strings.mediums_short, gapComposer))
                builder.append(", ${release.trackCount} ")
                builder.append(MokoKt.mokoString(MR.strings.tracks_lowercase, gapComposer))
                // An empty country list adds nothing, so no stray ", " appears. Several countries
                // are joined as "US, GB".
                if (release.country.isNotEmpty()) {
                    builder.append(", " + release.country.joinToString(", "))
                }
                val format = release.format
                // A null format leaves out the bracketed part entirely rather than printing
                // "[null]".
                if (format != null) {
                    builder.append(", [$format]")
                }
                val result = builder.toString()
                gapComposer.end(false)
                return result
            }
            14 -> {
                val type = item as ArtistMonitorType
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-1122885452)
                val result = MokoKt.mokoString(type.resource, gapComposer)
                gapComposer.end(false)
                return result
            }
            15 -> {
                val profile = item as QualityProfile
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(777226770)
                // A profile with a null name shows as an empty string, so the list keeps an entry
                // for it rather than failing.
                val result = profile.name ?: empty
                gapComposer.end(false)
                return result
            }
            16 -> {
                val folder = item as RootFolder
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-1357331871)
                // The folder label is the path followed by its free space in parentheses,
                // formatted by bytesAsFileSizeString. Branches 0, 16, 19 and 27 build the same
                // text, while 18 and 23 show the path alone.
                val result = "${folder.path} (${CharsetKt.bytesAsFileSizeString(folder.freeSpace)})"
                gapComposer.end(false)
                return result
            }
            17 -> {
                val profile = item as QualityProfile
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(543657819)
                val result = profile.name ?: empty
                gapComposer.end(false)
                return result
            }
            18 -> {
                val folder = item as RootFolder
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(361273178)
                // Only the path is shown here, without the free-space suffix used by the other
                // RootFolder branches.
                val path = folder.path
                gapComposer.end(false)
                return path
            }
            19 -> {
                val folder = item as RootFolder
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-547409010)
                val result = "${folder.path} (${CharsetKt.bytesAsFileSizeString(folder.freeSpace)})"
                gapComposer.end(false)
                return result
            }
            20 -> {
                val type = item as AuthorMonitorType
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-1082344099)
                val result = MokoKt.mokoString(type.resource, gapComposer)
                gapComposer.end(false)
                return result
            }
            21 -> {
                val profile = item as QualityProfile
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(254529535)
                val result = profile.name ?: empty
                gapComposer.end(false)
                return result
            }
            22 -> {
                val scheme = item as MonitoringScheme
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(1823080313)
                val result = MokoKt.mokoString(scheme.resource, gapComposer)
                gapComposer.end(false)
                return result
            }
            23 -> {
                val folder = item as RootFolder
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-1025395776)
                val path = folder.path
                gapComposer.end(false)
                return path
            }
            24 -> {
                val version = item as SpecialVersion
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-378289495)
                val result = MokoKt.mokoString(version.resource, gapComposer)
                gapComposer.end(false)
                return result
            }
            25 -> {
                val profile = item as QualityProfile
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-775403882)
                val result = profile.name ?: empty
                gapComposer.end(false)
                return result
            }
            26 -> {
                val status = item as MediaStatus
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(2134052619)
                val result = MokoKt.mokoString(status.resource, gapComposer)
                gapComposer.end(false)
                return result
            }
            27 -> {
                val folder = item as RootFolder
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-1536997273)
                val result = "${folder.path} (${CharsetKt.bytesAsFileSizeString(folder.freeSpace)})"
                gapComposer.end(false)
                return result
            }
            28 -> {
                val type = item as SeriesType
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-704541203)
                val result = MokoKt.mokoString(type.resource, gapComposer)
                gapComposer.end(false)
                return result
            }
            else -> {
                // The else branch handles every classId not listed above, not only 29. It
                // therefore behaves like the other QualityProfile branches, with null names shown
                // as an empty string.
                val profile = item as QualityProfile
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(183897105)
                val result = profile.name ?: empty
                gapComposer.end(false)
                return result
            }
        }
    }
}
