/*
 * Defines ready-made composable lambdas that sheets and dialogs pass as labels or slot content, so
 * each screen reuses one instance instead of building its own block. The label lambdas turn model
 * values (booleans, enums with a `resource`, instances, root folders, quality profiles) into
 * display strings. The receiver-typed lambdas (RowScope, ColumnScope, LazyItemScope,
 * AnimatedVisibilityScope) fill button contents, list headers, notices and a card.
 * AddComicSheetLambda is a function object with the raw `(Composer, Int) -> Unit` shape, whose
 * `classId` byte picks one of many small pieces of UI; `mediaServerCard` builds one and invokes it
 * with the current composer. No state is shared, and every lambda reads theme and strings when it
 * runs, so each must be called during composition.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.configure_audiobooks
import com.ixdavo.arrmatey.shared.configure_ebooks
import com.ixdavo.arrmatey.shared.connection_success
import com.ixdavo.arrmatey.shared.copy_sign_in_link
import com.ixdavo.arrmatey.shared.navigation_items_hidden
import com.ixdavo.arrmatey.shared.navigation_items_visible
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.open_page_again
import com.ixdavo.arrmatey.shared.remove_audiobooks
import com.ixdavo.arrmatey.shared.remove_ebooks
import com.ixdavo.arrmatey.shared.saving_will_add_audiobook_support
import com.ixdavo.arrmatey.shared.saving_will_add_ebook_support
import com.ixdavo.arrmatey.shared.sign_in_with_plex
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import androidx.compose.runtime.Composer
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.integrations
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.request
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.ui.screens.tracearr.DetailHeaderRow
import com.ixdavo.arrmatey.shared.acknowledged
import com.ixdavo.arrmatey.shared.monitor
import com.ixdavo.arrmatey.shared.monitor_new_albums
import com.ixdavo.arrmatey.shared.monitor_new_issues
import com.ixdavo.arrmatey.shared.monitor_volume
import com.ixdavo.arrmatey.shared.monitoring_scheme
import com.ixdavo.arrmatey.shared.reset
import com.ixdavo.arrmatey.shared.services
import com.ixdavo.arrmatey.shared.special_version
import com.ixdavo.arrmatey.shared.user_interface
import com.ixdavo.arrmatey.shared.volume_folder
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.Restore

internal val yesNoLabel: @Composable (Boolean) -> String = { value ->
    mokoString(if (value) MR.strings.yes else MR.strings.no)
}

/**
 * Each scheme carries its own string resource in `resource`, so adding a value needs no change
 * here.
 */
internal val monitoringSchemeLabel: @Composable (MonitoringScheme) -> String = { scheme ->
    mokoString(scheme.resource)
}

/**
 * Same pattern as the scheme label: the string comes from the value's own `resource`.
 */
internal val specialVersionLabel: @Composable (SpecialVersion) -> String = { version ->
    mokoString(version.resource)
}

/**
 * Shows the instance's `label` as stored, with no localization.
 */
internal val instanceLabel: @Composable (Instance) -> String = { instance ->
    instance.label
}

// Folder path followed by its free space, e.g. "/data (1.2 GB)"
internal val rootFolderLabel: @Composable (RootFolder) -> String = { folder ->
    "${folder.path} (${(folder.freeSpace ?: 0L).bytesAsFileSizeString()})"
}

/**
 * A profile with a null name yields an empty label rather than failing.
 */
internal val qualityProfileLabel: @Composable (QualityProfile) -> String = { profile ->
    profile.name ?: ""
}

/**
 * The status text comes from the status value's own `resource`.
 */
internal val mediaStatusLabel: @Composable (MediaStatus) -> String = { status ->
    mokoString(status.resource)
}

/**
 * Same output as `instanceLabel`, kept as its own value for the series pickers.
 */
internal val seriesInstanceLabel: @Composable (Instance) -> String = { instance ->
    instance.label
}

/**
 * Same format as `rootFolderLabel`; a null `freeSpace` is formatted as 0 bytes, so the suffix is
 * always present.
 */
internal val seriesRootFolderLabel: @Composable (RootFolder) -> String = { folder ->
    "${folder.path} (${(folder.freeSpace ?: 0L).bytesAsFileSizeString()})"
}

/**
 * The monitor type's text comes from its own `resource`.
 */
