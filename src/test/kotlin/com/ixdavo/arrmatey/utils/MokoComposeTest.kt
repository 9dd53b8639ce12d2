/*
 * Checks that Compose text built with mokoString and mokoPlural shows the resolved plain,
 * formatted and plural strings. A ComponentActivity is launched under a plain Application, with
 * Koin holding a single MokoStrings, and its content is set to three Text calls that the rule then
 * finds by their final text.
 */
package com.ixdavo.arrmatey.utils

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_download_client
import com.ixdavo.arrmatey.shared.episodes
import com.ixdavo.arrmatey.shared.season_label
import org.junit.After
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
@Config(application = android.app.Application::class)
class MokoComposeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun startDi() {
        val app = RuntimeEnvironment.getApplication()
        // ActivityScenario can launch ComponentActivity only once the package manager knows it,
        // which the plain Application's manifest does not provide.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        startKoin {
            androidContext(app)
            // Koin hands out one MokoStrings to every read.
            modules(module { single { MokoStrings() } })
        }
    }

    @After
    fun stopDi() = stopKoin()

    // Composables read their texts through the MokoStrings that Koin holds.
    @Test
    fun composablesShowPlainFormattedAndPluralTexts() {
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    Text(mokoString(MR.strings.add_download_client))
                    // The argument 4 fills the formatted label: Season 4.
                    Text(MR.strings.season_label.mokoString(4))
                    // The quantity 2 picks the plural form: 2 episodes.
                    Text(mokoPlural(MR.plurals.episodes, 2))
                }
            }
            rule.onNodeWithText("Add download client").assertExists()
            rule.onNodeWithText("Season 4").assertExists()
            rule.onNodeWithText("2 episodes").assertExists()
        }
    }
}
