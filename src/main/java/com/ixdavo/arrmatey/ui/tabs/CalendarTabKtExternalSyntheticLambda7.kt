/*
 * Holds the arguments for one of four composable calls and runs the chosen one when it is invoked
 * with a composer and flags. Each public constructor fixes its own classId, from 0 to 3, and
 * spreads its parameters over function0, darkTheme, value and four untyped slots. invoke casts the
 * slots back for that id. Case 0 builds the calendar top app bar from nested remembered lambdas.
 * Cases 1 to 3 forward to the episode details, media preview and navigation setup screens.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.AppBarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.arr.viewmodel.EpisodeDetailsViewModel
import com.ixdavo.arrmatey.arr.viewmodel.MediaPreviewViewModel
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.screens.EpisodeDetailsScreenKt
import com.ixdavo.arrmatey.ui.screens.MediaPreviewScreenKt
import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt
import kotlin.Unit

// classId selects which composable call this shared lambda class performs
class CalendarTabKtExternalSyntheticLambda7 private constructor(
    val classId: Byte,
    val function0: Function0<*>,
    val darkTheme: Boolean,
    val value: Boolean,
    val viewModel: Any?,
    val state: Any?,
    val unmonitored: Any?,
    val sortDirection: Any?
) : Function2<Composer?, Int, Unit> {

    /**
     * classId 2: media, type, function1 and model fill viewModel, state, unmonitored and
     * sortDirection, in the order case 2 casts them back.
     */
    constructor(
        media: ArrMedia,
        type: InstanceType,
        function: Function0<*>,
        function1: Function3<*, *, *, *>,
        darkTheme: Boolean,
        value: Boolean,
        model: MediaPreviewViewModel,
        changed: Int
    ) : this(2, function, darkTheme, value, media, type, function1, model)

    /**
     * classId 1: series and episode go in viewModel and state, function1 in unmonitored and model
     * in sortDirection.
     */
    constructor(
        series: ArrSeries,
        episode: Episode,
        darkTheme: Boolean,
        value: Boolean,
        function: Function0<*>,
        function1: Function1<*, *>,
        model: EpisodeDetailsViewModel,
        changed: Int
    ) : this(1, function, darkTheme, value, series, episode, function1, model)

    /**
     * classId 0: the view model and the three states are later handed together to
     * CalendarTabKtExternalSyntheticLambda15 inside the app bar.
     */
    constructor(
        function0: Function0<*>,
        darkTheme: Boolean,
        value: Boolean,
        viewModel: CalendarViewModel,
        state: MutableState<*>,
        unmonitored: MutableState<*>,
        sortDirection: MutableState<*>
    ) : this(0, function0, darkTheme, value, viewModel, state, unmonitored, sortDirection)

    /**
     * classId 3: function1, function2 and modifier occupy state, unmonitored and sortDirection, so
     * these slots hold non-state values here.
     */
    constructor(
        darkTheme: Boolean,
        function: Function0<*>,
        preferences: TabPreferences,
        function1: Function1<*, *>,
        value: Boolean,
        function2: Function0<*>,
        modifier: Modifier,
        changed: Int
    ) : this(3, function, darkTheme, value, preferences, function1, function2, modifier)

    /**
     * Only case 0 looks at flags. The other cases pass fixed numbers to
     * Updater.updateChangedFlags.
     */
    override fun invoke(composer: Composer?, flags: Int): Unit {
        when (classId.toInt()) {
            0 -> {
                val model = viewModel as CalendarViewModel
                val state = this.state as State<*>
                val state1 = unmonitored as State<*>
                // This one stays a MutableState, whereas the other two are read only as State.
                val state2 = sortDirection as MutableState<*>
                val composer1 = composer as GapComposer
                // When shouldExecute says the earlier output still holds, skipToGroupEnd keeps it
                // instead of rebuilding the app bar. For example, flags 2 makes the first argument
                // false.
                if (composer1.shouldExecute((flags and 0x3) != 0x2, flags and 0x1)) {
                    // The title comes from a shared singleton lambda. The two other lambdas are
                    // remembered under fixed keys, so the same instances are found on each
                    // recomposition.
                    AppBarKt.TopAppBar_gNPyAyM(
                        `ComposableSingletons$CalendarTabKt`.`lambda$135110749`,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1938910053,
                            ProwlarrTabKtExternalSyntheticLambda3(function0, darkTheme, 11.toByte()),
                            composer1
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            578050066,
                            CalendarTabKtExternalSyntheticLambda15(
                                value,
                                model,
                                state,
                                state1,
                                state2
                            ),
                            composer1
                        ),
                        0f,
                        null,
                        null,
                        null,
                        null,
                        composer1,
                        0xd86,
                        0x1f2
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
            }
            1 -> {
                // These casts rely on the constructor taking ArrSeries and Episode having filled
                // the slots.
                val series = viewModel as ArrSeries
                val episode = state as Episode
                val function = unmonitored as Function1<*, *>
                val model = sortDirection as EpisodeDetailsViewModel
                EpisodeDetailsScreenKt.EpisodeDetailsScreen(
                    series,
                    episode,
                    darkTheme,
                    value,
                    function0,
                    function,
                    model,
                    composer,
                    Updater.updateChangedFlags(73)
                )
            }
            // These casts rely on the constructor taking ArrMedia and InstanceType having filled
            // the slots.
            2 -> {
                val media = viewModel as ArrMedia
                val type = state as InstanceType
                val function = unmonitored as Function3<*, *, *, *>
                val model = sortDirection as MediaPreviewViewModel
                MediaPreviewScreenKt.MediaPreviewScreen(
                    media,
                    type,
                    function0,
                    function,
                    darkTheme,
                    value,
                    model,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            else -> {
                // Every classId outside 0 to 2 lands here. Only the TabPreferences constructor
                // fills these slots with matching types.
                val preferences = viewModel as TabPreferences
                val function = state as Function1<*, *>
                val function1 = unmonitored as Function0<*>
                val modifier = sortDirection as Modifier
                NavigationSetupPageKt.NavigationSetupPage(
                    darkTheme,
                    function0,
                    preferences,
                    function,
                    value,
                    function1,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
        }
        // All four cases return Unit, so the result carries no information about which branch ran.
        return Unit
    }
}
