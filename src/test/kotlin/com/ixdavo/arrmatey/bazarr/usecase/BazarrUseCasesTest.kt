/*
 * Checks the Bazarr use cases against a BazarrStub through the instance manager, with Robolectric
 * supplying the Android context. The test creates a Bazarr instance and waits for its repository,
 * then loads the library and follows a movie, a series and its episodes as flows. Finally it
 * changes the key and checks that the rebuilt repository reports an error and holds empty lists.
 */
package com.ixdavo.arrmatey.bazarr.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.bazarr.state.BazarrLibrary
import com.ixdavo.arrmatey.instances.ManagerFixture
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.stubs.services.BazarrStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Bazarr library, details and episodes of the selected Bazarr instance, against the Bazarr stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BazarrUseCasesTest {
    @Test fun theLibraryLoadsAndAMovieASeriesAndItsEpisodesAreFollowed() = runBlocking {
        val bazarr = BazarrStub("bk").also { it.start() }
        bazarr.movies += BazarrStub.Media(1, "Heat", missing = listOf("en"))
        bazarr.series[10] = "Dark"
        bazarr.episodes += BazarrStub.Media(101, "Secrets", seriesId = 10, season = 1, episode = 1, missing = listOf("de"))
        ManagerFixture(ApplicationProvider.getApplicationContext()).use { fixture ->
            val manager = fixture.manager
            manager.get()
            // The first instance of a type is selected on its own, so the repository flow soon
            // yields one whose instance is selected.
            manager.instanceRepository.createInstance(Instance(type = InstanceType.Bazarr, label = "Subtitles", url = bazarr.baseUrl, apiKey = "bk"))
            val repositories = GetBazarrInstanceRepositoryUseCase(manager)
            // Each wait is capped at 60 seconds, so a flow that never emits fails the test instead
            // of hanging it.
            val repository = withTimeout(60_000) { repositories().first { it.instance.selected } }

            // Loading the library first fills the repository lists that the details and episode
            // flows read from.
            assertTrue(GetBazarrLibraryUseCase()(repository) is BazarrLibrary.Success)
            val details = GetBazarrMediaDetailsUseCase(repositories)
            // The details flow can emit null before the item is known, so the wait skips nulls;
            // the cast fails the test if the wrong type arrives.
            val movie = withTimeout(60_000) { details(1, BazarrMediaType.Movie).first { it != null } } as BazarrMovie
            assertEquals("Heat", movie.title)
            val series = withTimeout(60_000) { details(10, BazarrMediaType.Series).first { it != null } } as BazarrSeries
            assertEquals("Dark", series.title)

            val episodes = withTimeout(60_000) { GetBazarrEpisodesUseCase(repositories)(10).first { it.isNotEmpty() } }
            assertEquals(listOf(101L), episodes.map { it.sonarrEpisodeId })
            // A series Bazarr doesn't list has no episodes.
            assertTrue(withTimeout(60_000) { GetBazarrEpisodesUseCase(repositories)(99).first() }.isEmpty())

            // A refused key is an error, and the lists stay empty.
            manager.instanceRepository.updateInstance(repository.instance.copy(apiKey = "wrong"))
            // Updating the instance yields a new repository object; the identity check waits for
            // it and skips the old one.
            val rebuilt = withTimeout(60_000) { repositories().first { it !== repository } }
            assertTrue(GetBazarrLibraryUseCase()(rebuilt) is BazarrLibrary.Error)
            assertTrue(rebuilt.movies.value.isEmpty() && rebuilt.series.value.isEmpty())
        }
        bazarr.close()
    }
}
