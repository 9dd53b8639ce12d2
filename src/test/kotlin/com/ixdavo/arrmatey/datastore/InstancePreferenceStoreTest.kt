package com.ixdavo.arrmatey.datastore

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
class InstancePreferenceStoreTest {
    @Before fun koin() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext<Application>() } }) }
    }

    @After fun stop() = stopKoin()

    @Test fun instancePreferencesSavedAreReadBackAndUnsetOnesKeepTheirDefaults() = runBlocking {
        val repository = InstancePreferenceStoreRepository(DataStoreFactory())
        val store = repository.getInstancePreferences(7, SortBy.Name)
        // Nothing stored yet: the sort is the store's own default.
        assertEquals(InstancePreferences(sortBy = SortBy.Name), store.observePreferences().first())
        val saved = InstancePreferences(sortOrder = SortOrder.Desc, addRootFolderPath = "/tv", customFilterId = 3, addSeriesType = SeriesType.entries.last())
        store.savePreferences(saved)
        assertEquals(saved, repository.getInstancePreferences(7).observePreferences().first())
        // The media server range never meets an instance's store.
        assertSame(repository.getInstancePreferences(-10_007), repository.getMediaServerPreferences(7))
    }
}
