/*
 * Checks how LibraryRepository reports a failed details fetch. It uses a real Sonarr client
 * pointed at a series stub whose library is empty, so item 42 is not found. A LogSink collects
 * only ERROR messages. The test requires exactly one logged error that names the item, the error
 * returned unchanged, and nothing added to the details cache. Koin is started inside the test,
 * because MokoStrings reads the Context from it, and stopped in tearDown.
 */
package com.ixdavo.arrmatey.instances

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.LibraryRepository
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.LogLevel
import dev.shivathapaa.logger.api.LoggerConfig
import dev.shivathapaa.logger.api.LoggerFactory
import dev.shivathapaa.logger.sink.LogSink
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryRepositoryTest {
    /**
     * Runs even when the test fails after startKoin, so the next test can start Koin again.
     */
    @After fun tearDown() {
        stopKoin()
    }

    @Test fun aFailedDetailsFetchIsLoggedWithTheItemAndReturnedAsIs() = runBlocking {
        val context: Application = ApplicationProvider.getApplicationContext()
        startKoin { modules(module { single<Context> { context } }) }
        val errors = mutableListOf<String>()
        // Keeps only ERROR-level messages, so the count below ignores other logging.
        val sink = object : LogSink {
            override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
                if (level == LogLevel.ERROR) errors += message
            }
        }
        val logger = LoggerFactory.create("test", LoggerConfig.Builder().addSink(sink).build())
        // use closes the stub even when an assertion throws.
        SeriesServiceStub(TEST_API_KEY).start().use { service ->
            val instance = Instance(type = InstanceType.Sonarr, label = "Series", url = service.url, apiKey = TEST_API_KEY)
            val client = SonarrClient(instance, HttpClientFactory(appJson, Logger.EMPTY).create(instance))
            val library = LibraryRepository(client, logger, MokoStrings())

            assertTrue(library.getMediaDetails(42) is NetworkResult.Error)
            assertEquals(1, errors.size)
            // The message argument puts the logged text in the failure report.
            assertTrue(errors.single(), errors.single().contains("42"))
            // A failed fetch adds nothing to the cache.
            assertTrue(library.mediaDetailsCache.value.isEmpty())
        }
    }
}
