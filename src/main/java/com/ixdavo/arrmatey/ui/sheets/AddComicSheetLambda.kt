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
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.network.ConnectivityCheckerKt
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
import io.ktor.util.CharsetKt
import org.slf4j.helpers.Util

/**
 * These lambdas live in top-level vals, so every caller passes the same instance on each
 * recomposition instead of creating a new one. This one maps a Boolean option to the localized yes
 * or no string.
 */
internal val yesNoLabel: @Composable (Boolean) -> String = { value ->
    mokoString(if (value) MR.strings.yes else MR.strings.no)
}

/**
 * Each scheme carries its own string resource, so a new scheme value shows up here once it
 * supplies one.
 */
internal val monitoringSchemeLabel: @Composable (MonitoringScheme) -> String = { scheme ->
    mokoString(scheme.resource)
}

internal val specialVersionLabel: @Composable (SpecialVersion) -> String = { version ->
    mokoString(version.resource)
}

/**
 * The instance label is user-entered and shown as-is, with no localization.
 */
internal val instanceLabel: @Composable (Instance) -> String = { instance ->
    instance.label
}

// Folder path followed by its free space, e.g. "/data (1.2 GB)"
internal val rootFolderLabel: @Composable (RootFolder) -> String = { folder ->
    "${folder.path} (${CharsetKt.bytesAsFileSizeString(folder.freeSpace)})"
}

/**
 * A profile without a name shows as an empty entry rather than the text "null".
 */
internal val qualityProfileLabel: @Composable (QualityProfile) -> String = { profile ->
    profile.name ?: ""
}

internal val mediaStatusLabel: @Composable (MediaStatus) -> String = { status ->
    mokoString(status.resource)
}

internal val seriesInstanceLabel: @Composable (Instance) -> String = { instance ->
    instance.label
}

/**
 * Builds the same text as rootFolderLabel. Change both together so folder pickers keep reading the
 * same.
 */
internal val seriesRootFolderLabel: @Composable (RootFolder) -> String = { folder ->
    "${folder.path} (${CharsetKt.bytesAsFileSizeString(folder.freeSpace)})"
}

internal val seriesMonitorTypeLabel: @Composable (SeriesMonitorType) -> String = { type ->
    mokoString(type.resource)
}

internal val seriesQualityProfileLabel: @Composable (QualityProfile) -> String = { profile ->
    profile.name ?: ""
}

internal val seriesTypeLabel: @Composable (SeriesType) -> String = { type ->
    mokoString(type.resource)
}

internal val instancePickerLabel: @Composable (Instance) -> String = { instance ->
    instance.label
}

internal val cancelText: @Composable RowScope.() -> Unit = {
    Text(text = mokoString(MR.strings.cancel))
}

internal val visibleItemsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(text = mokoString(MR.strings.navigation_items_visible), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
}

/**
 * The leading 8 dp gap sets this header apart from the item above it; the visible header has none.
 * The secondary colour, against primary for visible items, tells the two sections apart.
 */
internal val hiddenItemsHeader: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = mokoString(MR.strings.navigation_items_hidden), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleMedium)
}

/**
 * The icon has no content description because the Text beside it already names the button for
 * accessibility services.
 */
internal val configureAudiobooksButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = FontKt.getAdd(), contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.configure_audiobooks))
}

/**
 * Both children are centred vertically, so a notice that wraps to several lines keeps the info
 * icon level with the middle of the text.
 */
internal val audiobookSupportNotice: @Composable ColumnScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = FontKt.getInfo(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(text = mokoString(MR.strings.saving_will_add_audiobook_support), color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.bodyMedium)
    }
}

internal val removeAudiobooksButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = LazyDslKt.getDelete(), contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.remove_audiobooks))
}

internal val configureEbooksButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = FontKt.getAdd(), contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.configure_ebooks))
}

internal val ebookSupportNotice: @Composable ColumnScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = FontKt.getInfo(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(text = mokoString(MR.strings.saving_will_add_ebook_support), color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.bodyMedium)
    }
}

internal val removeEbooksButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = LazyDslKt.getDelete(), contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.remove_ebooks))
}

internal val bookConfigCancelText: @Composable RowScope.() -> Unit = {
    Text(text = mokoString(MR.strings.cancel))
}

internal val connectionSuccessContent: @Composable ColumnScope.() -> Unit = {
    Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        // The icon is fixed at 20 dp to sit level with the bodyMedium text beside it.
        Icon(imageVector = Util.getCheckCircle(), contentDescription = null, modifier = Modifier.size(20.dp))
        Text(text = mokoString(MR.strings.connection_success), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Because the receiver is AnimatedVisibilityScope, this can only be used as the content of an
 * AnimatedVisibility block. The card takes the full width with primaryContainer colours.
 */
internal val mediaServerCard: @Composable AnimatedVisibilityScope.() -> Unit = {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        content = `ComposableSingletons$MediaServerConfigurationSheetKt`.`lambda$64986749`
    )
}

internal val openPageAgainButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = ConnectivityCheckerKt.getOpenInNew(), contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.open_page_again))
}

/**
 * The narrower 6 dp gap and single-line limit keep this longer label from wrapping. Text that does
 * not fit is cut off instead of making the button taller.
 */
internal val copySignInLinkButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = ChangeList.getLink(), contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(6.dp))
    Text(text = mokoString(MR.strings.copy_sign_in_link), maxLines = 1)
}

/**
 * Held to one line so that long translations clip rather than grow the button's height.
 */
internal val plexSignInCancelText: @Composable RowScope.() -> Unit = {
    Text(text = mokoString(MR.strings.cancel), maxLines = 1)
}

internal val signInWithPlexButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = LazyDslKt.getLogin(), contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = mokoString(MR.strings.sign_in_with_plex))
}

internal val dialogCancelText: @Composable RowScope.() -> Unit = {
    Text(text = mokoString(MR.strings.cancel))
}
