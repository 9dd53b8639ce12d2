/*
 * Shows a Tracearr instance's activity statistics for a chosen period as charts and figures in
 * cards. The screen reads the state, the selected period and the refresh flag from the view model.
 * A tab click calls selectPeriod, and the pull gesture or the error retry calls refresh; new data
 * then arrives through the state flow. The success state goes to TracearrActivityListContent for
 * layout. Cards with cartesian charts keep one model producer across recompositions and push new
 * series into it from a LaunchedEffect keyed on the data, so a chart updates only when its values
 * change. All legends share LEGEND_COLORS.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.activity
import com.ixdavo.arrmatey.shared.activity_by_day_of_week
import com.ixdavo.arrmatey.shared.activity_by_hour_of_day
import com.ixdavo.arrmatey.shared.all_time
import com.ixdavo.arrmatey.shared.concurrent_streams
import com.ixdavo.arrmatey.shared.direct_play
import com.ixdavo.arrmatey.shared.direct_stream
import com.ixdavo.arrmatey.shared.fri
import com.ixdavo.arrmatey.shared.mon
import com.ixdavo.arrmatey.shared.month
import com.ixdavo.arrmatey.shared.no_activity
import com.ixdavo.arrmatey.shared.platforms
import com.ixdavo.arrmatey.shared.plays_count
import com.ixdavo.arrmatey.shared.plays_over_time
import com.ixdavo.arrmatey.shared.sat
import com.ixdavo.arrmatey.shared.stream_quality
import com.ixdavo.arrmatey.shared.sun
import com.ixdavo.arrmatey.shared.thu
import com.ixdavo.arrmatey.shared.transcode
import com.ixdavo.arrmatey.shared.tues
import com.ixdavo.arrmatey.shared.wed
import com.ixdavo.arrmatey.shared.week
import com.ixdavo.arrmatey.shared.year
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityPlay
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServer
import com.ixdavo.arrmatey.tracearr.state.TracearrActivityState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrActivityViewModel
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.theme.getTracearrServerColor
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.compose.cartesian.data.columnSeries
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.Fill
import com.patrykandpatrick.vico.compose.pie.PieChart
import com.patrykandpatrick.vico.compose.pie.data.PieChartModelProducer
import com.patrykandpatrick.vico.compose.pie.rememberPieChart
import org.koin.compose.viewmodel.koinViewModel

/**
 * The statistics of the selected Tracearr instance over a period (a week, a month, a year or all
 * time): the period tabs over the activity cards (TracearrActivityListContent), two a row when
 * [isLandscape]; a pull reloads the period.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TracearrActivityScreen(
    onBack: () -> Unit,
    isLandscape: Boolean,
    model: TracearrActivityViewModel = koinViewModel(),
) {
    // The tab row is drawn from selectedPeriod alone in every state, so the tabs stay usable
    // during loading, errors and the no-instance view.
    val state by model.state.collectAsStateWithLifecycle()
    val selectedPeriod by model.selectedPeriod.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(mokoString(MR.strings.activity)) },
                navigationIcon = { BackButton(onBack) },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The selected index is the period's ordinal. That works because the tabs below are
            // emitted in TracearrPeriod.entries order; emitting them in any other order would
            // misplace the indicator.
            PrimaryTabRow(selectedTabIndex = selectedPeriod.ordinal) {
                TracearrPeriod.entries.forEach { period ->
                    Tab(
                        selected = period == selectedPeriod,
                        onClick = { model.selectPeriod(period) },
                        text = { Text(period.label()) },
                    )
                }
            }
            // A stable local copy of the delegated state lets the Error and Success branches
            // smart-cast it.
            when (val state = state) {
                TracearrActivityState.Initial, TracearrActivityState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                TracearrActivityState.NoInstance -> NoMonitoringInstanceView()
                is TracearrActivityState.Error -> ErrorView(state.type, state.message, onBack, model::refresh)
                is TracearrActivityState.Success -> PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = model::refresh,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The list's items come from TracearrActivityListContent, built from the
                    // success state and the landscape flag.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        content = TracearrActivityListContent(state, isLandscape),
                    )
                }
            }
        }
    }
}

/**
 * Maps each period to its tab label. The when has no else branch, so a new period does not compile
 * until it is given a string here.
 */
@Composable
private fun TracearrPeriod.label(): String = mokoString(
    when (this) {
        TracearrPeriod.Week -> MR.strings.week
        TracearrPeriod.Month -> MR.strings.month
        TracearrPeriod.Year -> MR.strings.year
        TracearrPeriod.All -> MR.strings.all_time
    },
)

/** A card of the activity screen: its title over its figures. */
@Composable
private fun ActivityCard(title: String, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // fillMaxWidth is applied after the caller's modifier, so the card fills whatever width that
    // modifier leaves it.
    Card(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            content()
        }
    }
}

