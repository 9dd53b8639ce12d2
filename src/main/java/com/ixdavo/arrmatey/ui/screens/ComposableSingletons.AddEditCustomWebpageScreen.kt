/*
 * Holds eight composable lambdas, each built once by composableLambdaInstance from a fixed integer
 * key, the tracked flag false and a lambda object made with a byte argument. JvmField turns each
 * one into a static field of the class named by JvmName, so every read returns the same instance.
 */
@file:JvmName("ComposableSingletons\$AddEditCustomWebpageScreenKt")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.menu.SearchSortMenuLambda

/**
 * Names mirror keys: the underscores before "lambda" and after the dollar sign mark a negative
 * key, here -1190213333.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1190213333` = composableLambdaInstance(-1190213333, false, SearchSortMenuLambda(1.toByte()))

/**
 * ArrConfigurationScreenLambda resolves from this same package, so unlike SearchSortMenuLambda it
 * needs no import.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1990901436` = composableLambdaInstance(-1990901436, false, ArrConfigurationScreenLambda(2.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$2073618099` = composableLambdaInstance(2073618099, false, ArrConfigurationScreenLambda(3.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$143116273` = composableLambdaInstance(143116273, false, ArrConfigurationScreenLambda(4.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1054777716` = composableLambdaInstance(-1054777716, false, SearchSortMenuLambda(2.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$127455019` = composableLambdaInstance(127455019, false, SearchSortMenuLambda(3.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_2089010364` = composableLambdaInstance(-2089010364, false, ArrConfigurationScreenLambda(5.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$945075659` = composableLambdaInstance(945075659, false, SearchSortMenuLambda(4.toByte()))