internal val seriesMonitorTypeLabel: @Composable (SeriesMonitorType) -> String = { type ->
    mokoString(type.resource)
}

/**
 * A null profile name becomes an empty label, as in `qualityProfileLabel`.
 */
internal val seriesQualityProfileLabel: @Composable (QualityProfile) -> String = { profile ->
    profile.name ?: ""
}

/**
 * The series type's text comes from its own `resource`.
 */
internal val seriesTypeLabel: @Composable (SeriesType) -> String = { type ->
    mokoString(type.resource)
}

/**
 * Returns the instance `label` unchanged, like the other instance labels.
 */
internal val instancePickerLabel: @Composable (Instance) -> String = { instance ->
    instance.label
}

/**
 * RowScope receiver lets it be passed straight as button content.
 */
internal val cancelText: @Composable RowScope.() -> Unit = {
    Text(text = mokoString(MR.strings.cancel))
}

/**
 * LazyItemScope receiver means it is meant as a lazy list item; the primary colour sets it apart
 * from the hidden-items header.
 */
internal val visibleItemsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(text = mokoString(MR.strings.navigation_items_visible), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
}

/**
 * The 8dp spacer separates this header from the visible items above it, and the secondary colour
 * distinguishes the two groups.
 */
internal val hiddenItemsHeader: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = mokoString(MR.strings.navigation_items_hidden), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleMedium)
}

/**
 * The icon has no content description because the text beside it already labels the button for
 * accessibility; the 8dp spacer keeps icon and text apart.
 */
internal val configureAudiobooksButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Add, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.configure_audiobooks))
}

/**
 * ColumnScope receiver lets it sit inside a column-shaped container; the row centres an info icon
 * and the message with a 10dp gap.
 */
internal val audiobookSupportNotice: @Composable ColumnScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        // Primary tint marks the icon as informational against the container.
        Icon(imageVector = Icons.Default.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        // onPrimaryContainer colour assumes the notice is drawn on a primaryContainer surface.
        Text(text = mokoString(MR.strings.saving_will_add_audiobook_support), color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Delete icon plus text; the icon is decorative, so the text alone names the action.
 */
internal val removeAudiobooksButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.remove_audiobooks))
}

/**
 * Mirrors the audiobook configure button, with the ebook string.
 */
internal val configureEbooksButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Add, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.configure_ebooks))
}

/**
 * Same layout as `audiobookSupportNotice`, with the ebook message.
 */
internal val ebookSupportNotice: @Composable ColumnScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = Icons.Default.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(text = mokoString(MR.strings.saving_will_add_ebook_support), color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Mirrors the audiobook remove button, with the ebook string.
 */
internal val removeEbooksButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.remove_ebooks))
}

/**
 * Same content as `cancelText`, kept as a separate value for the book configuration dialog.
 */
internal val bookConfigCancelText: @Composable RowScope.() -> Unit = {
    Text(text = mokoString(MR.strings.cancel))
}

/**
 * Padded row with a 20dp check icon and medium-weight text confirming the connection.
 */
internal val connectionSuccessContent: @Composable ColumnScope.() -> Unit = {
    Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(20.dp))
        Text(text = mokoString(MR.strings.connection_success), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * AnimatedVisibilityScope receiver means it is passed as the content of an AnimatedVisibility
 * block.
 */
internal val mediaServerCard: @Composable AnimatedVisibilityScope.() -> Unit = {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        content = { AddComicSheetLambda(23.toByte()).invoke(currentComposer, 0) }
    )
}

/**
 * 16dp icon and 8dp gap keep this button compact.
 */
internal val openPageAgainButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.open_page_again))
}

/**
 * Text is limited to one line so the label cannot wrap; the gap here is 6dp rather than 8dp.
 */
internal val copySignInLinkButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Link, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(6.dp))
    Text(text = mokoString(MR.strings.copy_sign_in_link), maxLines = 1)
}

/**
 * One-line limit keeps this cancel label from wrapping beside the sign-in buttons.
 */
internal val plexSignInCancelText: @Composable RowScope.() -> Unit = {
    Text(text = mokoString(MR.strings.cancel), maxLines = 1)
}

/**
 * An 18dp mirrored login icon, which flips for right-to-left layouts, precedes the sign-in text.
 */
