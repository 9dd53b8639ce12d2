/*
 * Holds four untracked composable lambdas as static fields, all from SearchSortMenuLambda with
 * bytes 23 to 26.
 */
@file:JvmName("ComposableSingletons\$BazarrDetailsScreenKt")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.menu.SearchSortMenuLambda

@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$460917199` = composableLambdaInstance(460917199, false, SearchSortMenuLambda(23.toByte()))

/**
 * Keys here mix signs, so two names carry leading underscores and two do not.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1063628548` = composableLambdaInstance(-1063628548, false, SearchSortMenuLambda(24.toByte()))

@Suppress("ktlint:standard:class-naming")
@JvmField
val `_lambda$_1734683907` = composableLambdaInstance(-1734683907, false, SearchSortMenuLambda(25.toByte()))

/**
 * Byte 26 is the highest SearchSortMenuLambda argument across these files.
 */
@Suppress("ktlint:standard:class-naming")
@JvmField
val `lambda$1253608508` = composableLambdaInstance(1253608508, false, SearchSortMenuLambda(26.toByte()))
