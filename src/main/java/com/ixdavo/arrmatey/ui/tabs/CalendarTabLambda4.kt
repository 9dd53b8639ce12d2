/*
 * Acts as one composable lambda that draws one of six pieces of UI, chosen by the kind byte set at
 * construction: the calendar home screen, a discover-result row, the monitoring home screen, a
 * person-details header, a sheet action icon or a labelled switch. Each constructor stores two
 * booleans and two untyped slots, target and extra, whose meaning depends on kind. When Compose
 * calls invoke, the call is forwarded to the content lambda, which switches on kind and casts the
 * incoming parameter and the slots to the types that branch expects. A slot or parameter of the
 * wrong type for its kind fails with a ClassCastException during composition.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.CalendarScreen
import com.ixdavo.arrmatey.navigation.TracearrScreen
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.PersonCredits
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.BannerView
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.components.PersonDetailsHeader
import com.ixdavo.arrmatey.ui.components.PosterItem
import com.ixdavo.arrmatey.ui.screens.CalendarHomeScreen
import com.ixdavo.arrmatey.ui.screens.MonitoringHomeScreen
import com.ixdavo.arrmatey.ui.screens.TracearrHomeScreen
import com.ixdavo.arrmatey.ui.sheets.SheetMode
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.rememberRemoteImageData
import dev.icerock.moko.resources.compose.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import com.ixdavo.arrmatey.shared.untitled

/**
 * The private primary constructor leaves kind at 0 and both slots null, so every usable instance
 * comes from a secondary constructor that fills them.
 */
class CalendarTabLambda4 private constructor() : Function3<Any?, Composer, Int, Unit> {
    /**
     * Selects the branch in content: 0 is calendar home, 1 is the discover result, 2 is
     * monitoring, 3 is the person header, 4 is the action icon, and any other value is the
     * labelled switch.
     */
    private var kind: Byte = 0
    private var flagA: Boolean = false
    private var flagB: Boolean = false
    /**
     * target and extra hold per-kind arguments. For example, kind 0 keeps the navigator and the
     * CalendarViewModel, and kind 1 keeps an optional accent Color and the DiscoverResult.
     */
    private var target: Any? = null
    private var extra: Any? = null

    /**
     * Kind 3 keeps credits as a State rather than a value, so the header reads it during
     * composition and follows later updates.
     */
    constructor(details: PersonDetails, flagA: Boolean, flagB: Boolean, credits: State<PersonCredits?>) : this() {
        kind = 3
        target = details
        this.flagA = flagA
        this.flagB = flagB
        extra = credits
    }

    /**
     * Takes kind explicitly and is the only way to build kind 1 or any kind above 4, so the caller
     * must pass target and extra of the types that branch casts to.
     */
    constructor(target: Any?, flagA: Boolean, extra: Any?, flagB: Boolean, kind: Byte) : this() {
        this.kind = kind
        this.target = target
        this.flagA = flagA
        this.extra = extra
        this.flagB = flagB
    }

    /**
     * In kind 4, a true flagA shows a spinner instead of the icon, and flagB chooses between full
     * and dimmed icon alpha.
     */
    constructor(flagA: Boolean, mode: MutableState<SheetMode>, done: MutableState<Boolean>, flagB: Boolean) : this() {
        kind = 4
        this.flagA = flagA
        target = mode
        extra = done
        this.flagB = flagB
    }

    /**
     * In kind 2, the onBack stored in extra is handed unchanged to whichever monitoring home
     * screen is shown.
     */
    constructor(flagA: Boolean, navigator: BaseNavigator, flagB: Boolean, onBack: () -> Unit) : this() {
        kind = 2
        this.flagA = flagA
        target = navigator
        this.flagB = flagB
        extra = onBack
    }

    /**
     * In kind 0, flagA and flagB pass straight through as the first two arguments of
     * CalendarHomeScreen.
     */
    constructor(flagA: Boolean, flagB: Boolean, navigator: BaseNavigator, viewModel: CalendarViewModel) : this() {
        kind = 0
        this.flagA = flagA
        this.flagB = flagB
        target = navigator
        extra = viewModel
    }

