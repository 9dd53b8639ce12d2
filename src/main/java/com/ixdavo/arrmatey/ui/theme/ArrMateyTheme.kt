/*
 * Wraps content in the app's Material expressive theme and a background Surface. In previews it
 * uses the app palettes, chosen by the system dark setting. Otherwise it reads theme and colour
 * preferences from the Koin-provided store and resolves light or dark. It then picks a dynamic,
 * app or AMOLED colour scheme and sets the status bar icon tone to match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialExpressiveTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import kotlinx.coroutines.flow.combine
import org.koin.compose.koinInject

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ArrMateyTheme(content: @Composable () -> Unit) {
    val isPreview = LocalInspectionMode.current
    val isDark = isSystemInDarkTheme()
    // Previews get no dynamic colour and no status bar change.
    if (isPreview) {
        val colorScheme = if (isDark) DarkColorPalette else LightColorPalette
        val typography = typography()
        val shapes = ArrShapes
        MaterialExpressiveTheme(
            colorScheme = colorScheme,
            shapes = shapes,
            typography = typography,
        ) {
            Surface(color = colorScheme.background, content = content)
        }
        return
    }
    // Preview rendering returns before koinInject, so previews run without a Koin container.
    val preferencesStore = koinInject<DefaultPreferencesStore>()
    // Keyed on the store so the combined flow is built once; building a new flow on each
    // recomposition would restart collection.
    val appPreferencesFlow = remember(preferencesStore) {
        combine(preferencesStore.appTheme, preferencesStore.appColor) { theme, color -> theme to color }
    }
    // Until the first combined emission, System theme and ArrMatey colors apply.
    val (appTheme, appColor) = appPreferencesFlow.collectAsStateWithLifecycle(null).value
        ?: (AppTheme.System to AppColor.ArrMatey)
    // System follows isSystemInDarkTheme, while Light and Dark override it.
    val darkTheme = when (appTheme) {
        AppTheme.System -> isDark
        AppTheme.Light -> false
        AppTheme.Dark -> true
    }
    val context = LocalContext.current
    // Dynamic color schemes need Android 12 (S). Below that, System color falls back to the app
    // palettes.
    val dynamicColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    // System and Dynamic share one branch. For example, Dynamic on API 30 in dark mode gives
    // DarkColorPalette, and on API 31 it gives dynamicDarkColorScheme.
    val colorScheme = when (appColor) {
        AppColor.System, AppColor.Dynamic -> if (!dynamicColor) {
            if (darkTheme) DarkColorPalette else LightColorPalette
        } else {
            if (darkTheme) {
                dynamicDarkColorScheme(context)
            } else {
                dynamicLightColorScheme(context)
            }
        }
        AppColor.ArrMatey -> if (darkTheme) DarkColorPalette else LightColorPalette
        // Amoled ignores darkTheme and always uses the dark palette.
        AppColor.Amoled -> AmoledDarkColorPalette
    }
    val view = LocalView.current
    // SideEffect runs after each successful composition, so the bar follows theme changes.
    if (!view.isInEditMode) {
        SideEffect {
            // Outside an Activity there is no window, and the status bar is left as it is.
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            // Dark icons are requested only on a light, non-AMOLED theme. For example, Light theme
            // with Amoled colour gives false, matching the black palette.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                !darkTheme && appColor != AppColor.Amoled
        }
    }
    val typography = typography()
    val shapes = ArrShapes
    MaterialExpressiveTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = typography,
    ) {
        // The Surface paints the chosen scheme's background behind all content.
        Surface(color = colorScheme.background, content = content)
    }
}
