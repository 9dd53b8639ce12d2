/*
 * Holds ten composable lambdas made once when the class initializes. Each pairs a fixed key with
 * an untracked lambda object from one of three classes, SearchSortMenuLambda, FileCardLambda or
 * ArrConfigurationScreenLambda, given a byte argument.
 */
@file:JvmName("ComposableSingletons\$AddEditDownloadClientScreenKt")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.components.FileCardLambda
import com.ixdavo.arrmatey.ui.menu.SearchSortMenuLambda

/**
 * The key is the first argument to composableLambdaInstance and also appears in the value's name,
 * so changing one without the other leaves the two out of step.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_15170049` = composableLambdaInstance(-15170049, false, SearchSortMenuLambda(5.toByte()))

/**
 * FileCardLambda comes from the components package; its byte arguments across these files are 5, 6
 * and 7, and no pair of class and byte repeats anywhere in them.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1975135077` = composableLambdaInstance(-1975135077, false, FileCardLambda(5.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_219654537` = composableLambdaInstance(-219654537, false, SearchSortMenuLambda(6.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1686493893` = composableLambdaInstance(-1686493893, false, FileCardLambda(6.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1959282134` = composableLambdaInstance(-1959282134, false, ArrConfigurationScreenLambda(6.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1606625620` = composableLambdaInstance(-1606625620, false, ArrConfigurationScreenLambda(7.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1865099889` = composableLambdaInstance(1865099889, false, SearchSortMenuLambda(7.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$2041428146` = composableLambdaInstance(2041428146, false, SearchSortMenuLambda(8.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$30841659` = composableLambdaInstance(30841659, false, ArrConfigurationScreenLambda(8.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_268357052` = composableLambdaInstance(-268357052, false, ArrConfigurationScreenLambda(9.toByte()))