    /**
     * Only kinds 0 through 4 have their own branch, so any other byte, including a negative one,
     * falls through to the switch.
     */
    private val content: @Composable (Any?) -> Unit = { param ->
        when (kind.toInt()) {
            0 -> CalendarHomeContent(param as CalendarScreen.Home)
            1 -> DiscoverResultContent(param as ColumnScope)
            2 -> MonitoringContent(param as TracearrScreen.Main)
            3 -> PersonHeaderContent(param as LazyGridItemScope)
            4 -> ActionButtonContent(param as RowScope)
            else -> SwitchContent(param as ColumnScope)
        }
    }

    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // A composable lambda compiles to Function3<param, Composer, changed>; forward the call to it.
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit).invoke(p1, p2, p3)
    }

    @Composable
    private fun CalendarHomeContent(home: CalendarScreen.Home) {
        val navigator = target as BaseNavigator
        // Detail requests from the calendar go to navigator.navigateToDetails with both arguments
        // passed on unchanged.
        CalendarHomeScreen(
            flagA,
            flagB,
            { first, second -> navigator.navigateToDetails(first, second) },
            viewModel = extra as CalendarViewModel
        )
    }

    @Composable
    private fun DiscoverResultContent(scope: ColumnScope) {
        val accentColor = target as Color?
        val result = extra as DiscoverResult
        val showBackdrop = flagA
        val showOverview = flagB
        // IntrinsicSize.Min height lets the accent stripe and the backdrop box take exactly the
        // height of the poster and text row.
        Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            // With a null accent color no stripe is drawn, and the content fills the full width.
            if (accentColor != null) {
                Box(modifier = Modifier.width(6.dp).fillMaxHeight().background(accentColor))
            }
            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // The banner is drawn first in the Box so the poster and text paint over it. A
                // result with no backdrop path gives BannerView a null image.
                if (showBackdrop) {
                    val imageRequest = result.fullBackdropPath?.let { rememberRemoteImageData(it) }
                    BannerView(imageRequest, Modifier.matchParentSize(), Blur.Normal)
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    PosterItem(result, Modifier.width(76.dp), cornerRadius = 4.dp)
                    val overview = result.overview
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Over a backdrop the text uses white shades; without one it uses theme
                        // colors.
                        val titleColor = if (showBackdrop) Color.White else MaterialTheme.colorScheme.onSurface
                        // Falls back from title to name to the localized untitled string, so a
                        // result with neither still shows a heading.
                        val title = result.title ?: result.name ?: stringResource(MR.strings.untitled)
                        Text(
                            text = title,
                            color = titleColor,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        val releaseDate = result.releaseDate ?: result.firstAirDate
                        // The year is the first four characters of the release or first-air date.
                        // For example, 2021-07-16 gives 2021 joined to the media type name by a
                        // bullet, while a null date leaves only the type name.
                        val subtitle = listOfNotNull(releaseDate?.take(4), result.mediaType.name)
                            .joinToString(" \u2022 ")
                        Text(
                            text = subtitle,
                            color = if (showBackdrop) {
                                Color.White.copy(alpha = 0.8f)
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            },
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The overview appears only when flagB is set and the result has one, and
                        // it is cut to four lines.
                        if (showOverview && overview != null) {
                            Text(
                                text = overview,
                                color = if (showBackdrop) {
                                    Color.White.copy(alpha = 0.8f)
                                } else {
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 4,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun MonitoringContent(main: TracearrScreen.Main) {
        val navigator = target as BaseNavigator
        @Suppress("UNCHECKED_CAST")
        val onBack = extra as () -> Unit
        // The fixed key makes every call with this key under the same ViewModel owner share one
        // InstancesViewModel.
        val instancesViewModel = koinViewModel<InstancesViewModel>(
            key = "monitoring_instances",
            parameters = { parametersOf() }
        )
        // Lifecycle-aware collection pauses updates while the lifecycle is below started, and each
        // new selected instance recomposes this branch.
        val instancesState: InstancesState by instancesViewModel.instancesState.collectAsStateWithLifecycle()
        val selectedInstance: Instance? = instancesState.selectedInstance
        // The selected instance type picks the screen. Tracearr and Tautulli get their home
        // screens wired to the navigator's routes, while no selection or any other type shows
        // NoMonitoringInstanceView.
        when (selectedInstance?.type) {
            InstanceType.Tracearr -> TracearrHomeScreen(
                flagA,
                { first, second -> navigator.navigateToDetails(first, second) },
                { user -> navigator.navigateToUser(user) },
                { navigator.navigateToHistory() },
                { navigator.navigateToUsers() },
                { navigator.navigateToStatistics() },
                { navigator.navigateToSettings() },
                flagB,
                onBack
            )
            // The Tautulli screen also takes a libraries route, which the Tracearr screen does not
            // receive.
            InstanceType.Tautulli -> MonitoringHomeScreen(
                flagA,
                { first, second -> navigator.navigateToDetails(first, second) },
                { user -> navigator.navigateToUser(user) },
                { navigator.navigateToHistory() },
                { navigator.navigateToLibraries() },
                { navigator.navigateToUsers() },
                { navigator.navigateToStatistics() },
                { navigator.navigateToSettings() },
                flagB,
                onBack
            )
            else -> NoMonitoringInstanceView()
        }
    }

    @Composable
    private fun PersonHeaderContent(scope: LazyGridItemScope) {
        // Reading credits through the delegate subscribes this header to the State, so it
        // recomposes when credits change, including the first change from null.
        @Suppress("UNCHECKED_CAST")
        val credits by (extra as State<PersonCredits?>)
        PersonDetailsHeader(
            target as PersonDetails,
            credits,
            Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            },
            flagA,
            flagB
        )
    }

    @Composable
    private fun ActionButtonContent(scope: RowScope) {
        // While flagA is true, a 24 dp spinner replaces the icon and neither sheet state is read.
        if (flagA) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            @Suppress("UNCHECKED_CAST")
            val mode by (target as MutableState<SheetMode>)
            @Suppress("UNCHECKED_CAST")
            val done by (extra as MutableState<Boolean>)
            // The pair of mode and done is the crossfade target, so a change in either one starts
            // a fade, but only done chooses check over edit. The icon's alpha is 1 when flagB is
            // true and 0.38 otherwise.
            Crossfade(targetState = mode to done, label = "ActionButtonCrossfade") { (_, isDone) ->
                Icon(
                    imageVector = if (isDone) Icons.Default.Check else Icons.Default.Edit,
                    contentDescription = null,
                    modifier = Modifier.alpha(if (flagB) 1f else 0.38f)
                )
            }
        }
    }

    @Composable
    private fun SwitchContent(scope: ColumnScope) {
        // target is the label, flagA the checked value, extra the toggle callback, and flagB
        // whether the switch is enabled.
        @Suppress("UNCHECKED_CAST")
        LabelledSwitch(target as String, flagA, extra as (Boolean) -> Unit, enabled = flagB)
    }
}
