/*
 * The JVM class name is fixed as MokoComposeKt. Each wrapper copies its varargs into a fresh array
 * before the call.
 */
@file:JvmName("MokoComposeKt")

package com.ixdavo.arrmatey.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource

// The Kotlin forms that composables call (mokoString(res), res.mokoString(args), mokoPlural(...)),
// each handing its composer to the Java helpers of MokoKt.

@Composable
fun mokoString(resource: StringResource): String = MokoKt.mokoString(resource, currentComposer)

@Composable
fun mokoString(resource: StringResource, vararg formatArgs: Any?): String =
    MokoKt.mokoString(resource, arrayOf(*formatArgs), currentComposer)

/**
 * The JvmName keeps this extension from clashing with the two-parameter mokoString above, which
 * has the same JVM signature. With no arguments, it uses the no-format helper.
 */
@Composable
@JvmName("mokoStringOf")
fun StringResource.mokoString(vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) MokoKt.mokoString(this, currentComposer) else MokoKt.mokoString(this, arrayOf(*formatArgs), currentComposer)

@Composable
fun mokoPlural(resource: PluralsResource, quantity: Int): String = MokoKt.mokoPlural(resource, quantity, currentComposer)

@Composable
fun mokoPlural(resource: PluralsResource, quantity: Int, vararg formatArgs: Any?): String =
    MokoKt.mokoPlural(resource, quantity, arrayOf(*formatArgs), currentComposer)

/**
 * Renamed on the JVM for the same reason; otherwise it would clash with mokoPlural(resource,
 * quantity).
 */
@Composable
@JvmName("mokoPluralOf")
fun PluralsResource.mokoPlural(quantity: Int): String = MokoKt.mokoPlural(this, quantity, currentComposer)
