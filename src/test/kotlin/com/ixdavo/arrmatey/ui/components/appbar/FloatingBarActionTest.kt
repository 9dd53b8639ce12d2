/*
 * Hosts ProvideFloatingBarAction in a Robolectric activity under a supplied
 * FloatingBarActionState, and flips two state flags to check when the action appears on the state.
 * Disabling the action must clear it, and so must removing the call from composition.
 */
package com.ixdavo.arrmatey.ui.components.appbar

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FloatingBarActionTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // A screen's action is on the bar only while it is enabled and the screen is shown.
    @Test
    fun actionIsOfferedWhileEnabledAndTakenOffAfter() {
        val app = RuntimeEnvironment.getApplication()
        // ActivityScenario can only launch ComponentActivity once it is registered with
        // Robolectric's package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val state = FloatingBarActionState()
        val action = FloatingBarAction(icon = {}, onClick = {})
        val enabled = mutableStateOf(true)
        val shown = mutableStateOf(true)
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    CompositionLocalProvider(LocalFloatingBarActionState provides state) {
                        // When shown is false the call leaves composition entirely, rather than
                        // being composed with false.
                        if (shown.value) ProvideFloatingBarAction(enabled.value, action)
                    }
                }
            }
            // waitForIdle lets recomposition and its effects finish after each state change,
            // before the bar state is read.
            rule.waitForIdle()
            // assertSame requires the very instance that was passed in, not merely an equal one.
            assertSame(action, state.action.value)

            enabled.value = false
            rule.waitForIdle()
            assertNull(state.action.value)

            // The action is enabled again first, so the last check shows that leaving composition
            // clears it, not the earlier disable.
            enabled.value = true
            rule.waitForIdle()
            assertSame(action, state.action.value)
            shown.value = false
            rule.waitForIdle()
            assertNull(state.action.value)
        }
    }
}
