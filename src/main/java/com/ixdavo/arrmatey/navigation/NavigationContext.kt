@file:JvmName("NavigationContextComposables")

package com.ixdavo.arrmatey.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The NavigationManager that [NavigationContextKt.LocalNavigationManager] provides here. */
@Composable
@ReadOnlyComposable
fun getNavigationManager(): NavigationManager = NavigationContextKt.LocalNavigationManager.current
