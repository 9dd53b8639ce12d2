/*
 * Holds eighteen composable lambdas, all built eagerly when the object is first loaded and then
 * shared as read-only static fields. The first two wrap lambda classes that neighbouring files
 * also use. The other sixteen all wrap the same MediaList lambda class and differ only in the byte
 * each passes to it and in their keys.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.tracearr.viewmodel.`TracearrViewModel$$ExternalSyntheticLambda0`

/**
 * Every field is assigned exactly once during the object's static initialisation, so reading one
 * returns the same instance each time.
 */
object `ComposableSingletons$InstanceOptionsMenuKt` {
    /**
     * Passes byte 29 to the same Tracearr lambda class that InstanceInfoCard calls with 28.
     */
    @JvmField
    val `_lambda$_1546779793` = composableLambdaInstance(-1546779793, false, `TracearrViewModel$$ExternalSyntheticLambda0`(29.toByte()))
    @JvmField
    val `_lambda$_1574622383` = composableLambdaInstance(-1574622383, false, `BadgeKt$$ExternalSyntheticLambda1`(28.toByte()))
    /**
     * Bytes 1 through 16 go to the MediaList lambda class in order down this object. The MediaList
     * file uses byte 0 and InstancePicker uses 17 to 20, so each use of that class across these
     * files has its own byte.
     */
    @JvmField
    val `lambda$18046259` = composableLambdaInstance(18046259, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(1.toByte()))
    @JvmField
    val `_lambda$_916158768` = composableLambdaInstance(-916158768, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(2.toByte()))
    @JvmField
    val `_lambda$_664104420` = composableLambdaInstance(-664104420, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(3.toByte()))
    @JvmField
    val `_lambda$_786970503` = composableLambdaInstance(-786970503, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(4.toByte()))
    @JvmField
    val `_lambda$_257076933` = composableLambdaInstance(-257076933, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(5.toByte()))
    @JvmField
    val `_lambda$_379943016` = composableLambdaInstance(-379943016, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(6.toByte()))
    @JvmField
    val `_lambda$_671979144` = composableLambdaInstance(-671979144, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(7.toByte()))
    @JvmField
    val `lambda$535163605` = composableLambdaInstance(535163605, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(8.toByte()))
    @JvmField
    val `lambda$1941414177` = composableLambdaInstance(1941414177, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(9.toByte()))
    @JvmField
    val `_lambda$_1930541250` = composableLambdaInstance(-1930541250, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(10.toByte()))
    @JvmField
    val `lambda$149950554` = composableLambdaInstance(149950554, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(11.toByte()))
    @JvmField
    val `lambda$27084471` = composableLambdaInstance(27084471, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(12.toByte()))
    @JvmField
    val `lambda$556978041` = composableLambdaInstance(556978041, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(13.toByte()))
    @JvmField
    val `lambda$434111958` = composableLambdaInstance(434111958, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(14.toByte()))
    @JvmField
    val `_lambda$_1946525632` = composableLambdaInstance(-1946525632, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(15.toByte()))
    /**
     * The last field ends the run at byte 16, and InstancePicker continues from 17.
     */
    @JvmField
    val `_lambda$_1523513763` = composableLambdaInstance(-1523513763, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(16.toByte()))
}
