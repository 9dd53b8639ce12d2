/*
 * Runs the Seerr issue and details use cases against a SeerrStub server, through an instance
 * manager built by ManagerFixture. selectedRepository() adds a Seerr instance and blocks until the
 * manager exposes it as the selected repository; only then are the use cases called. Issue flows
 * are collected whole with toList(), so their first and last OperationStatus can be checked, and
 * the stub's issue map is read afterwards to confirm the server-side change.
 */
package com.ixdavo.arrmatey.seerr.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.ManagerFixture
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.state.SeerrDetailsState
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Seerr issue and details use cases through the instance manager's repository, against the Seerr stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeerrUseCasesTest {
    /**
     * Started as soon as the test instance is built, once per test, and closed in tearDown.
     */
    private val stub = SeerrStub("sk").also { it.start() }
    private val fixture = ManagerFixture(ApplicationProvider.getApplicationContext())
    private val manager = fixture.manager

    @After fun tearDown() {
        fixture.close()
        stub.close()
    }

    /** Adds the Seerr instance (the first of its type is selected) and waits for its repository. */
    private suspend fun selectedRepository(): SeerrInstanceRepository {
        // Each test calls manager.get() before it creates an instance or runs a use case.
        manager.get()
        val instance = Instance(type = InstanceType.Seerr, label = "Requests", url = stub.baseUrl, apiKey = "sk")
        // If the insert is not a Success, the cast fails the test here.
        manager.instanceRepository.createInstance(instance) as InsertResult.Success
        // Waits up to 60 s for a repository that is non-null and whose instance is selected. The
        // predicate makes the !! hold.
        return withTimeout(60_000) { manager.selectedSeerrRepository.first { it != null && it.instance.selected } }!!
    }

    @Test fun anIssueIsReadAndClosedOnTheSelectedSeerr() = runBlocking {
        selectedRepository()
        // Seeded only after the repository is ready; the issue's one comment is "No sound".
        stub.issues[11] = SeerrStub.Issue(11, 1, 1, 1, mutableListOf("No sound"))

        val details = GetIssueDetailsUseCase(manager)(11) as NetworkResult.Success
        assertEquals(listOf("No sound"), details.data.comments.map { it.message })

        // The flow is collected to its end: InProgress comes first and Success last.
        val steps = CloseIssueUseCase(manager)(11).toList()
        assertEquals(OperationStatus.InProgress, steps.first())
        assertTrue(steps.last() is OperationStatus.Success)
        // On the stub, status 2 is the resolved state that closing sets.
        assertEquals(2, stub.issues.getValue(11).status)

        // A missing issue ends in the service's error.
        val missing = CloseIssueUseCase(manager)(99).toList().last() as OperationStatus.Error
        assertEquals("Issue not found", missing.message)
    }

    @Test fun withoutASeerrInstanceTheIssueCallsFailAtOnce() = runBlocking {
        manager.get()
        // With no Seerr instance, the close flow emits exactly one Error, without an InProgress
        // first.
        assertEquals(listOf("No seerr repository selected"), CloseIssueUseCase(manager)(1).toList().map { (it as OperationStatus.Error).message })
        assertTrue(GetIssueDetailsUseCase(manager)(1) is NetworkResult.Error)
    }

    @Test fun aSeriesComesWithEachOfItsSeasonsAndAMovieAsItIs() = runBlocking {
        // seasons = 3 makes the stub list season numbers 1 to 3, which the details must carry
        // through.
        stub.catalogue += SeerrStub.Title(1399, "tv", "Game of Thrones", seasons = 3)
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        val repository = selectedRepository()
        val useCase = GetSeerrMediaDetailsUseCase()

        val series = useCase(repository, RequestType.Tv, 1399).toList()
        assertEquals(SeerrDetailsState.Loading, series.first())
        val tv = (series.last() as SeerrDetailsState.Success).item as TvDetails
        assertEquals(listOf(1, 2, 3), tv.seasons.map { it.seasonNumber })

        val movie = (useCase(repository, RequestType.Movie, 603).toList().last() as SeerrDetailsState.Success).item as MovieDetails
        assertEquals("The Matrix", movie.title)

        val missing = useCase(repository, RequestType.Movie, 42).toList().last() as SeerrDetailsState.Error
        // The stub's 404 for an unknown movie is reported as HttpErrorType.Http.
        assertEquals(HttpErrorType.Http, missing.errorType)
    }
}
