package com.ixdavo.arrmatey.ui.components.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PublishedWithChanges
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.bazarr_delete_subtitle
import com.ixdavo.arrmatey.shared.bazarr_download_subtitle
import com.ixdavo.arrmatey.shared.bug_report
import com.ixdavo.arrmatey.shared.changelog
import com.ixdavo.arrmatey.shared.donate
import com.ixdavo.arrmatey.shared.feature_request
import com.ixdavo.arrmatey.shared.github
import com.ixdavo.arrmatey.shared.libraries
import com.ixdavo.arrmatey.shared.watched
import com.ixdavo.arrmatey.utils.mokoString

import dev.icerock.moko.resources.compose.painterResource

/**
 * Shared composable bodies; [classId] selects which one [invoke] runs.
 */
class NavigationDrawerButtonLambda1(val classId: Byte) : Function2<Any?, Any?, Any?> {

    // The argument is ignored; this always selects the first body.
    constructor(unused: Int) : this(0.toByte())

    // A compiled composable lambda takes (Composer, Int): the singletons hand this class to
    // ComposableLambdaImpl, which calls it that way.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * p1 must be the Composer in every branch that composes. p2 must be a non-null Int of
     * changed flags in every branch except 14 and 15, which never read it; elsewhere a null or
     * non-Int p2 fails the cast before anything is emitted. Composing branches return Unit, while
     * 14 and 15 return the transform.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId.toInt()) {
        // Branches 14 and 15 ignore both arguments and return the transform itself, not
        // Unit.
        14, 15 -> popSlideTransform()
        else -> (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
    }

    @Composable
    private fun Content() {
        // classId is a Byte, so 29 up to 127 and every negative value reach the else branch and
        // draw the schedule icon.
        when (classId.toInt()) {
            0 -> NavigationDrawerButton()
            1 -> Icon(Icons.Filled.Search, null)
            // This body emits nothing.
            2 -> {}
            // No content description, so the arrow carries no label of its own; branch 12
            // draws the same arrow with the localized back label.
            3 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            4 -> Icon(Icons.Filled.Close, null)
            // The tint is read from the colour scheme during composition, so a theme change
            // recomposes this icon with the new primary color. The description is the
            // localized download-subtitle string.
            5 -> Icon(Icons.Filled.Download, mokoString(MR.strings.bazarr_download_subtitle), tint = MaterialTheme.colorScheme.primary)
            // Same shape as branch 5, but tinted with the scheme's error color and
            // labelled with the delete-subtitle string.
            6 -> Icon(Icons.Filled.Delete, mokoString(MR.strings.bazarr_delete_subtitle), tint = MaterialTheme.colorScheme.error)
            // Draws the same undescribed close icon as branch 4.
            7 -> Icon(Icons.Filled.Close, null)
            // Branches 8 and 9 draw the same 16 dp check icon.
            8 -> Icon(Icons.Filled.Check, null, Modifier.size(16.dp))
            9 -> Icon(Icons.Filled.Check, null, Modifier.size(16.dp))
            // Centered box holding the "watched" check icon. A fixed packed ARGB tint rather than
            // a scheme color, so unlike branches 5 and 6 this icon does not follow the theme.
            // The box wraps its child, giving 16 + 2 × 4 = 24 dp across.
            10 -> Box(Modifier.padding(4.dp), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.CheckCircle, mokoString(MR.strings.watched), Modifier.size(16.dp), Color(4283486845L))
            }
            // Same Box layout as branch 10, with 3 dp padding and a 12 dp icon:
            // 12 + 2 × 3 = 18 dp across, smaller than branch 10's 24 dp.
            11 -> Box(Modifier.padding(3.dp), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.CheckCircle, mokoString(MR.strings.watched), Modifier.size(12.dp), Color(4283486845L))
            }
            // Unlike branch 3, this arrow is labelled with the localized back string.
            12 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, mokoString(MR.strings.back))
            13 -> Icon(Icons.Filled.Menu, null)
            // Only the localized text is supplied; every other Text parameter keeps its
            // default.
            16 -> Text(mokoString(MR.strings.changelog))
            17 -> Text(mokoString(MR.strings.github))
            // Draws a painter from an image resource instead of an ImageVector, sized to
            // 18 dp.
            18 -> Icon(painterResource(MR.images.github), null, Modifier.size(18.dp))
            19 -> Text(mokoString(MR.strings.libraries))
            20 -> Icon(Icons.Filled.Code, null, Modifier.size(18.dp))
            21 -> Icon(Icons.Filled.PublishedWithChanges, null, Modifier.size(18.dp))
            22 -> Text(mokoString(MR.strings.bug_report))
            23 -> Icon(Icons.Filled.BugReport, null, Modifier.size(18.dp))
            24 -> Text(mokoString(MR.strings.feature_request))
            25 -> Icon(Icons.Filled.NewReleases, null, Modifier.size(18.dp))
            26 -> Text(mokoString(MR.strings.donate))
            27 -> Icon(Icons.Filled.FavoriteBorder, null, Modifier.size(18.dp))
            // Size is taken from AssistChipDefaults.IconSize, so it matches the chip icon
            // slot rather than a fixed dp.
            28 -> Icon(Icons.Filled.PlayArrow, null, Modifier.size(AssistChipDefaults.IconSize))
            // Default for every classId not matched above, drawn at the same chip icon
            // size as branch 28.
            else -> Icon(Icons.Filled.Schedule, null, Modifier.size(AssistChipDefaults.IconSize))
        }
    }
}
