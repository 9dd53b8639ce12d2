/*
 * Robolectric tests that build a Room database file with the bundled SQLite driver and run the
 * Wake-on-LAN device and custom webpage repositories against it through add, update, read and
 * delete. Each test opens the database with open(), wraps one DAO in its repository and closes the
 * database at the end. AndroidKeyStoreStandIn.install() runs before each test, so it is in place
 * before open() is called.
 */
package com.ixdavo.arrmatey.wol

import android.app.Application
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.wol.model.WolDevice
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import com.ixdavo.arrmatey.wol.usecase.DeleteWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.GetWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.invoke
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WolAndWebpageStorageTest {
    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    private fun open(): ArrMateyDatabase =
        Room.databaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java, "arrmatey-test.db")
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .build()

    @Test fun wolDeviceAddedEditedReadBackAndDeleted() = runBlocking {
        val db = open()
        val repository = WolDeviceRepository(db.getWolDeviceDao())
        val device = WolDevice(0, "NAS", "00:11:22:33:44:55", null, 9)
        // The as cast throws if adding returns anything but InsertResult.Success, so a failed
        // insert stops the test here.
        val id = (repository.addWolDevice(device) as InsertResult.Success).id
        // An update of the stored id answers Success carrying that same id.
        assertEquals(InsertResult.Success(id), repository.updateWolDevice(device.copy(id = id, ipAddress = "192.168.1.255")))
        // An update of a device that is not stored changes nothing and says so.
        assertTrue(repository.updateWolDevice(device.copy(id = id + 1)) is InsertResult.Error)
        // The device read back has the edited ipAddress, so the failed update of id + 1 left the
        // stored row as it was.
        assertEquals(device.copy(id = id, ipAddress = "192.168.1.255"), GetWolDeviceUseCase(repository).invoke(id).getOrThrow())
        // Expects the table to hold just this one device.
        assertEquals(listOf(id), repository.allWolDevices.first().map { it.id })
        DeleteWolDeviceUseCase(repository).invoke(id)
        // After the delete, reading the id gives a successful Result holding null, not a failure.
        assertNull(GetWolDeviceUseCase(repository).invoke(id).getOrThrow())
        db.close()
    }

    @Test fun customWebpageKeepsItsHeadersAndIsDeleted() = runBlocking {
        val db = open()
        val repository = CustomWebpageRepository(db.getCustomWebpageDao())
        val page = CustomWebpage(name = "Router", url = "http://127.0.0.1:8080", headers = listOf(InstanceHeader("X-Auth", "1")), allowSelfSignedCerts = true)
        val id = (repository.addWebpage(page) as InsertResult.Success).id
        // Read straight from the DAO: equality with the page as added shows that the header list
        // and allowSelfSignedCerts come back unchanged.
        assertEquals(page.copy(id = id), repository.dao.observeWebpageById(id).first())
        assertEquals(InsertResult.Success(id), repository.updateWebpage(page.copy(id = id, name = "Modem")))
        // One row named "Modem" shows that the update renamed the page in place rather than adding
        // another.
        assertEquals(listOf("Modem"), repository.allWebpages.first().map { it.name })
        repository.deleteWebpage(id)
        assertTrue(repository.allWebpages.first().isEmpty())
        db.close()
    }
}