/** A column chart of [values] whose x labels [labels] gives. */
@Composable
private fun ActivityColumnChart(values: List<Int>, labels: CartesianValueFormatter) {
    // The producer is remembered, so it survives recomposition; values reach it only through the
    // effect below.
    val modelProducer = remember { CartesianChartModelProducer() }
    // The effect is keyed on the list by equality, so a new transaction runs only when the values
    // change. runTransaction suspends, which is why it runs inside a coroutine.
    LaunchedEffect(values) {
        modelProducer.runTransaction { columnSeries { series(values) } }
    }
    // The chart has a fixed height of 160 dp; the bottom axis asks labels for the text of each x
    // index.
    CartesianChartHost(
        chart = rememberCartesianChart(
            rememberColumnCartesianLayer(),
            startAxis = VerticalAxis.rememberStart(),
            bottomAxis = HorizontalAxis.rememberBottom(valueFormatter = labels),
        ),
        modelProducer = modelProducer,
        modifier = Modifier.fillMaxWidth().height(160.dp),
    )
}

/** The plays of the period (each server's share under the total) and their running total by day. */
@Composable
fun PlaysOverTimeCard(
    playsByPeriod: List<TracearrActivityPlay>,
    modifier: Modifier = Modifier,
    servers: List<TracearrServer>,
) {
    // The headline total adds up the counts of every server and day in the period.
    ActivityCard(mokoString(MR.strings.plays_over_time), modifier) {
        val total = playsByPeriod.sumOf { it.count }
        Text(mokoPlural(MR.plurals.plays_count, total, total), style = MaterialTheme.typography.headlineSmall)
        // Plays are grouped by serverId; plays with a null id form their own group.
        val byServer = playsByPeriod.groupBy { it.serverId }
        // The legend appears only when more than one server group exists. For example, plays A on
        // d1 = 2, B on d1 = 3 and A on d2 = 1 give a total of 6, the legend entries "A · 3" and "B
        // · 3", and the chart points [5, 1].
        if (byServer.size > 1) {
            LegendRow(
                byServer.map { (serverId, plays) ->
                    val server = servers.firstOrNull { it.serverId == serverId }
                    // The name falls back from the matching server's name, to the first play's
                    // server name, to the id, and then to an empty string.
                    val name = server?.serverName ?: plays.first().serverName ?: serverId.orEmpty()
                    "$name · ${plays.sumOf { it.count }}" to getTracearrServerColor(server?.serverType ?: plays.first().serverType, name)
                },
                null,
            )
        }
        // One point a day, the servers' plays added up.
        val days = playsByPeriod.groupBy { it.date.orEmpty() }.toSortedMap()
        // Days are grouped by date string and sorted as strings, so yyyy-MM-dd dates run oldest
        // first. Plays without a date gather under the empty key, which sorts first.
        if (days.isEmpty()) {
            EmptyChartPlaceholder()
        } else {
            // The producer is remembered only inside this branch, so if the data goes empty and
            // comes back, a new producer is created.
            val modelProducer = remember { CartesianChartModelProducer() }
            // One point per day, adding up the counts of every server on that date.
            val points = days.values.map { plays -> plays.sumOf { it.count } }
            // Runs again only when the summed points change.
            LaunchedEffect(points) { tracearrPlaysOverTimeSeriesUpdate(modelProducer, points) }
            // The bottom labels are each date's last five characters, for example the MM-dd part
            // of a yyyy-MM-dd string.
            CartesianChartHost(
                chart = rememberCartesianChart(
                    rememberLineCartesianLayer(),
                    startAxis = VerticalAxis.rememberStart(),
                    bottomAxis = HorizontalAxis.rememberBottom(valueFormatter = TracearrLabelFormatter(days.keys.map { it.takeLast(5) })),
                ),
                modelProducer = modelProducer,
                modifier = Modifier.fillMaxWidth().height(160.dp),
            )
        }
    }
}

/** The most streams that played at once in the period, and the peak of each day. */
@Composable
fun ConcurrentStreamsCard(
    concurrent: List<TracearrActivityResponse.Concurrent>,
    modifier: Modifier = Modifier,
) {
    ActivityCard(mokoString(MR.strings.concurrent_streams), modifier) {
        // maxOf needs a non-empty list, which this check guarantees for the else branch.
        if (concurrent.isEmpty()) {
            EmptyChartPlaceholder()
        } else {
            // The headline is the highest single count in the list.
            Text("${concurrent.maxOf { it.count }}", style = MaterialTheme.typography.headlineSmall)
            // Bars follow the order of the incoming list; they are not re-sorted by date.
            ActivityColumnChart(concurrent.map { it.count }, TracearrLabelFormatter(concurrent.map { it.date.orEmpty().takeLast(5) }))
        }
    }
}

