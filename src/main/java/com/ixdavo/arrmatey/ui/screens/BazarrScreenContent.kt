/*
 * Defines fixed composable slot contents that screens share: button labels, empty-state and
 * loading items for lazy lists and grids, headers and spacers. Each value is a top-level lambda
 * created once that captures nothing, so passing it keeps the same instance across recompositions.
 * Labels read their text through mokoString while composing. Only the development settings title
 * uses a literal string. Several values render the same content but stay separate, for example the
 * confirm and delete yes/no labels.
 */
@file:OptIn(ExperimentalMaterial3ExpressiveApi::class)

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.bazarr_reset_providers
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.dev_settings_launch_onboarding
import com.ixdavo.arrmatey.shared.grab
import com.ixdavo.arrmatey.shared.libraries
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.no_active_streams
import com.ixdavo.arrmatey.shared.no_history
import com.ixdavo.arrmatey.shared.no_results_found
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.share_logs
import com.ixdavo.arrmatey.shared.simulate_crash
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.ui.components.mediaserver.MediaServerEmptyConfigView
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Empty row content for slots that need a value but should show nothing.
 */
val emptyActions: @Composable RowScope.() -> Unit = {}

val saveButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.save))
}

val resetProvidersButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.bazarr_reset_providers))
}

/**
 * The icon has no content description because the text next to it names the action. The icon is
 * held to 18dp with an 8dp gap before the text.
 */
val launchOnboardingButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text(mokoString(MR.strings.dev_settings_launch_onboarding))
}

/**
 * Same icon, gap and text layout as the onboarding button, but the icon keeps its default size.
 */
val shareLogsButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Share, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(mokoString(MR.strings.share_logs))
}

/**
 * The grid and list loading items differ only in receiver scope, so each one fits the item builder
 * of its own lazy container.
 */
val gridLoadingItem: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}

val listLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}

val yesButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.yes))
}

val noButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.no))
}

val confirmYesButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.yes))
}

val confirmNoButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.no))
}

/**
 * Centres the no-results text in all the space the item is given.
 */
val noResultsItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(mokoString(MR.strings.no_results_found))
    }
}

/**
 * A zero-height spacer: an item that takes up no room, for places where a list entry is needed but
 * nothing should show.
 */
val emptySpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(0.dp))
}

val grabButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.grab))
}

val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.cancel))
}

/**
 * Applies the padding handed in by the caller first, so the empty view stays clear of it, and then
 * fills the rest of the space.
 */
val emptyConfigContent: @Composable (PaddingValues) -> Unit = { padding ->
    MediaServerEmptyConfigView(Modifier.padding(padding).fillMaxSize())
}

/**
 * Muted onSurfaceVariant text with 24dp above and below marks an empty history list.
 */
val noHistoryItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = mokoString(MR.strings.no_history),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Like listLoadingItem, but the indicator is held to 32dp.
 */
val smallLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator(modifier = Modifier.size(32.dp))
    }
}

/**
 * spacedBy with CenterVertically puts 4dp between the icon and the text, and centres the pair when
 * the column is taller than its content.
 */
val noActiveStreamsItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top padding is inside the 72dp size, so 24dp of space sits above the icon and 48dp
        // of height is left for the glyph.
        Icon(
            Icons.Default.Tv,
            contentDescription = null,
            modifier = Modifier.size(72.dp).padding(top = 24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = mokoString(MR.strings.no_active_streams),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Uses the primary colour, unlike the muted empty states.
 */
val allFilterLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = mokoString(MR.strings.all),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleMedium
    )
}

val smallSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(4.dp))
}

// Leaves room for the floating bottom bar below the last item
val bottomBarSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(4.dp + LocalFloatingBarBottomPadding.current))
}

/**
 * Same total height as bottomBarSpacerItem, but only the height is set, so this spacer has no
 * width of its own. With a bar padding of 80dp, both give 84dp.
 */
val bottomBarHeightSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(4.dp + LocalFloatingBarBottomPadding.current))
}

/**
 * These render the same content as grabButtonContent and cancelButtonContent, but are separate
 * values.
 */
val releaseGrabButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.grab))
}

val releaseCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.cancel))
}

val simulateCrashButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.simulate_crash))
}

/**
 * The only label here that does not come from string resources, so its text is the same in every
 * language.
 */
val developmentSettingsTitle: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Development Settings",
        modifier = Modifier.padding(20.dp),
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * A headline style and 16dp by 12dp padding set it apart as the title above the library entries.
 */
val librariesHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = mokoString(MR.strings.libraries),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.headlineMedium
    )
}

/**
 * Same text as the other yes/no pairs, kept as a separate value for the delete dialog.
 */
val deleteYesButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.yes))
}

val deleteNoButtonContent: @Composable RowScope.() -> Unit = {
    Text(mokoString(MR.strings.no))
}
