/*
 * Checks IssueDetailsViewModel on the selected Seerr instance: it reads the issue's comments from
 * a SeerrStub server, adds a trimmed comment, and closes the issue. The InstanceManager is built
 * by hand on an in-memory Room database, with AndroidKeyStoreStandIn installed and a Koin context
 * that provides the Context. setUp builds all of this and tearDown takes it down, so each test
 * starts fresh. The view model posts its work to the main looper, which the test runs itself by
 * idling it in a polling loop.
 */
package com.ixdavo.arrmatey.seerr.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.appJson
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
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.Issue
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.usecase.CloseIssueUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetCurrentSeerrUserUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetIssueDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueCommentUseCase
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The issue sheet's view model on the selected Seerr, against the Seerr stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueDetailsViewModelTest {
    /**
     * A getter, so the application context is fetched again on each use.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Backs the preferences store; SupervisorJob keeps one failed child from cancelling the rest,
     * and the scope is cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val stub = SeerrStub("sk").also { it.start() }
    private lateinit var db: ArrMateyDatabase
    private lateinit var manager: InstanceManager

    @Before fun setUp() {
        // Installed before the database and the manager, with its credential migration, are built.
        AndroidKeyStoreStandIn.install()
        // Koin's global context can be started only once at a time, so tearDown calls stopKoin
        // before the next test starts it again.
        startKoin { modules(module { single<Context> { context } }) }
        // In-memory, so every test starts with no instances. The bundled driver and the IO query
        // context let Room run under Robolectric off the main thread.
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
        // The manager's scope is cancelled first, so its coroutines stop before the database they
        // read is closed.
        manager.scope.cancel()
        scope.cancel()
        db.close()
        stub.close()
        stopKoin()
    }

    @Test fun aCommentIsAddedAndTheIssueClosedFromTheSheet() = runBlocking {
        manager.get()
        manager.instanceRepository.createInstance(Instance(type = InstanceType.Seerr, label = "Requests", url = stub.baseUrl, apiKey = "sk")) as InsertResult.Success
        // Waits only for a non-null repository. The single Seerr instance is the one the view
        // model will use.
        withTimeout(60_000) { manager.selectedSeerrRepository.first { it != null } }
        stub.issues[11] = SeerrStub.Issue(11, 1, 1, 1, mutableListOf("No sound"))

        val model = IssueDetailsViewModel(
            MediaIssuePackage(Issue(id = 11), null),
            GetIssueDetailsUseCase(manager), SubmitIssueCommentUseCase(manager), CloseIssueUseCase(manager),
            GetCurrentSeerrUserUseCase(), GetSeerrInstanceRepositoryUseCase(manager),
        )
        // The sheet opens on the issue it was handed and reads its comments from Seerr.
        val end = System.currentTimeMillis() + 120_000
        // Each round idles the main looper so the view model's posted work runs, then sleeps 5 ms
        // so the IO and stub threads can progress. The 120 s wall-clock cap turns a hang into a
        // failure.
        while (model.issue.value.comments.isEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(listOf("No sound"), model.issue.value.comments.map { it.message })

        // Surrounding spaces are trimmed before sending. The checks that follow do not wait, so
        // both the model and the stub must already show the comment when addComment returns.
        model.addComment("  Still broken  ")
        assertEquals(listOf("No sound", "Still broken"), model.issue.value.comments.map { it.message })
        assertEquals(listOf("No sound", "Still broken"), stub.issues.getValue(11).comments)

        // Checked at once as well: the operation status, the stub's status 2 and the model's copy
        // of the issue must all agree after the call.
        model.closeIssue(11)
        assertTrue(model.operationStatus.value is OperationStatus.Success)
        assertEquals(2, stub.issues.getValue(11).status)
        assertEquals(2, model.issue.value.status)
    }
}
