/*
 * Runs a save-then-dismiss action chosen by `id`. Id 0 builds AuthorMonitorOptions from the two
 * state holders and passes them to `$onSave`. Any other id resets `$searchAfterAdding$delegate`
 * and passes the `$addNew$delegate` text instead.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorOptions
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType

public class ArrLibraryScreenLambda100
  public constructor(
    private val `$onSave`: ((Any?) -> Unit)?,
    private val `$onDismiss`: () -> Unit,
    private val `$searchAfterAdding$delegate`: MutableState<Any?>,
    private val `$addNew$delegate`: MutableState<Any?>,
    public val id: Byte
  ) : Function0<Unit> {
  public override operator fun invoke() {
      when (this.id) {
          // Id 0 requires a non-null `$onSave`, since the !! throws otherwise. Here
          // `$addNew$delegate` must hold an AuthorMonitorType, while other ids read it as a
          // String, so a mismatched value throws ClassCastException.
          0.toByte() -> 
              this.`$onSave`!!(
              AuthorMonitorOptions(
                  this.`$searchAfterAdding$delegate`.value as Boolean,
                  this.`$addNew$delegate`.value as AuthorMonitorType
              )
              )
          else -> {
              this.`$searchAfterAdding$delegate`.value = false
              if (this.`$onSave` != null) {
                  val String = (this.`$addNew$delegate`.value as String)
                  // Blank text becomes null, so "  " saves null and "abc" saves "abc".
                  this.`$onSave`(String.takeIf { it.isNotBlank() })
              }
          }
      }
      // Dismiss runs after both branches, even when `$onSave` is null and nothing was saved.
      this.`$onDismiss`()
  }
}
