package com.ixdavo.arrmatey.instances

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * An instance manager as the app builds it, over an in-memory database, for tests that go through
 * the instances the user adds (Robolectric); [close] stops it and everything it opened.
 */
class ManagerFixture(context: Application) : AutoCloseable {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db: ArrMateyDatabase
    val manager: InstanceManager

    init {
        AndroidKeyStoreStandIn.install()
        // MokoStrings reads the Context from Koin when it is built, as the app's modules provide it.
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

    override fun close() {
        manager.scope.cancel()
        scope.cancel()
        db.close()
        stopKoin()
    }
}
