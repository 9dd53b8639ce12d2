package com.ixdavo.arrmatey.seerr.usecase

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.state.SeerrDetailsState
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Seerr issue and details use cases through the instance manager's repository, against the Seerr stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeerrUseCasesTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val stub = SeerrStub("sk").also { it.start() }
    private lateinit var db: ArrMateyDatabase
    private lateinit var manager: InstanceManager

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { context } }) }
        db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        manager = InstanceManager(
            instanceRepository = InstanceRepository(db.getInstanceDao()),
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), DefaultPreferencesStore(DataStoreFactory(), scope)),
            logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
    }

    @After fun tearDown() {
        manager.scope.cancel()
        scope.cancel()
        db.close()
        stub.close()
        stopKoin()
    }

    /** Adds the Seerr instance (the first of its type is selected) and waits for its repository. */
    private suspend fun selectedRepository(): SeerrInstanceRepository {
        manager.get()
        val instance = Instance(type = InstanceType.Seerr, label = "Requests", url = stub.baseUrl, apiKey = "sk")
        manager.instanceRepository.createInstance(instance) as InsertResult.Success
        return withTimeout(5_000) { manager.selectedSeerrRepository.first { it != null && it.instance.selected } }!!
    }

    @Test fun anIssueIsReadAndClosedOnTheSelectedSeerr() = runBlocking {
        selectedRepository()
        stub.issues[11] = SeerrStub.Issue(11, 1, 1, 1, mutableListOf("No sound"))

        val details = GetIssueDetailsUseCase(manager)(11) as NetworkResult.Success
        assertEquals(listOf("No sound"), details.data.comments.map { it.message })

        val steps = CloseIssueUseCase(manager)(11).toList()
        assertEquals(OperationStatus.InProgress, steps.first())
        assertTrue(steps.last() is OperationStatus.Success)
        assertEquals(2, stub.issues.getValue(11).status)

        // A missing issue ends in the service's error.
        val missing = CloseIssueUseCase(manager)(99).toList().last() as OperationStatus.Error
        assertEquals("Issue not found", missing.message)
    }

    @Test fun withoutASeerrInstanceTheIssueCallsFailAtOnce() = runBlocking {
        manager.get()
        assertEquals(listOf("No seerr repository selected"), CloseIssueUseCase(manager)(1).toList().map { (it as OperationStatus.Error).message })
        assertTrue(GetIssueDetailsUseCase(manager)(1) is NetworkResult.Error)
    }

    @Test fun aSeriesComesWithEachOfItsSeasonsAndAMovieAsItIs() = runBlocking {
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
        assertEquals(HttpErrorType.Http, missing.errorType)
    }
}
