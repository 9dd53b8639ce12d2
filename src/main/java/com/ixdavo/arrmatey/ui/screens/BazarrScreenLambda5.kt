/*
 * Supplies the icons and text labels used on the Bazarr screen, each as a composable function of
 * (Composer, Int) picked by a fixed byte id. invoke casts the stored @Composable content lambda to
 * that two-argument shape and forwards the composer and changed flags to it. The when block then
 * draws the one slot named by id. Labels come from shared string resources through mokoString. The
 * only state is the id, which is fixed at construction.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.copy_link
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.developer_settings
import com.ixdavo.arrmatey.shared.http_logging_level
import com.ixdavo.arrmatey.shared.open_in_browser
import com.ixdavo.arrmatey.shared.refresh
import com.ixdavo.arrmatey.shared.reorganize_hide_sections
import com.ixdavo.arrmatey.shared.replace_url_with_current
import com.ixdavo.arrmatey.shared.retry
import com.ixdavo.arrmatey.shared.search
import com.ixdavo.arrmatey.shared.share
import com.ixdavo.arrmatey.shared.view_web_gui
import com.ixdavo.arrmatey.utils.mokoString

/** Icon and label slots of the Bazarr screen; [id] selects which one is drawn. */
class BazarrScreenLambda(val id: Byte) : Function2<Composer, Int, Unit> {

    // A compiled composable lambda takes (Composer, Int): the singletons hand this class to
    // ComposableLambdaImpl, which calls it that way.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * The lambda is built once per instance, but the when block runs again on every recomposition.
     * So string lookups and theme reads stay current with the locale and the theme.
     */
    private val content: @Composable () -> Unit = {
        when (id.toInt()) {
            // Id 0 emits nothing, so that slot stays empty.
            0 -> Unit
            // Icons with a null description, such as ids 2 and 3, are decorative and skipped by
            // accessibility services. Ids 1 and 17 carry the spoken back label.
            1 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, mokoString(MR.strings.back))
            2 -> Icon(Icons.Filled.Delete, null)
            3 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            // For ids 4 to 9 and 12 to 15, each even id is a text label and the next odd id is the
            // icon for the same action. For example, 6 is the copy-link text and 7 is the
            // ContentCopy icon.
            4 -> Text(mokoString(MR.strings.open_in_browser))
            5 -> Icon(Icons.Filled.OpenInBrowser, null)
            6 -> Text(mokoString(MR.strings.copy_link))
            7 -> Icon(Icons.Filled.ContentCopy, null)
            8 -> Text(mokoString(MR.strings.replace_url_with_current))
            9 -> Icon(Icons.Filled.Link, null)
            10 -> Icon(Icons.AutoMirrored.Filled.ArrowForward, null)
            11 -> Icon(Icons.Filled.MoreVert, null)
            12 -> Text(mokoString(MR.strings.refresh))
            13 -> Icon(Icons.Filled.Refresh, null)
            14 -> Text(mokoString(MR.strings.share))
            15 -> Icon(Icons.Filled.Share, null)
            16 -> Text(mokoString(MR.strings.developer_settings))
            17 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, mokoString(MR.strings.back))
            18 -> Text(mokoString(MR.strings.http_logging_level))
            // Ids 19 and 20 draw the same 20 dp Refresh icon, tinted with the theme's primary
            // color and announced as retry.
            19 -> {
                val refresh = Icons.Filled.Refresh
                val retryText = mokoString(MR.strings.retry)
                val primary = MaterialTheme.colorScheme.primary
                Icon(refresh, retryText, Modifier.size(20.dp), primary)
            }
            20 -> {
                val refresh = Icons.Filled.Refresh
                val retryText = mokoString(MR.strings.retry)
                val primary = MaterialTheme.colorScheme.primary
                Icon(refresh, retryText, Modifier.size(20.dp), primary)
            }
            // Ids 21 and 24 are the same labelled search icon.
            21 -> Icon(Icons.Filled.Search, mokoString(MR.strings.search))
            22 -> Icon(Icons.Filled.MoreVert, null)
            23 -> Text(mokoString(MR.strings.reorganize_hide_sections))
            24 -> Icon(Icons.Filled.Search, mokoString(MR.strings.search))
            25 -> Icon(Icons.Filled.Edit, null)
            26 -> Icon(Icons.Filled.MoreVert, null)
            // Id 27 is the web GUI label and id 28 is its Language icon.
            27 -> Text(mokoString(MR.strings.view_web_gui))
            28 -> Icon(Icons.Filled.Language, null)
            else -> Text(mokoString(MR.strings.delete))
        }
    }
}
