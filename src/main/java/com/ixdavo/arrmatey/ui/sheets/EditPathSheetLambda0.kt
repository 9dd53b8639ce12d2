/*
 * Renders one small piece of edit-sheet content, either a localized Text label or an Icon, chosen
 * by the byte passed at construction. Calling invoke with a Composer and a changed bitmask
 * forwards both to a composable lambda wrapping Content, which switches on that byte. Labels come
 * from mokoString lookups into MR.strings. Case 27 draws an ImageVector that is built once and
 * kept in a file-level variable shared by every instance; apart from classId, no other state is
 * held.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.none
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.request
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.shared.tags
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.available_endpoints
import com.ixdavo.arrmatey.shared.discovered_plex_servers
import com.ixdavo.arrmatey.shared.minimum_availability
import com.ixdavo.arrmatey.shared.monitor_new_issues
import com.ixdavo.arrmatey.shared.monitor_volume
import com.ixdavo.arrmatey.shared.monitoring_scheme
import com.ixdavo.arrmatey.shared.select_all
import com.ixdavo.arrmatey.shared.selected_path
import com.ixdavo.arrmatey.shared.series_type
import com.ixdavo.arrmatey.shared.special_version
import com.ixdavo.arrmatey.shared.volume_folder

// Cached "Filled.Computer" vector, built on first use.
private var computerIcon: ImageVector? = null

/**
 * Shared composable content (labels and icons) of the edit sheets; [classId] picks which one is shown.
 */
class EditPathSheetLambda0(private val classId: Byte) : Function2<Composer, Int, Unit> {
    // A compiled composable lambda takes (Composer, Int): the singletons hand this class to
    // composableLambdaInstance, which calls it that way.
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Emits one Text or Icon per call. Which one depends only on classId, while the strings,
     * colors and typography read during composition decide how it looks.
     */
    @Composable
    private fun Content() {
        // classId is a Byte widened to Int. Values 0 through 28 have branches, and any other
        // value, including negative bytes such as -1, falls to else and shows the root folder
        // label.
        when (classId.toInt()) {
            // Ids 0, 2, 6, 12 and 16 all show the same root folder label as else. Likewise, tags
            // appears for 1, 11 and 15, and quality profile appears for 9, 14 and 28.
            0 -> Text(text = mokoString(MR.strings.root_folder))
            1 -> Text(text = mokoString(MR.strings.tags))
            2 -> Text(text = mokoString(MR.strings.root_folder))
            3 -> Text(text = mokoString(MR.strings.monitor_volume))
            4 -> Text(text = mokoString(MR.strings.monitor_new_issues))
            5 -> Text(text = mokoString(MR.strings.monitoring_scheme))
            6 -> Text(text = mokoString(MR.strings.root_folder))
            7 -> Text(text = mokoString(MR.strings.volume_folder))
            8 -> Text(text = mokoString(MR.strings.special_version))
            9 -> Text(text = mokoString(MR.strings.quality_profile))
            10 -> Text(text = mokoString(MR.strings.minimum_availability))
            11 -> Text(text = mokoString(MR.strings.tags))
            12 -> Text(text = mokoString(MR.strings.root_folder))
            13 -> Text(text = mokoString(MR.strings.series_type))
            14 -> Text(text = mokoString(MR.strings.quality_profile))
            15 -> Text(text = mokoString(MR.strings.tags))
            16 -> Text(text = mokoString(MR.strings.root_folder))
            // Ids 17 and 18 are icon-only, so the localized select-all and none strings go into
            // contentDescription for accessibility rather than being shown as visible text.
            17 -> {
                Icon(
                    imageVector = Icons.Default.SelectAll,
                    contentDescription = mokoString(MR.strings.select_all)
                )
            }
            18 -> {
                Icon(
                    imageVector = Icons.Default.Deselect,
                    contentDescription = mokoString(MR.strings.none)
                )
            }
            // Ids 19 and 21 draw the same 16 dp Close icon with the onErrorContainer tint,
            // differing only in argument order. The tint is read from the current MaterialTheme
            // color scheme, so it follows theme changes.
            19 -> {
                Icon(imageVector = Icons.Default.Close, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onErrorContainer)
            }
            // Sized to AssistChipDefaults.IconSize to match the standard assist chip icon; with a
            // null contentDescription the icon is decorative.
            20 -> {
                Icon(imageVector = Icons.Default.VideoLibrary, modifier = Modifier.size(AssistChipDefaults.IconSize), contentDescription = null)
            }
            21 -> {
                Icon(imageVector = Icons.Default.Close, modifier = Modifier.size(16.dp),  contentDescription = null, tint = MaterialTheme.colorScheme.onErrorContainer)
            }
            22 -> Text(text = mokoString(MR.strings.request))
            // Unlike ids 19 and 21, this Close icon keeps the default Icon size and tint.
            23 -> {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
            // Ids 24 and 25 are headings that use the titleSmall style with the weight overridden
            // to SemiBold.
            24 -> {
                Text(
                    text = mokoString(MR.strings.discovered_plex_servers),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            25 -> {
                Text(
                    text = mokoString(MR.strings.available_endpoints),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            26 -> Text(text = mokoString(MR.strings.selected_path))
            27 -> {
                // Reads the file-level cache. The first composition of id 27 builds the vector,
                // and later compositions from any instance reuse it.
                var vector = computerIcon
                if (vector == null) {
                    // The nodes form two closed subpaths, each ended by close() before the next
                    // moveTo, inside a 24 by 24 unit space.
                    val pathData = PathBuilder().apply {
                        moveTo(20.0f, 18.0f)
                        curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
                        lineTo(22.0f, 6.0f)
                        curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        horizontalLineTo(4.0f)
                        curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        verticalLineToRelative(10.0f)
                        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        horizontalLineTo(0.0f)
                        verticalLineToRelative(2.0f)
                        horizontalLineToRelative(24.0f)
                        verticalLineToRelative(-2.0f)
                        horizontalLineToRelative(-4.0f)
                        close()
                        moveTo(4.0f, 6.0f)
                        horizontalLineToRelative(16.0f)
                        verticalLineToRelative(10.0f)
                        horizontalLineTo(4.0f)
                        verticalLineTo(6.0f)
                        close()
                    }.nodes
                    // The 24 dp default size equals the 24-unit viewport, so one path unit maps to
                    // one dp. The black fill is recolored by Icon's tint when drawn.
                    vector = ImageVector.Builder(
                        name = "Filled.Computer",
                        defaultWidth = 24.0.dp,
                        defaultHeight = 24.0.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).addPath(
                        pathData = pathData,
                        fill = SolidColor(Color.Black),
                        fillAlpha = 1.0f
                    ).build()
                    // Stored so that later compositions skip the PathBuilder and
                    // ImageVector.Builder work.
                    computerIcon = vector
                }
                Icon(imageVector = vector, contentDescription = null)
            }
            // Id 28 repeats the quality profile label also used by ids 9 and 14.
            28 -> Text(text = mokoString(MR.strings.quality_profile))
            else -> Text(text = mokoString(MR.strings.root_folder))
        }
    }
}
