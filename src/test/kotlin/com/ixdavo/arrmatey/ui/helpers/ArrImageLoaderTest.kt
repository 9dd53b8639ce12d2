/*
 * Checks that ArrImageLoaderApiKeyInterceptor adds an instance's credentials and headers only to
 * image requests aimed at that instance. It builds a real InstanceManager over an in-memory Room
 * database and stores one Radarr instance. It then waits until the manager exposes that instance
 * and sends two requests through a chain that records what the interceptor passes on. Koin and the
 * key store setup run before each test; the coroutine scope and Koin are stopped after it.
 */
package com.ixdavo.arrmatey.ui.helpers

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import coil3.intercept.Interceptor
import coil3.network.httpHeaders
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.size.Size
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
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
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArrImageLoaderTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failing child from cancelling the preferences store's other work.
     * tearDown cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        // Only a Context is registered, so anything that resolves more from Koin fails in this
        // test.
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun tearDown() {
        scope.cancel()
        stopKoin()
    }

    /** Hands on nothing: it keeps the request that the interceptor passes down. */
    private class RecordingChain(override val request: ImageRequest) : Interceptor.Chain {
        var proceeded: ImageRequest? = null
        override val size: Size get() = Size.ORIGINAL
        override fun withRequest(request: ImageRequest): Interceptor.Chain = RecordingChain(request).also { it.parent = this }
        /**
         * The size is always ORIGINAL, so a size change is ignored and the same chain is returned.
         */
        override fun withSize(size: Size): Interceptor.Chain = this
        var parent: RecordingChain? = null
        override suspend fun proceed(): ImageResult {
            (parent ?: this).proceeded = request
            return ErrorResult(null, request, IllegalStateException("not fetched"))
        }
    }

    @Test fun anInstanceImageIsAskedForWithTheInstanceKeyAndHeadersOthersPassUnchanged() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        val factory = HttpClientFactory(appJson, Logger.EMPTY)
        val manager = InstanceManager(
            instanceRepository = InstanceRepository(db.getInstanceDao()),
            httpClientFactory = factory,
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), DefaultPreferencesStore(DataStoreFactory(), scope)),
            logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        // Called before the instance is stored, so the instance has to reach the manager through
        // its repository flow.
        manager.get()
        manager.instanceRepository.createInstance(
            Instance(type = InstanceType.Radarr, label = "Movies", url = "http://127.0.0.1:7878/", apiKey = "key", headers = listOf(InstanceHeader("X-Proxy", "1"))),
        )
        // The interceptor can only match a URL once the manager lists the instance. The timeout
        // fails the test instead of letting it hang.
        withTimeout(120_000) { manager.instanceRepositories.first { it.isNotEmpty() } }
        val interceptor = ArrImageLoaderApiKeyInterceptor(ArrImageLoader(context, manager, MediaServerManager(db.getMediaServerIntegrationDao(), factory)))

        // Same scheme, host and port as the stored instance's url.
        val poster = RecordingChain(ImageRequest.Builder(context).data("http://127.0.0.1:7878/MediaCover/1/poster.jpg").build())
        interceptor.intercept(poster)
        val sent = poster.proceeded!!
        // The poster URL gains the instance's key as an apikey query parameter and as an X-Api-Key
        // header. The instance's own X-Proxy header is added too.
        assertEquals("http://127.0.0.1:7878/MediaCover/1/poster.jpg?apikey=key", sent.data)
        assertEquals("key", sent.httpHeaders["X-Api-Key"])
        assertEquals("1", sent.httpHeaders["X-Proxy"])

        // A host that matches no instance passes through with its URL unchanged and no key header.
        val other = RecordingChain(ImageRequest.Builder(context).data("https://image.tmdb.org/t/p/w500/a.jpg").build())
        interceptor.intercept(other)
        assertEquals("https://image.tmdb.org/t/p/w500/a.jpg", other.proceeded!!.data)
        assertNull(other.proceeded!!.httpHeaders["X-Api-Key"])
        // The manager's background work is cancelled before the database it uses is closed.
        manager.scope.cancel()
        db.close()
    }
}
