/*
 * Builds the Bazarr view models the way the DI does, over a ManagerFixture, and drives them
 * against a BazarrStub. Each test seeds the stub, adds a Bazarr instance, creates the models it
 * needs and waits on their state flows with awaitMain. Every model goes into models, so tearDown
 * can cancel its scope before the fixture and the stub close. The tests cover the subtitle lists
 * of a movie or episode, a manual search and download, the library sections with a provider reset,
 * and a series' episodes after an automatic search.
 */
package com.ixdavo.arrmatey.bazarr.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.bazarr.state.BazarrLibrary
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Episode`
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Movie`
import com.ixdavo.arrmatey.bazarr.state.BazarrSubtitlesUiState
import com.ixdavo.arrmatey.bazarr.state.SubtitleSearchState
import com.ixdavo.arrmatey.bazarr.usecase.DownloadBazarrSubtitleToDeviceUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrEpisodesUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrLibraryUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrMediaDetailsUseCase
import com.ixdavo.arrmatey.bazarr.usecase.PerformBazarrAutomaticSearchUseCase
import com.ixdavo.arrmatey.bazarr.usecase.RefreshBazarrBadgesUseCase
import com.ixdavo.arrmatey.bazarr.usecase.ResetBazarrProvidersUseCase
import com.ixdavo.arrmatey.instances.ManagerFixture
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.notifications.NotificationManager
import com.ixdavo.arrmatey.stubs.services.BazarrStub
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Bazarr view models as the DI builds them, over the instance manager and the Bazarr stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BazarrViewModelsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test, so each test gets its own started stub, fixture
     * and repository use case.
     */
    private val bazarr = BazarrStub("bk").also { it.start() }
    private val fixture = ManagerFixture(context)
    private val repositories = GetBazarrInstanceRepositoryUseCase(fixture.manager)
    private val models = mutableListOf<ViewModel>()

    /**
     * The models are built directly and never cleared through a ViewModelStore, so their scopes
     * are cancelled by hand, first, to stop their coroutines before the manager and server they
     * call are closed.
     */
    @After fun tearDown() {
        models.forEach { it.viewModelScope.cancel() }
        fixture.close()
        bazarr.close()
    }

    /**
     * The default key matches the stub's "bk"; any other key makes the stub refuse requests.
     */
    private fun addBazarr(apiKey: String = "bk") = runBlocking {
        fixture.manager.get()
        fixture.manager.instanceRepository.createInstance(Instance(type = InstanceType.Bazarr, label = "Subtitles", url = bazarr.baseUrl, apiKey = apiKey))
    }

    private fun toDevice() = DownloadBazarrSubtitleToDeviceUseCase(repositories, NotificationManager(context, MokoStrings()), MokoStrings())

    private fun subtitles(target: BazarrMediaTarget) = BazarrMediaSubtitlesViewModel(target, repositories, toDevice()).also { models += it }

    /**
     * The cast fails the test on any state other than Success; codes come back in the order
     * present, embedded, missing.
     */
    private fun BazarrSubtitlesUiState.codes() = (this as BazarrSubtitlesUiState.Success).let { s ->
        listOf(s.present, s.embedded, s.missing).map { list -> list.map { it.code2 } }
    }

    @Test fun aMoviesSubtitlesAreListedAndOneFoundByTheProvidersIsDownloaded() {
        bazarr.movies += BazarrStub.Media(1, "Heat", missing = listOf("en", "de"))
        bazarr.movieOffers[1] = listOf(BazarrStub.Offer("opensubtitles", "heat.en.srt", "en"))
        addBazarr()
        val target = `BazarrMediaTarget$Movie`(1)
        val list = subtitles(target)
        awaitMain { list.uiState.value is BazarrSubtitlesUiState.Success }
        // Before any download, both languages Heat misses are listed as missing, and nothing is
        // present or embedded.
        assertEquals(listOf(emptyList(), emptyList(), listOf("en", "de")), list.uiState.value.codes())

        val search = BazarrSubtitleSearchViewModel(target, repositories).also { models += it }
        search.search()
        awaitMain { search.state.value is SubtitleSearchState.Success }
        val found = (search.state.value as SubtitleSearchState.Success).results.single()
        // downloadSubtitle suspends, so it runs in runBlocking and its NetworkResult is compared
        // directly.
        assertEquals(NetworkResult.Success(Unit), runBlocking { search.downloadSubtitle(found) })

        // The state is already Success, so the wait is on present turning non-empty; afterwards
        // "en" has moved from missing to present and "de" stays missing.
        list.refresh()
        awaitMain { (list.uiState.value as? BazarrSubtitlesUiState.Success)?.present?.isNotEmpty() == true }
        assertEquals(listOf(listOf("en"), emptyList(), listOf("de")), list.uiState.value.codes())
    }

    @Test fun subtitlesFollowTheInstanceAndTheItemBazarrLists() {
        bazarr.series[10] = "Dark"
        // Episode 101 has one language in each list: "en" as a file, "de" embedded and "fr"
        // missing.
        bazarr.episodes += BazarrStub.Media(101, "Secrets", seriesId = 10, missing = listOf("fr")).apply { subtitles += "en"; embedded += "de" }
        // No Bazarr yet: nothing to ask.
        val episode = subtitles(`BazarrMediaTarget$Episode`(10, 101))
        // The model exists before any Bazarr instance does, and it picks up the instance added
        // next without being rebuilt.
        awaitMain { episode.uiState.value == BazarrSubtitlesUiState.NoInstance }
        addBazarr()
        // A subtitle without a file path is one that the video holds.
        awaitMain { episode.uiState.value is BazarrSubtitlesUiState.Success }
        assertEquals(listOf(listOf("en"), listOf("de"), listOf("fr")), episode.uiState.value.codes())
        // A movie that Bazarr doesn't list isn't tracked.
        val unknown = subtitles(`BazarrMediaTarget$Movie`(7))
        awaitMain { unknown.uiState.value == BazarrSubtitlesUiState.NotTracked }
    }

    @Test fun theLibraryListsEachSectionAndResetsTheProviders() {
        bazarr.movies += BazarrStub.Media(1, "Heat", missing = listOf("en"))
        bazarr.series[10] = "Dark"
        bazarr.episodes += BazarrStub.Media(101, "Secrets", seriesId = 10, missing = listOf("de"))
        bazarr.throttledProviders += "opensubtitles"
        addBazarr()
        val model = BazarrViewModel(GetBazarrLibraryUseCase(), repositories, RefreshBazarrBadgesUseCase(), ResetBazarrProvidersUseCase())
            .also { models += it }
        // Library and badges are separate flows, so the wait covers both before either is read.
        awaitMain { model.library.value is BazarrLibrary.Success && model.badges.value != null }
        val library = model.library.value as BazarrLibrary.Success
        assertEquals(listOf("Dark"), library.series.map { it.title })
        assertEquals(listOf("Heat"), library.movies.map { it.title })
        // Episode 101 missing "de" and Heat missing "en" are the wanted items, and the one
        // throttled provider shows in both the providers list and the badge.
        assertEquals(listOf(101L), library.wantedEpisodes.map { it.sonarrEpisodeId })
        assertEquals(listOf(1L), library.wantedMovies.map { it.radarrId })
        assertEquals(listOf("opensubtitles"), library.providers.map { it.name })
        assertEquals(1, model.badges.value!!.providers)

        model.resetProviders()
        awaitMain { (model.library.value as? BazarrLibrary.Success)?.providers?.isEmpty() == true }
    }

    @Test fun aSeriesShowsItsEpisodesAndTheAutomaticSearchTakesWhatTheProvidersOffer() {
        bazarr.series[10] = "Dark"
        bazarr.episodes += BazarrStub.Media(101, "Secrets", seriesId = 10, missing = listOf("de", "fr"))
        bazarr.episodeOffers[101] = listOf(BazarrStub.Offer("opensubtitles", "dark.de.srt", "de"))
        addBazarr()
        // The library screen has loaded the lists that the details follow.
        runBlocking { GetBazarrLibraryUseCase()(repositories().first()) }
        val model = BazarrDetailsViewModel(
            10, BazarrMediaType.Series, GetBazarrMediaDetailsUseCase(repositories), GetBazarrEpisodesUseCase(repositories),
            PerformBazarrAutomaticSearchUseCase(), toDevice(), repositories,
        ).also { models += it }
        // Collecting uiState in the model's own scope keeps a subscriber on it for the whole test,
        // and the cancel in tearDown ends the collector.
        model.viewModelScope.launch { model.uiState.collect {} }
        awaitMain { model.uiState.value.episodes.isNotEmpty() }
        assertEquals("Dark", model.uiState.value.details?.title)

        // The only offer is for "de", so the search can fill "de" but not "fr"; the wait ends when
        // one missing language is left.
        assertEquals(NetworkResult.Success(Unit), runBlocking { model.performSearch() })
        awaitMain { model.uiState.value.episodes.single().missingSubtitles.size == 1 }
        val episode = model.uiState.value.episodes.single()
        assertEquals(listOf("de") to listOf("fr"), episode.subtitles.map { it.code2 } to episode.missingSubtitles.map { it.code2 })
    }
}
