/*
 * Builds the collapsing large top app bar for one of four settings screens, chosen by classId when
 * the object is created. Every branch shares the same scroll behavior and back callback. Only the
 * title content, the rememberComposableLambda key and the tag given to TracearrUsersScreenLambda3
 * change between branches. The content lambda is created once per instance, and invoke forwards
 * the Composer and change flags to it.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.material3.ExitUntilCollapsedScrollBehavior
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.ixdavo.arrmatey.ui.screens.TracearrUsersScreenLambda3

@Suppress("UNCHECKED_CAST")
class `UiSettingsScreenLambda0`(private val `$scrollBehavior`: ExitUntilCollapsedScrollBehavior, private val `$onBackClick`: Function0<Unit>, private val classId: Byte) : Function2<Composer, Int, Unit> {

    /**
     * Values 0, 1 and 2 take the UI, backup/restore and integrations titles. Any other Byte,
     * including negative ones, falls through to the services title.
     */
    private val content: @Composable () -> Unit = {
        when (classId.toInt()) {
            // The navigation icon wraps TracearrUsersScreenLambda3 with tag 8 and the shared back
            // callback. Each call site passes its own integer key so Compose tracks each
            // remembered lambda as a separate group.
            0 -> LargeTopAppBar(
                title = `ComposableSingletons$UiSettingsScreenKt`.`lambda$1467939819`,
                navigationIcon = rememberComposableLambda(803947501, true, TracearrUsersScreenLambda3(`$onBackClick`, 8)) as @Composable () -> Unit,
                scrollBehavior = `$scrollBehavior`
            )
            1 -> LargeTopAppBar(
                title = `ComposableSingletons$BackupRestoreSettingsScreenKt`.`_lambda$_6338557`,
                navigationIcon = rememberComposableLambda(-1195131131, true, TracearrUsersScreenLambda3(`$onBackClick`, 5)) as @Composable () -> Unit,
                scrollBehavior = `$scrollBehavior`
            )
            2 -> LargeTopAppBar(
                title = `ComposableSingletons$IntegrationsSettingsScreenKt`.`_lambda$_904725106`,
                navigationIcon = rememberComposableLambda(630671564, true, TracearrUsersScreenLambda3(`$onBackClick`, 6)) as @Composable () -> Unit,
                scrollBehavior = `$scrollBehavior`
            )
            else -> LargeTopAppBar(
                title = `ComposableSingletons$ServicesSettingsScreenKt`.`lambda$1098844197`,
                navigationIcon = rememberComposableLambda(-744791513, true, TracearrUsersScreenLambda3(`$onBackClick`, 7)) as @Composable () -> Unit,
                scrollBehavior = `$scrollBehavior`
            )
        }
    }

    /**
     * Compose calls this entry point. The changed bits pass through untouched, so skipping
     * decisions depend on the caller.
     */
    override fun invoke(composer: Composer, changed: Int) {
    // Composable lambdas compile to (Composer, Int) -> Unit
    (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
