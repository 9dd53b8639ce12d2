/*
 * Fills in the Wake-on-LAN device form on a real screen and checks that the device is stored. A
 * view model is wired over a Room database through the get, add, update and delete use cases.
 * After Save the test keeps driving the main looper and Compose until the screen calls onBack.
 * Only then does it read the repository's device flow. Koin supplies the Android context and
 * MokoStrings for the screen, and the key store setup is installed before each test.
 */
package com.ixdavo.arrmatey.ui.screens

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import com.ixdavo.arrmatey.wol.usecase.AddWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.DeleteWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.GetWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.UpdateWolDeviceUseCase
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddEditWolDeviceScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun startDi() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        // ActivityScenario can only launch ComponentActivity once it is registered with
        // Robolectric's package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        startKoin {
            androidContext(app)
            modules(module { single { MokoStrings() } })
        }
    }

    @After
    fun stopDi() = stopKoin()

    // A device typed into the form is stored, its address under the IP field, and the screen goes back.
    @Test
    fun deviceAddedThroughTheFormIsStored() {
        // A named on-disk database, not an in-memory one.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ArrMateyDatabase::class.java, "wol-screen.db")
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .build()
        val repository = WolDeviceRepository(db.getWolDeviceDao())
        // With null as the first argument the screen opens in its add state, whose title the test
        // checks next.
        val model = WolDeviceConfigurationViewModel(
            null,
            GetWolDeviceUseCase(repository),
            AddWolDeviceUseCase(repository),
            UpdateWolDeviceUseCase(repository),
            DeleteWolDeviceUseCase(repository),
        )
        // Set only by onBack, which the screen calls after a successful save.
        var wentBack = false
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent { AddEditWolDeviceScreen(model = model, onBack = { wentBack = true }) }
            }
            rule.onNodeWithText("Add WoL device").assertExists()
            // Fields are found by their label text, so the labels must match the screen's strings
            // exactly.
            rule.onNodeWithText("Name").performTextInput("NAS")
            rule.onNodeWithText("MAC address").performTextInput("00:11:22:33:44:55")
            rule.onNodeWithText("IP address").performTextInput("192.168.1.255")
            rule.onNodeWithText("Save").performClick()
            // The save runs on the view model's scope and the store's IO thread; the main looper
            // then hands the result back to the screen.
            val deadline = System.currentTimeMillis() + 120_000
            while (!wentBack && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                rule.waitForIdle()
                Thread.sleep(20)
            }
            // The message is the view model's state, so a failed save shows what the screen held.
            assertTrue(model.uiState.value.toString(), wentBack)
        }
        // Reads after the activity has closed; first() takes the current list from the device
        // flow.
        val stored = runBlocking { repository.allWolDevices.first() }
        assertEquals(listOf("NAS"), stored.map { it.name })
        // single() also fails if more than one device was stored.
        assertEquals("192.168.1.255", stored.single().ipAddress)
        db.close()
    }
}
