/*
 * Renders one small UI piece chosen by an integer id: a localized text, an icon, or the navigation
 * drawer button. Text comes from MR string resources through mokoString during composition, and
 * tints read the current MaterialTheme colors, so output follows locale and theme. Several ids
 * render identical content, and any unmatched id falls to the last branch.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.confirm
import com.ixdavo.arrmatey.shared.customize_shortcuts
import com.ixdavo.arrmatey.shared.edit_instance
import com.ixdavo.arrmatey.shared.grab_release_title
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.requests
import com.ixdavo.arrmatey.shared.settings
import com.ixdavo.arrmatey.shared.share_crash_log
import com.ixdavo.arrmatey.shared.share_crash_log_message
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButton
import com.ixdavo.arrmatey.utils.mokoString

// Shared slot content for the screens, selected by id.
@Composable
fun RequestsScreenComposable(id: Int) {
    // Ids are not grouped by kind; for example, 4, 7, 13 and 15 all draw the same back arrow, so
    // editing one branch leaves its twins unchanged.
    when (id) {
        0 -> Text(text = mokoString(MR.strings.requests))
        // Differs from ids 5 and 8 only by the error tint; a null description gives the icon no
        // spoken label.
        1 -> Icon(imageVector = Icons.Default.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error)
        2 -> Text(text = mokoString(MR.strings.confirm))
        3 -> Text(text = mokoString(MR.strings.edit_instance))
        // The auto-mirrored arrow flips direction in right-to-left layouts.
        4 -> Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = mokoString(MR.strings.back))
        5 -> Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        6 -> Text(text = mokoString(MR.strings.confirm))
        7 -> Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = mokoString(MR.strings.back))
        8 -> Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        9 -> Text(text = mokoString(MR.strings.grab_release_title))
        // Empty slot: renders nothing.
        10 -> {}
        11 -> Text(text = mokoString(MR.strings.all))
        // The only text slot that sets its own style: bold is applied on top of titleLarge,
        // overriding that style's weight.
        12 -> Text(
            text = mokoString(MR.strings.history),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        13 -> Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = mokoString(MR.strings.back))
        14 -> Text(text = mokoString(MR.strings.grab_release_title))
        15 -> Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = mokoString(MR.strings.back))
        16 -> Text(text = mokoString(MR.strings.settings))
        // Ids 17, 18, 19 and 24 all render this unlabeled chevron.
        17 -> Icon(imageVector = Icons.Default.ChevronRight, contentDescription = null)
        18 -> Icon(imageVector = Icons.Default.ChevronRight, contentDescription = null)
        19 -> Icon(imageVector = Icons.Default.ChevronRight, contentDescription = null)
        20 -> Text(text = mokoString(MR.strings.share_crash_log))
        21 -> Text(text = mokoString(MR.strings.share_crash_log_message))
        // The only slot that delegates to another composable instead of drawing text or an icon.
        22 -> NavigationDrawerButton()
        23 -> Icon(imageVector = Icons.Default.Close, contentDescription = null)
        24 -> Icon(imageVector = Icons.Default.ChevronRight, contentDescription = null)
        25 -> Text(text = mokoString(MR.strings.customize_shortcuts))
        // Descriptions for ids 26 to 28 and the fallback are fixed English literals, not MR
        // strings, so they do not change with locale.
        26 -> Icon(imageVector = Icons.Default.ArrowUpward, contentDescription = "Move Up")
        27 -> Icon(imageVector = Icons.Default.ArrowDownward, contentDescription = "Move Down")
        // Remove uses the error tint while the fallback Add uses the primary tint; because else
        // catches every other id, 29 or -1 shows the Enable Shortcut icon.
        28 -> Icon(imageVector = Icons.Default.Remove, contentDescription = "Disable Shortcut", tint = MaterialTheme.colorScheme.error)
        else -> Icon(imageVector = Icons.Default.Add, contentDescription = "Enable Shortcut", tint = MaterialTheme.colorScheme.primary)
    }
}
