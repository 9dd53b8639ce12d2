/*
 * Holds seven untracked composable lambdas as static fields: SearchSortMenuLambda with bytes 9 to
 * 11, and ArrConfigurationScreenLambda with bytes 10 to 13.
 */
@file:JvmName("ComposableSingletons\$AddEditWolDeviceScreenKt")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.menu.SearchSortMenuLambda

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$686947155` = composableLambdaInstance(686947155, false, SearchSortMenuLambda(9.toByte()))

/**
 * ArrConfigurationScreenLambda bytes 10 through 13 continue the run of 6 through 9 used by the
 * download client values.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1679748884` = composableLambdaInstance(-1679748884, false, ArrConfigurationScreenLambda(10.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1060198573` = composableLambdaInstance(-1060198573, false, ArrConfigurationScreenLambda(11.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1876305115` = composableLambdaInstance(1876305115, false, ArrConfigurationScreenLambda(12.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1628336921` = composableLambdaInstance(1628336921, false, ArrConfigurationScreenLambda(13.toByte()))

/**
 * Positive keys such as 691591732 give names with no underscore after the dollar sign.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$691591732` = composableLambdaInstance(691591732, false, SearchSortMenuLambda(10.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1579876013` = composableLambdaInstance(-1579876013, false, SearchSortMenuLambda(11.toByte()))
