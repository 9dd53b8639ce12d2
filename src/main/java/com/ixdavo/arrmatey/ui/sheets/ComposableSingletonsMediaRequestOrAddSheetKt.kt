/*
 * Keeps two ComposableLambda instances, created once on first access to the object, whose blocks
 * come from two different lambda classes, EditPathSheetLambda0 and AddComicSheetLambda.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$MediaRequestOrAddSheetKt` {
  @JvmField val `lambda$284272139`: ComposableLambda = composableLambdaInstance(284272139, false, EditPathSheetLambda0(22))
  @JvmField val `lambda$1103836930`: ComposableLambda = composableLambdaInstance(1103836930, false, AddComicSheetLambda(22.toByte()))
}
