/*
 * Builds the app's own light and dark Material 3 schemes. Each sets primary, onPrimary, secondary,
 * background, surface, onSurface and surfaceContainerLow, leaving every other role at the library
 * defaults. The AMOLED variant copies the dark scheme and replaces only background, surface and
 * surfaceContainerLow.
 */
package com.ixdavo.arrmatey.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

private val primaryLight = Color(0xFF5B4B9A)
private val onPrimaryLight = Color(0xFFFFFFFF)
private val secondaryLight = Color(0xFF625B71)
private val backgroundLight = Color(0xFFFDF8FF)
private val surfaceLight = Color(0xFFFDF8FF)
private val onSurfaceLight = Color(0xFF1C1B20)
private val surfaceContainerLowLight = Color(0xFFF7F2FA)

private val primaryDark = Color(0xFFC8BFFF)
private val onPrimaryDark = Color(0xFF2D1F69)
private val secondaryDark = Color(0xFFCCC2DC)
private val backgroundDark = Color(0xFF141318)
/**
 * Unlike its neighbours, surfaceDark is public, as is surfaceContainerLowDark, so code outside
 * this file can read them.
 */
val surfaceDark = Color(0xFF141318)
private val onSurfaceDark = Color(0xFFE6E1E9)
val surfaceContainerLowDark = Color(0xFF1C1B20)

val LightColorPalette = lightColorScheme(
    primary = primaryLight,
    onPrimary = onPrimaryLight,
    secondary = secondaryLight,
    background = backgroundLight,
    surface = surfaceLight,
    onSurface = onSurfaceLight,
    surfaceContainerLow = surfaceContainerLowLight,
)

val DarkColorPalette = darkColorScheme(
    primary = primaryDark,
    onPrimary = onPrimaryDark,
    secondary = secondaryDark,
    background = backgroundDark,
    surface = surfaceDark,
    onSurface = onSurfaceDark,
    surfaceContainerLow = surfaceContainerLowDark,
)

/** The dark palette on pure black, for OLED screens. */
val AmoledDarkColorPalette = DarkColorPalette.copy(
    background = Color.Black,
    surface = Color.Black,
    surfaceContainerLow = Color(0xFF0A0A0A),
)
