/*
 * Holds six untracked composable lambdas as static fields. It adds BazarrScreenLambda to the
 * classes used, alongside SearchSortMenuLambda and ArrConfigurationScreenLambda.
 */
@file:JvmName("ComposableSingletons\$ArrLibraryScreenKt")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.menu.SearchSortMenuLambda

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1499448609` = composableLambdaInstance(1499448609, false, SearchSortMenuLambda(20.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$736545775` = composableLambdaInstance(736545775, false, SearchSortMenuLambda(21.toByte()))

/**
 * ArrConfigurationScreenLambda bytes 28 and 29 are the highest for that class in these files.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_691288339` = composableLambdaInstance(-691288339, false, ArrConfigurationScreenLambda(28.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1753916911` = composableLambdaInstance(1753916911, false, ArrConfigurationScreenLambda(29.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1034549386` = composableLambdaInstance(1034549386, false, SearchSortMenuLambda(22.toByte()))

/**
 * BazarrScreenLambda needs no import, so it resolves from this same package; byte 1 is its only
 * use here.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$394492900` = composableLambdaInstance(394492900, false, BazarrScreenLambda(1.toByte()))
