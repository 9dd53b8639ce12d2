/*
 * Holds four untracked composable lambdas as static fields, two from SearchSortMenuLambda and two
 * from ArrConfigurationScreenLambda.
 */
@file:JvmName("ComposableSingletons\$ArrInstanceDashboardKt")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.menu.SearchSortMenuLambda

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1544516120` = composableLambdaInstance(-1544516120, false, SearchSortMenuLambda(18.toByte()))

/**
 * Bytes 26 and 27 pick up where the configuration values stopped at 25.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1431275794` = composableLambdaInstance(-1431275794, false, ArrConfigurationScreenLambda(26.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$401106416` = composableLambdaInstance(401106416, false, ArrConfigurationScreenLambda(27.toByte()))

/**
 * Byte 19 follows the 18 used for the first value in this file.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$221341685` = composableLambdaInstance(221341685, false, SearchSortMenuLambda(19.toByte()))
