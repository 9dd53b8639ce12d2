/*
 * Stores the arguments of one DropdownMenuGroup_BfByrIA call so that invoke can replay it later
 * with whatever Composer is passed in.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class MenuLambda9(
  @JvmField val shapes: MenuGroupShapes,
  @JvmField val modifier: Modifier,
  @JvmField val packedValue: Long,
  @JvmField val floatValue: Float,
  @JvmField val padding: PaddingValues,
  @JvmField val interactionSource: MutableInteractionSource,
  @JvmField val content: ComposableLambdaImpl,
  @JvmField val changed: Int,
  extraFlags: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Only the low 16 bits survive, and toInt sign-extends them at the call. So 0x1_0003 comes back
   * as 3, and 0xFFFF comes back as -1.
   */
  @JvmField val extraFlags: Short = extraFlags.toShort()

  override fun invoke(composer: Composer, flags: Int) {
    // The flags argument is ignored. The stored changed value, with bit 0 set, is updated and
    // passed, while extraFlags is passed as stored.
    val updatedFlags = Updater.updateChangedFlags(changed or 1)
    DropdownMenuGroup_BfByrIA(
      shapes,
      modifier,
      packedValue,
      floatValue,
      padding,
      interactionSource,
      content,
      composer,
      updatedFlags,
      extraFlags.toInt(),
    )
  }
}
