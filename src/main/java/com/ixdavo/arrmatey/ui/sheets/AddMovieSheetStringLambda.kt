/*
 * Renders one of a fixed set of small composable pieces, either a text label from the shared MR
 * string resources or a Material icon, chosen by a byte id. Callers go through invoke, which
 * forwards the Composer and changed flags to the content lambda so that Content runs inside the
 * caller's composition. Content branches on id: ids 0 to 28 each map to one element, and any other
 * value falls back to the quality profile label. Several ids give identical output (1, 7, 23, 26
 * and the fallback all show the quality profile label), so each id marks a call site rather than a
 * distinct label.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.browse_folder
import com.ixdavo.arrmatey.shared.folder_path
import com.ixdavo.arrmatey.shared.folder_path_placeholder
import com.ixdavo.arrmatey.shared.import_mode
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.minimum_availability
import com.ixdavo.arrmatey.shared.monitor
import com.ixdavo.arrmatey.shared.monitor_new_albums
import com.ixdavo.arrmatey.shared.monitor_new_books
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.releases
import com.ixdavo.arrmatey.shared.request
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.shared.series_type
import com.ixdavo.arrmatey.shared.service
import com.ixdavo.arrmatey.shared.tags
import com.ixdavo.arrmatey.utils.mokoString

// Shared label and icon content for the add sheets; id selects which one is shown.
class AddMovieSheetStringLambda(val id: Byte) : Function2<Composer, Int, Unit> {
    // A compiled composable lambda takes (Composer, Int): the singletons hand this class to
    // composableLambdaInstance, which calls it that way.
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Content() {
        // id is matched against Byte literals, so any value outside 0..28, including negative
        // bytes, reaches the else branch rather than failing.
        when (id) {
            0.toByte() -> {
                Text(MR.strings.instances.mokoString())
            }

            1.toByte() -> {
                Text(MR.strings.quality_profile.mokoString())
            }

            2.toByte() -> {
                Text(MR.strings.minimum_availability.mokoString())
            }

            3.toByte() -> {
                Text(MR.strings.root_folder.mokoString())
            }

            4.toByte() -> {
                Text(MR.strings.request.mokoString())
            }

            5.toByte() -> {
                Text(MR.strings.instances.mokoString())
            }

            6.toByte() -> {
                Text(MR.strings.monitor.mokoString())
            }

            7.toByte() -> {
                Text(MR.strings.quality_profile.mokoString())
            }

            8.toByte() -> {
                Text(MR.strings.series_type.mokoString())
            }

            9.toByte() -> {
                Text(MR.strings.tags.mokoString())
            }

            10.toByte() -> {
                Text(MR.strings.root_folder.mokoString())
            }

            // This is the only text branch with an explicit style, titleSmall; every other Text
            // uses whatever text style the surrounding composition provides.
            11.toByte() -> {
                Text(
                    MR.strings.instances.mokoString(),
                    style = MaterialTheme.typography.titleSmall,
                )
            }

            12.toByte() -> {
                Text(MR.strings.service.mokoString())
            }

            13.toByte() -> {
                Text(MR.strings.folder_path.mokoString())
            }

            14.toByte() -> {
                Text(MR.strings.folder_path_placeholder.mokoString())
            }

            // The folder icon takes browse_folder as its content description, so accessibility
            // services announce it as an action.
            15.toByte() -> Icon(
                imageVector = Icons.Filled.Folder,
                contentDescription = MR.strings.browse_folder.mokoString(),
            )

            16.toByte() -> Text(text = MR.strings.import_mode.mokoString())
            // A null content description makes accessibility services treat this icon as
            // decorative.
            17.toByte() -> Icon(
                imageVector = Icons.Filled.Restore,
                contentDescription = null,
            )

            // The descriptions for the arrow icons here and below are literal strings rather than
            // MR resources, so they stay the same in every locale.
            18.toByte() -> {
                Icon(
                    imageVector = Icons.Filled.ArrowUpward,
                    contentDescription = "Move Up",
                )
            }

            19.toByte() -> {
                Icon(
                    imageVector = Icons.Filled.ArrowDownward,
                    contentDescription = "Move Down",
                )
            }

            // The tint overrides the default content color with the theme's primary color; the
            // other icons keep the inherited color.
            20.toByte() -> {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = "Show Section",
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            21.toByte() -> {
                Text(MR.strings.releases.mokoString())
            }

            22.toByte() -> {
                Text(MR.strings.monitor_new_albums.mokoString())
            }

            23.toByte() -> {
                Text(MR.strings.quality_profile.mokoString())
            }

            24.toByte() -> {
                Text(MR.strings.tags.mokoString())
            }

            25.toByte() -> {
                Text(MR.strings.root_folder.mokoString())
            }

            26.toByte() -> {
                Text(MR.strings.quality_profile.mokoString())
            }

            27.toByte() -> {
                Text(MR.strings.root_folder.mokoString())
            }

            28.toByte() -> {
                Text(MR.strings.monitor_new_books.mokoString())
            }

            else -> {
                Text(MR.strings.quality_profile.mokoString())
            }
        }
    }
}
