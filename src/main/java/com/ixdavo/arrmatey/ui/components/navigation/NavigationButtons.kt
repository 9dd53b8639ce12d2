@file:JvmName("BackButtonKt")

package com.ixdavo.arrmatey.ui.components.navigation

import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabKtExternalSyntheticLambda4
import com.ixdavo.arrmatey.utils.MokoStrings
import org.koin.compose.koinInject

// The source forms of BackButton, NavigationDrawerButton, DoubleBackToExit and the slide transforms, whose compiled
// forms stand in BackButton.kt.

@Composable
fun BackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, content = `ComposableSingletons$BackButtonKt`.`lambda$2119628600` as @Composable () -> Unit)
}

// Icon content of the navigation drawer button
@JvmField
val navigationDrawerIcon: ComposableLambda =
    composableLambdaInstance(-999444830, false, NavigationDrawerButtonLambda1(13.toByte()))

/** Opens the home shell's drawer. */
@Composable
fun NavigationDrawerButton() {
    val navigationManager = getNavigationManager()
    val onMenuClick = remember(navigationManager) { DownloadsTabKtExternalSyntheticLambda4(navigationManager, 5) }
    IconButton(onClick = onMenuClick, content = navigationDrawerIcon as @Composable () -> Unit)
}

/**
 * Takes the system back at the root of the shell: it opens the drawer or closes the overlay tab
 * when asked to, and otherwise a second back within two seconds leaves the app.
 */
@Composable
fun DoubleBackToExit(
    openDrawerInstead: Boolean,
    closeOverlayInstead: Boolean,
    strings: MokoStrings = koinInject(),
    navigationManager: NavigationManager = koinInject(),
) {
    val context = LocalContext.current
    val lastBackPress = remember { mutableLongStateOf(0L) }
    PredictiveBackHandler { progress ->
        progress.handleBackPress(openDrawerInstead, navigationManager, closeOverlayInstead, lastBackPress, context, strings)
    }
}

/** A route opening: it slides up from the bottom and fades in over the one that rises a quarter. */
fun forwardSlideTransform(): ContentTransform =
    (slideInVertically(tween(300)) { it } + fadeIn(tween(300))) togetherWith
        (slideOutVertically(tween(300)) { -it / 4 } + fadeOut(tween(300)))

/** The reverse of [forwardSlideTransform]: the top route slides down and the one below comes back. */
fun popSlideTransform(): ContentTransform =
    (slideInVertically(tween(300)) { -it / 4 } + fadeIn(tween(300))) togetherWith
        (slideOutVertically(tween(300)) { it } + fadeOut(tween(300)))
