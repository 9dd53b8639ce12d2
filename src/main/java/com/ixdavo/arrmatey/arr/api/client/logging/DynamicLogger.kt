package com.ixdavo.arrmatey.arr.api.client.logging

import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import dev.shivathapaa.logger.api.Logger as AppLogger
import io.ktor.client.plugins.logging.Logger as KtorLogger

/**
 * The HTTP clients' logger: writes through the app's logger, at the level the settings hold. The
 * level follows the setting; a client reads it when it is built.
 */
class DynamicLogger(
    val preferencesStore: DefaultPreferencesStore,
    private val logger: AppLogger,
) : KtorLogger {
    var currentLogLevel: LogLevel = LogLevel.HEADERS

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            preferencesStore.httpLogLevel.collect(MergedFlowCollector(this@DynamicLogger, 11))
        }
    }

    override fun log(message: String) {
        logger.info { message }
    }
}
