/*
 * Holds five untracked composable lambdas as static fields under the JVM class name given by
 * JvmName, mixing all three lambda classes with byte arguments.
 */
@file:JvmName("ComposableSingletons\$AddInstanceScreenKt")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.components.FileCardLambda
import com.ixdavo.arrmatey.ui.menu.SearchSortMenuLambda

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_901621205` = composableLambdaInstance(-901621205, false, SearchSortMenuLambda(12.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1823843723` = composableLambdaInstance(1823843723, false, SearchSortMenuLambda(13.toByte()))

/**
 * FileCardLambda byte 7 is the highest of that class in these files and appears only here.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_2101950475` = composableLambdaInstance(-2101950475, false, FileCardLambda(7.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_517783118` = composableLambdaInstance(-517783118, false, ArrConfigurationScreenLambda(14.toByte()))

/**
 * SearchSortMenuLambda byte 14 here is followed by bytes 15 to 17 in the configuration values.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1715180066` = composableLambdaInstance(1715180066, false, SearchSortMenuLambda(14.toByte()))