internal val signInWithPlexButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.Login, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.sign_in_with_plex))
}

/**
 * Plain cancel text for dialog buttons, identical to `cancelText`.
 */
internal val dialogCancelText: @Composable RowScope.() -> Unit = {
    Text(text = mokoString(MR.strings.cancel))
}

/**
 * Shared composable content; [classId] selects which piece of UI is drawn.
 */
class AddComicSheetLambda(@JvmField val classId: Byte) : (Composer, Int) -> Unit {

    // Always selects the DetailHeaderRow content, whatever is passed.
    constructor(changed: Int) : this(13.toByte())

    /**
     * Takes the caller's composer and change flags directly, so it can be invoked from ordinary
     * composable code, as `mediaServerCard` does with id 23 and flags 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The lambda captures `classId`, so the `when` is evaluated again on every composition,
        // yet always picks the same branch for a given instance.
        val content: @Composable () -> Unit = {
            when (classId.toInt()) {
                // Ids 0, 14, 19 and 22 all draw the same instances text, so for example both
                // `AddComicSheetLambda(0)` and `AddComicSheetLambda(19.toByte())` render
                // identically.
                0 -> Text(mokoString(MR.strings.instances))
                // Ids 1, 2 and 4 draw 12dp-padded icons tinted onPrimaryContainer, which fits them
                // for primaryContainer surfaces.
                1 -> Icon(
                    Icons.Default.QrCode,
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
                2 -> Icon(
                    Icons.Default.Restore,
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
                // Section title text, drawn unstyled so the caller's text style applies.
                3 -> Text(mokoString(MR.strings.integrations))
                4 -> Icon(
                    Icons.Default.QrCodeScanner,
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
                5 -> Text(mokoString(MR.strings.services))
                // Ids 6 through 9 each draw the same 24dp chevron.
                6 -> Icon(Icons.Default.ChevronRight, contentDescription = null, modifier = Modifier.size(24.dp))
                7 -> Icon(Icons.Default.ChevronRight, contentDescription = null, modifier = Modifier.size(24.dp))
                8 -> Icon(Icons.Default.ChevronRight, contentDescription = null, modifier = Modifier.size(24.dp))
                9 -> Icon(Icons.Default.ChevronRight, contentDescription = null, modifier = Modifier.size(24.dp))
                // Plain section title text, like ids 3 and 5.
                10 -> Text(mokoString(MR.strings.user_interface))
                // This icon carries a content description because no text accompanies it, so
                // accessibility services still announce the action.
                11 -> Icon(Icons.Default.RestartAlt, contentDescription = mokoString(MR.strings.reset))
                // Id 12 is a small chip: a 12dp primary check icon and bold small label with 4dp
                // spacing and padding.
                12 -> Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        mokoString(MR.strings.acknowledged),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // Id 13 delegates to DetailHeaderRow, which is also what the Int constructor
                // always selects.
                13 -> DetailHeaderRow()
                14 -> Text(mokoString(MR.strings.instances))
                15 -> Text(mokoString(MR.strings.monitor))
                16 -> Text(mokoString(MR.strings.monitor_new_albums))
                17 -> Text(mokoString(MR.strings.quality_profile))
                18 -> Text(mokoString(MR.strings.root_folder))
                19 -> Text(mokoString(MR.strings.instances))
                20 -> Text(mokoString(MR.strings.quality_profile))
                21 -> Text(mokoString(MR.strings.root_folder))
                22 -> Text(mokoString(MR.strings.instances))
                23 -> Text(mokoString(MR.strings.root_folder))
                24 -> Text(mokoString(MR.strings.volume_folder))
                25 -> Text(mokoString(MR.strings.monitor_volume))
                26 -> Text(mokoString(MR.strings.monitor_new_issues))
                27 -> Text(mokoString(MR.strings.monitoring_scheme))
                // Ids 15 to 28 map to field titles in order, e.g. 23 gives the root folder text
                // used by `mediaServerCard`; any other byte, including negatives such as -1 or
                // values from 29 to 127, falls to the request text.
                28 -> Text(mokoString(MR.strings.special_version))
                else -> Text(mokoString(MR.strings.request))
            }
        }
        // A composable lambda compiles to (Composer, Int) -> Unit, so it runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
