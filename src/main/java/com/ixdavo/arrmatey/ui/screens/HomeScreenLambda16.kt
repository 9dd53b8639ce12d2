/*
 * Holds several small composable bodies in one class, chosen by a variant byte, each run with a
 * receiver, a Composer and change flags. Each branch first decides from the flags, or from
 * composer.changed, whether it must run or can skip to the end of its group. Some branches only
 * forward to the captured content. Others emit a Box, Row or Column layout node and then call the
 * content inside it. The last branch reads the height bound of a BoxWithConstraints and provides
 * it as a composition local around the content.
 */
package com.ixdavo.arrmatey.ui.screens

import android.util.Log

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.ui.tabs.ArrTabLambda3
import com.skydoves.flexible.core.LocalFlexibleSheetMaxHeight

import kotlin.math.abs

/**
 * The content lambda is shared by every variant, but each variant calls it with a different
 * receiver and flags.
 */
class HomeScreenLambda16(
    private val content: ComposableLambdaImpl,
    private val variant: Byte
) : Function3<Any, Composer, Int, Unit> {
  override fun invoke(
    receiver: Any,
    composer: Composer,
    flags: Int
  ) {
    // The variant selects which composable body this instance runs
    when (variant.toInt()) {
      // The receiver must be PaddingValues here, or the cast throws; the padding is applied inside
      // a full-size Box.
      0 -> {
        val paddingValues = receiver as PaddingValues
        var dirty = flags
        // If the caller's flags hold no change information for the receiver (bits in mask 6 are
        // clear), the composer is asked directly, and 4 (changed) or 2 (unchanged) is merged in
        // before the skip test.
        if (dirty and 6 == 0) {
          dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // The body runs unless the masked flags equal exactly 18; otherwise skipToGroupEnd keeps
        // the previous output.
        if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
          val modifier = Modifier.fillMaxSize().padding(paddingValues)
          val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materializeModifier(modifier)
          // Emits the layout node of a Box
          composer.startReusableNode()
          // On first composition inserting is true and a new node is built; on recomposition the
          // existing node in the slot is reused.
          if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
          } else {
            composer.useNode()
          }
          // Updater.set writes a value only when the node is new or the value differs, so repeated
          // recompositions do not reapply unchanged policies or modifiers.
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          `IntIntPair$$ExternalSyntheticOutline0`.m(6, content, composer, true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Variants 1 to 3 take no receiver and call the content with flags 0 whenever the skip test
      // allows.
      1 -> {
        if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
          content.invoke(composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
          content.invoke(composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
          content.invoke(composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      // The receiver is passed through untyped; only the bits in mask 0xe of the computed flags
      // are forwarded to the content.
      4 -> {
        var dirty = flags
        if (dirty and 6 == 0) {
          dirty = dirty or if (composer.changed(receiver)) 4 else 2
        }
        if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
          content.invoke(receiver, composer, dirty and 0xe)
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
          // The Row has start arrangement and top alignment on a bare Modifier, so it takes only
          // the size its children need.
          val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materializeModifier(Modifier)
          // Emits the layout node of a Row
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // The content is called with RowScopeInstance as its receiver, so Row-only modifiers
          // work inside it; endNode must follow to close the node opened by startReusableNode.
          content.invoke(RowScopeInstance, composer, 6)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
          // The Column is padded by 16dp on all sides and spaces its children 12dp apart, aligned
          // to the start.
          val modifier = Modifier.padding(16.dp)
          val measurePolicy = columnMeasurePolicy(Arrangement.SpacedAligned(12.dp, true,
              `ZslControlImpl$$ExternalSyntheticLambda0`(11)), Alignment.Start, composer, 6)
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materializeModifier(modifier)
          // Emits the layout node of a Column
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // As with the Row, the content is called with ColumnScopeInstance, and endNode closes
          // the node afterwards.
          content.invoke(ColumnScopeInstance, composer, 6)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // The receiver must be a BoxWithConstraintsScope here, and its change state feeds the same
        // dirty-flag check as variant 0.
        val boxScope = receiver as BoxWithConstraintsScope
        var dirty = flags
        if (dirty and 6 == 0) {
          dirty = dirty or if (composer.changed(boxScope)) 4 else 2
        }
        if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
          val boxMaxHeight = boxScope.maxHeight
          // An unbounded parent height becomes NaN
          val maxHeight = if (abs(boxMaxHeight.value) <= Float.MAX_VALUE) boxMaxHeight.value else Float.NaN
          // Only a debug log is written; the NaN value itself is what goes on to the provider.
          if (maxHeight.isNaN()) {
            Log.d("FlexibleBottomSheet",
                "An inline FlexibleBottomSheet needs a parent with a bounded height. Falling back to the screen height.")
          }
          // The content and boxScope are wrapped in a remembered composable lambda under the
          // provider, so everything composed inside reads this max height from
          // LocalFlexibleSheetMaxHeight.
          CompositionLocalProvider(LocalFlexibleSheetMaxHeight provides Dp(maxHeight),
              rememberComposableLambda(1009840395, ArrTabLambda3(content, boxScope, 11), composer),
              composer, 56)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
