/*
 * Checks that a FileSink added to a logger set to DEBUG appends each record at or above that level
 * as a line in the app log file. A thrown exception's stack trace goes on the lines after its
 * record. Koin is started with only a Context binding before each test and stopped after it, so
 * each test gets a fresh container.
 */
package com.ixdavo.arrmatey.logging

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.utils.getLogFilePath
import dev.shivathapaa.logger.api.LogLevel
import dev.shivathapaa.logger.api.LoggerConfig
import dev.shivathapaa.logger.api.LoggerFactory
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileSinkTest {
    @Before fun koin() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext<Application>() } }) }
    }

    @After fun stop() = stopKoin()

    /**
     * VERBOSE is below the DEBUG minimum, so the first record must not reach the file. The last
     * assertion checks this.
     */
    @Test fun recordsAtOrAboveTheLevelAreAppendedToTheAppLogWithTheirStackTrace() {
        val config = LoggerConfig.Builder().apply { minLevel = LogLevel.DEBUG }.addSink(FileSink()).build()
        val logger = LoggerFactory.create(tag = "ArrMatey", config = config)
        logger.verbose { "dropped" }
        logger.info { "first" }
        logger.error(IllegalStateException("boom")) { "second" }

        // The lines are read by index, so these assertions need the log file to start empty in
        // this test.
        val lines = File(getLogFilePath("arrmatey.log")).readLines()
        assertTrue(lines[0].endsWith(" INFO/ArrMatey: first"))
        assertTrue(lines[1].endsWith(" ERROR/ArrMatey: second"))
        // The stack trace starts on the line right after the error record and opens with the
        // exception's class and message.
        assertEquals("java.lang.IllegalStateException: boom", lines[2])
        assertTrue(lines.none { it.contains("dropped") })
    }
}