/** The plays by weekday, the busiest one in bold. */
@Composable
fun ActivityByDayOfWeekCard(
    dayData: List<TracearrActivityResponse.DayOfWeek>,
    modifier: Modifier = Modifier,
) {
    ActivityCard(mokoString(MR.strings.activity_by_day_of_week), modifier) {
        // all returns true on an empty list, so having no entries also shows the placeholder.
        if (dayData.all { it.count == 0 }) {
            EmptyChartPlaceholder()
        } else {
            // The names run from the sun string upward, so index 0 of counts, and day value 0, are
            // labelled with it.
            val names = listOf(MR.strings.sun, MR.strings.mon, MR.strings.tues, MR.strings.wed, MR.strings.thu, MR.strings.fri, MR.strings.sat)
                .map { mokoString(it) }
            // Seven buckets indexed by day value. Entries with the same day add up, and day values
            // outside 0..6 are dropped.
            val counts = List(7) { day -> dayData.filter { it.day == day }.sumOf { it.count } }
            ActivityColumnChart(counts, TracearrStrictLabelFormatter(names))
            // maxBy returns the first index on a tie: counts [0,3,5,5,1,0,2] give 2.
            val busiest = counts.indices.maxBy { counts[it] }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Each label gets its day index, the busiest index, and the day's name followed by
                // a space and its count.
                names.forEachIndexed { day, name -> TracearrActivityLabel(day, busiest, "$name ${counts[day]}").invoke() }
            }
        }
    }
}

/** The plays by hour of the day. */
@Composable
fun ActivityByHourOfDayCard(
    hourData: List<TracearrActivityResponse.HourOfDay>,
    modifier: Modifier = Modifier,
) {
    ActivityCard(mokoString(MR.strings.activity_by_hour_of_day), modifier) {
        // An empty list or all-zero counts show the placeholder instead of a flat chart.
        if (hourData.all { it.count == 0 }) {
            EmptyChartPlaceholder()
        } else {
            // Twenty-four buckets indexed by hour. Entries with the same hour add up, and hours
            // outside 0..23 are dropped.
            ActivityColumnChart(List(24) { hour -> hourData.filter { it.hour == hour }.sumOf { it.count } }, TracearrHourFormatter)
        }
    }
}

/** The plays by platform, the most played first, as a pie over its legend. */
@Composable
fun PlatformsCard(
    platforms: List<TracearrActivityResponse.Platform>,
    modifier: Modifier = Modifier,
) {
    ActivityCard(mokoString(MR.strings.platforms), modifier) {
        // Platforms are sorted by count, highest first. Each platform pairs its label with its
        // count and a colour; the colour is the legend index modulo six, so the seventh platform
        // reuses the first colour.
        val entries = platforms.sortedByDescending { it.count }.mapIndexed { index, platform ->
            "${platform.platform.orEmpty()} · ${platform.count}" as CharSequence to (platform.count to LEGEND_COLORS[index % LEGEND_COLORS.size])
        }
        val modelProducer = remember { PieChartModelProducer() }
        // Only a non-empty list is sent, so with no platforms the producer receives no data.
        LaunchedEffect(entries) { if (entries.isNotEmpty()) tracearrPlatformsSeriesUpdate(modelProducer, entries.map { it.second.first }) }
        // The slices take the legend's colours in turn, as its entries do.
        val chart = rememberPieChart(PieChart.SliceProvider.series(LEGEND_COLORS.map { PieChart.Slice(Fill(it)) }))
        // Labels, counts and colours travel together in entries, so the legend order matches the
        // slice order.
        TracearrPieChartContent(entries, chart, modelProducer)
    }
}

/** The plays by playback decision. */
@Composable
fun StreamQualityCard(
    qualityData: TracearrActivityResponse.Quality,
    modifier: Modifier = Modifier,
) {
    ActivityCard(mokoString(MR.strings.stream_quality), modifier) {
        // Exactly three entries, coloured with the first three legend colours and drawn as a
        // legend with no chart.
        LegendRow(
            listOf(
                "${mokoString(MR.strings.direct_play)} · ${qualityData.directPlay}" to LEGEND_COLORS[0],
                "${mokoString(MR.strings.direct_stream)} · ${qualityData.directStream}" to LEGEND_COLORS[1],
                "${mokoString(MR.strings.transcode)} · ${qualityData.transcode}" to LEGEND_COLORS[2],
            ),
            null,
        )
    }
}

/** Shown in place of a chart with nothing to draw. */
@Composable
fun EmptyChartPlaceholder() {
    // A fixed height of 120 dp keeps a card's height close to that of a card with a chart.
    Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
        Text(mokoString(MR.strings.no_activity), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A chart's legend: a dot of each entry's colour before its label, wrapped over as many lines as needed. */
@Composable
fun LegendRow(items: List<Pair<CharSequence, Color>>, modifier: Modifier?) {
    // A null modifier becomes a plain Modifier, and the row always fills the available width.
    FlowRow(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Labels are CharSequence values but are drawn through toString, so any styling they carry
        // is dropped.
        items.forEach { (label, color) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each entry is an 8 dp dot in its colour, then a 6 dp gap before the label.
                Box(Modifier.size(8.dp).background(color, CircleShape))
                Spacer(Modifier.width(6.dp))
                Text(label.toString(), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The colours of legend entries that no server gives one. */
private val LEGEND_COLORS = listOf(Color(0xFF4CAF50), Color(0xFF2196F3), Color(0xFFF59E0B), Color(0xFFE91E63), Color(0xFF9C27B0), Color(0xFF00BCD4))
