/*
 * Holds a single ComposableLambda, keyed -94530192, created once at object initialization and
 * exposed as a static field.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$SeerrReportIssueSheetKt` {
  @JvmField val `_lambda$_94530192`: ComposableLambda = composableLambdaInstance(-94530192, false, EditPathSheetLambda8(6))
}
