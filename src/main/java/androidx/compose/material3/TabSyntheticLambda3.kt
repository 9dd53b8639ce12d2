/*
 * Packs the arguments of two unrelated composable calls into one shared set of fields and replays
 * them when invoked with a composer and changed flags. The primary constructor is private, so the
 * public constructors fix kind to 0 or 1. The invoke method casts primary, callback and secondary
 * back to the types that constructor stored, so kind and field contents must stay matched. Kind 0
 * emits a layout node that is a centered column, selectable and full width, with the stored
 * content as its children. Kind 1 forwards the stored values to LargeLabelledSwitch.
 */
package androidx.compose.material3

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.selection.SelectableKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.Role
import com.ixdavo.arrmatey.ui.components.MediaViewKt

/**
 * Shared composable lambda: kind 0 lays out a selectable tab column,
 * any other kind shows a labelled switch.
 */
class TabSyntheticLambda3 private constructor(
    @JvmField val kind: Byte,
    @JvmField val modifier: Modifier,
    @JvmField val selected: Boolean,
    @JvmField val primary: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val callback: Function<*>,
    @JvmField val secondary: Any?,
) : (Any?, Any?) -> Any? {

    constructor(
        modifier: Modifier,
        selected: Boolean,
        factory: RippleNodeFactory,
        enabled: Boolean,
        onClick: Function0<*>,
        content: ComposableLambdaImpl,
    ) : this(0, modifier, selected, factory, enabled, onClick, content)

    constructor(
        label: String,
        checked: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: Modifier,
        text: String,
        enabled: Boolean,
        changed: Int,
    ) : this(1, modifier, checked, label, enabled, onCheckedChange, text)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val factory = primary as IndicationNodeFactory
                val onClick = callback as Function0<*>
                val content = secondary as ComposableLambdaImpl
                val changedFlags = changed as Int
                val composer1 = composer as GapComposer
                // Here the mask is 3 and the comparison value is 2, so changed 2 gives false and
                // changed 3 gives true for the second shouldExecute argument.
                if (composer1.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val role = Role(4)
                    // The selectable modifier is applied to the caller's modifier with the stored
                    // selected, enabled and onClick values, and fillMaxWidth at fraction 1.0 is
                    // added on top of it.
                    val modifier = SizeKt.fillMaxWidth(
                        SelectableKt.selectable_O2vRcR0(modifier, selected, null, factory, enabled, role, onClick),
                        1.0f,
                    )
                    val horizontal = `Alignment$Companion`.CenterHorizontally
                    val policy = ColumnKt.columnMeasurePolicy(OffsetKt.Center, horizontal, composer1, 54)
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node is started, and are then applied to the node below.
                    val currentCompositeKeyHash = Updater.getCurrentCompositeKeyHash(composer1)
                    val map = composer1.currentCompositionLocalScope()
                    val modifier1 = AbsoluteAlignment.materializeModifier(composer1, modifier)
                    // startReusableNode opens the node group that end(true) closes after the
                    // content. While inserting, a new LayoutNode is created; otherwise the
                    // existing node is reused.
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(LayoutNode.Constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer1, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs from the current hash, so an unchanged hash is not written
                    // again.
                    if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                        `MenuKt$$ExternalSyntheticOutline0`.m(
                            currentCompositeKeyHash,
                            composer1,
                            currentCompositeKeyHash,
                            `ComposeUiNode$Companion`.SetCompositeKeyHash,
                        )
                    }
                    Updater.set_impl(composer1, modifier1, `ComposeUiNode$Companion`.SetModifier)
                    // The content receives ColumnScopeInstance, and its children are placed by the
                    // column measure policy set above.
                    content.invoke(ColumnScopeInstance.INSTANCE, composer1, 6)
                    composer1.end(true)
                } else {
                    composer1.skipToGroupEnd()
                }
            }
            else -> {
                // Under kind 1, selected holds the checked state, primary holds the label and
                // secondary holds the text.
                val label = primary as String
                val onCheckedChange = callback as Function1<*, *>
                val text = secondary as String
                val updateChangedFlags = Updater.updateChangedFlags(1)
                MediaViewKt.LargeLabelledSwitch(
                    label,
                    selected,
                    onCheckedChange,
                    modifier,
                    text,
                    enabled,
                    composer as Composer,
                    updateChangedFlags,
                )
            }
        }
        return Unit
    }
}
