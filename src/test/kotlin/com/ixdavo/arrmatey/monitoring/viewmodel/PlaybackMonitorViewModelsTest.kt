/*
 * Checks the playback-monitor, Tautulli stats and Tautulli users view models against a local
 * Tautulli stub, with the instance manager building the repository they read. setUp starts the
 * stub, creates one Tautulli instance pointing at it and waits until the manager holds a selected
 * repository, and each view model is built only after that. The stub's sessions and history are
 * filled before a model is made, so its first load sees them. Tests wait on main-thread state with
 * awaitMain, check the resulting state objects and cancel each model's viewModelScope themselves
 * at the end.
 */
package com.ixdavo.arrmatey.monitoring.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.instances.ManagerFixture
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.GetPlaybackMonitoringRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetTautulliInstanceRepositoryUseCase
import com.ixdavo.arrmatey.monitoring.state.MonitoringState
import com.ixdavo.arrmatey.monitoring.usecase.TerminatePlaybackStreamUseCase
import com.ixdavo.arrmatey.stubs.services.TautulliStub
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatId
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatSection
import com.ixdavo.arrmatey.instances.repository.TautulliRepository
import com.ixdavo.arrmatey.tautulli.state.TautulliStatsState
import com.ixdavo.arrmatey.tautulli.state.TautulliUsersState
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliStatsViewModel
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliUsersViewModel
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The playback-monitor view models over a selected Tautulli instance, as the instance manager builds its repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackMonitorViewModelsTest {
    /**
     * Built with the same API key, "key", that setUp gives the Tautulli instance.
     */
    private val stub = TautulliStub("key")
    private lateinit var fixture: ManagerFixture
    /**
     * A getter, so each use reads the manager of the fixture that the current test's setUp made.
     */
    private val manager get() = fixture.manager

    @Before fun setUp() {
        stub.start()
        fixture = ManagerFixture(ApplicationProvider.getApplicationContext())
        runBlocking {
            manager.get()
            // The instance's URL is the stub's base URL, so every request from its repository
            // reaches the stub started above.
            manager.instanceRepository.createInstance(Instance(type = InstanceType.Tautulli, label = "Tautulli", url = stub.baseUrl, apiKey = "key"))
            // Selecting the new instance rebuilds its repository (closing the first one's client), so
            // the screens open once the selected one stands, as they would in the app.
            withTimeout(60_000) { manager.instanceRepositories.first { it.values.any { repository -> repository.instance.selected } } }
        }
    }

    @After fun tearDown() {
        fixture.close()
        // The first test closes the stub itself, so this second close runs inside runCatching and
        // any exception from it is dropped.
        runCatching { stub.close() }
    }

    @Test fun theMonitorShowsLiveStreamsStatsAndRecentPlaysAndABackgroundFailureKeepsThem() {
        stub.sessions["s1"] = TautulliStub.Session("s1", "alice", 1, "Movie A", "movie")
        // Seven plays with ids 0 to 6, so the home's cap of five shows below as a shorter history.
        repeat(7) { stub.history += TautulliStub.Play(it.toLong(), "bob", "Show $it", "episode") }
        val model = MonitoringViewModel(GetPlaybackMonitoringRepositoryUseCase(manager), TerminatePlaybackStreamUseCase(manager))
        awaitMain { model.state.value is MonitoringState.Success }
        val shown = model.state.value as MonitoringState.Success
        assertEquals(listOf("Movie A"), shown.streams.map { it.title })
        assertEquals(1, shown.stats?.activeStreamsCount)
        // Tautulli has no Tracearr day summary; the home shows the first five plays only.
        assertNull(shown.tracearrStats)
        assertEquals(5, shown.history.size)

        // Taken before the stub stops, so both refreshes below go to the repository the model
        // loaded from.
        val repository = model.currentRepository.value!!
        stub.close()
        runBlocking { model.refreshData(repository, showLoading = false) }
        // With showLoading false, a failed refresh leaves the last Success exactly as it was:
        // streams, stats and history alike.
        assertEquals(shown, model.state.value)
        runBlocking { model.refreshData(repository, showLoading = true) }
        // With showLoading true, the same failure replaces that Success with an Error typed as a
        // network failure.
        assertEquals(HttpErrorType.Network, (model.state.value as MonitoringState.Error).type)
        model.viewModelScope.cancel()
    }

    @Test fun withNoMonitoringInstanceTheMonitorAndTheUsersScreenSayThereIsNone() {
        runBlocking {
            // Deletes every instance the manager holds, including the one setUp created.
            manager.instanceRepositories.value.values.forEach { manager.instanceRepository.deleteInstance(it.instance) }
            // Waits until the repositories map is empty, so both view models below start with no
            // instance.
            withTimeout(60_000) { manager.instanceRepositories.first { it.isEmpty() } }
        }
        val monitor = MonitoringViewModel(GetPlaybackMonitoringRepositoryUseCase(manager), TerminatePlaybackStreamUseCase(manager))
        val users = TautulliUsersViewModel(GetTautulliInstanceRepositoryUseCase(manager))
        // The users model's state gets a collector for the wait, unlike the monitor's, and it is
        // cancelled once both states read NoInstance.
        val collecting = MainScope().launch { users.state.collect {} }
        awaitMain { monitor.state.value == MonitoringState.NoInstance && users.state.value == TautulliUsersState.NoInstance }
        collecting.cancel()
        monitor.viewModelScope.cancel()
        users.viewModelScope.cancel()
    }

    @Test fun theStatsScreenLoadsTheHomeStatsOfTheSelectedInstance() {
        stub.history += TautulliStub.Play(1, "alice", "Movie A", "movie")
        val model = TautulliStatsViewModel(GetTautulliInstanceRepositoryUseCase(manager))
        awaitMain { model.state.value is TautulliStatsState.Success }
        val sections = (model.state.value as TautulliStatsState.Success).sections.map { it as TautulliHomeStatSection }
        // One section per home stat, in this order: top movies, top TV, top users and top
        // platforms.
        assertEquals(listOf(TautulliHomeStatId.TopMovies, TautulliHomeStatId.TopTv, TautulliHomeStatId.TopUsers, TautulliHomeStatId.TopPlatforms), sections.map { it.statId })
        // The single movie play gives the first section, top movies, exactly one row.
        assertEquals(1, sections.first().rows.size)
        model.viewModelScope.cancel()
    }

    @Test fun theUsersScreenListsTheUsersWithTheLibrariesAndWhatTheirRecentPlaysTell() {
        // Newest first, as Tautulli sends its history.
        stub.history += TautulliStub.Play(2, "alice", "Movie B", "movie", player = "Phone", ipAddress = "10.0.0.9")
        stub.history += TautulliStub.Play(1, "alice", "Movie A", "movie", player = "Living Room TV", ipAddress = "10.0.0.5")
        // This play has no address and shares its player with the newest play.
        stub.history += TautulliStub.Play(0, "alice", "Movie C", "movie", player = "Phone")
        val model = TautulliUsersViewModel(GetTautulliInstanceRepositoryUseCase(manager))
        val collecting = MainScope().launch { model.state.collect {} }
        awaitMain { model.state.value is TautulliUsersState.Success }
        val shown = model.state.value as TautulliUsersState.Success
        // bob is expected too, although no play in this test names him.
        assertEquals(listOf("alice", "bob"), shown.users.map { it.username })
        assertEquals(listOf("Movies"), shown.libraries.map { it.sectionName })
        // Players come in history order with repeats dropped, so Phone, Living Room TV, Phone
        // gives Phone then Living Room TV.
        assertEquals(mapOf("alice" to listOf("Phone", "Living Room TV")), shown.userPlayers)

        // The card-order load keeps each user's latest play: its address and its device.
        val repository = model.currentRepository.value as TautulliRepository
        // Called on the repository directly, and this call fills the two maps checked below.
        runBlocking { repository.loadUserCardOrder() }
        assertEquals(mapOf("alice" to "10.0.0.9"), repository.lastAccessIpMap)
        assertEquals("Movie B", repository.lastActiveSession["alice"]?.fullTitle)
        collecting.cancel()
        model.viewModelScope.cancel()
    }
}
