/*
 * Holds fourteen untracked composable lambdas as static fields: eleven from
 * ArrConfigurationScreenLambda with bytes 15 to 25, and three from SearchSortMenuLambda with bytes
 * 15 to 17. Declaration order does not follow byte order. Each value stands alone, so its position
 * only sets the sequence in which the fields initialize when the class loads.
 */
@file:JvmName("ComposableSingletons\$ArrConfigurationScreenKt")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.menu.SearchSortMenuLambda

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1652714879` = composableLambdaInstance(-1652714879, false, ArrConfigurationScreenLambda(15.toByte()))

/**
 * Byte 22 sits second while bytes 16 to 21 come later, so reading bytes in file order does not
 * give a sorted list.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_2117194061` = composableLambdaInstance(-2117194061, false, ArrConfigurationScreenLambda(22.toByte()))

/**
 * SearchSortMenuLambda byte 17 is declared before bytes 15 and 16, which appear near the end.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1173683747` = composableLambdaInstance(-1173683747, false, SearchSortMenuLambda(17.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1681608563` = composableLambdaInstance(-1681608563, false, ArrConfigurationScreenLambda(23.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1068613377` = composableLambdaInstance(1068613377, false, ArrConfigurationScreenLambda(24.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_389119483` = composableLambdaInstance(-389119483, false, ArrConfigurationScreenLambda(25.toByte()))

/**
 * Keys do not follow the bytes: 2083943932 and 864766208 carry consecutive bytes 16 and 17 yet
 * share no numeric pattern.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$2083943932` = composableLambdaInstance(2083943932, false, ArrConfigurationScreenLambda(16.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$864766208` = composableLambdaInstance(864766208, false, ArrConfigurationScreenLambda(17.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_155017151` = composableLambdaInstance(-155017151, false, ArrConfigurationScreenLambda(18.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1068282267` = composableLambdaInstance(-1068282267, false, ArrConfigurationScreenLambda(19.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1474034703` = composableLambdaInstance(1474034703, false, SearchSortMenuLambda(15.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1279663519` = composableLambdaInstance(-1279663519, false, SearchSortMenuLambda(16.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1875946027` = composableLambdaInstance(-1875946027, false, ArrConfigurationScreenLambda(20.toByte()))

/**
 * The last value takes byte 21, closing the gap left between 20 and 22.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_565032148` = composableLambdaInstance(-565032148, false, ArrConfigurationScreenLambda(21.toByte()))
