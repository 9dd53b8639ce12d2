package com.ixdavo.arrmatey.ui.tabs.activity

import android.os.Build
import android.view.SoundEffectConstants
import androidx.activity.compose.BackHandlerKt
import androidx.camera.core.Logger
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusInteropUtils_androidKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.Api31Impl
import androidx.compose.ui.text.font.FontKt
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.components.WantedMediaItemViewKt
import dev.icerock.moko.resources.compose.ImageResourceKt
import org.slf4j.helpers.Util

class WantedTabContentComposables(
    val item: Any?,
    val classId: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // classId selects which of the merged lambda bodies runs
        when (classId.toInt()) {
            0 -> {
                // Composable branches need p1 to be a GapComposer and p2 a Number, otherwise the
                // casts throw ClassCastException.
                val composer = p1 as GapComposer
                val changed = (p2 as Number).toInt()
                // p2 is read as changed flags. For example, changed = 6 passes 0 and false, and
                // changed = 3 passes 1 and true. When shouldExecute says no, skipToGroupEnd keeps
                // the composer's group position in step.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    WantedMediaItemViewKt.WantedMediaItemView(
                        item as WantedMediaItem,
                        null,
                        composer,
                        WantedMediaItem.`$stable`,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val direction = (p1 as FocusDirection).value
                val forward = p2 as Boolean
                val androidDirection = FocusInteropUtils_androidKt.toAndroidFocusDirection_3ESFkO8(direction)
                // A null mapping means no sound effect is played for that direction.
                if (androidDirection != null) {
                    // From API 31 the forward flag also picks the sound. Older releases use the
                    // direction only.
                    val soundEffect =
                        if (Build.VERSION.SDK_INT >= 31) {
                            Api31Impl.INSTANCE.getConstantForFocusDirection(androidDirection, forward)
                        } else {
                            SoundEffectConstants.getContantForFocusDirection(androidDirection)
                        }
                    (item as AndroidComposeView).playSoundEffect(soundEffect)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as GapComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val icon: ImageVector =
                        when ((item as DiscoverCategory).ordinal) {
                            0 -> Util.getTrendingUp()
                            1 -> Logger.getMovie()
                            2 -> FontKt.getCalendarToday()
                            3 -> FontKt.getTv()
                            4 -> FontKt.getCalendarToday()
                            else -> throw NoWhenBranchMatchedException()
                        }
                    IconKt.Icon_ww6aTOc_2(icon, null, SizeKt.size_3ABfNKs(Modifier, 16.0f), 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as GapComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val modifier = OffsetKt.padding_3ABfNKs(Modifier, 4.0f)
                    val alignment = Alignment.Center
                    val type = item as InstanceType
                    val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val locals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    // The node must be opened, then created or reused, then given its policy,
                    // locals, key hash and modifier, in this order. It is closed by
                    // composer.end(true), so an early return would leave the node group
                    // unbalanced.
                    composer.startReusableNode()
                    // inserting is true on first composition, when a new LayoutNode is built.
                    // Otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hash, ComposeUiNode.SetCompositeKeyHash)
                    // reconcile_impl runs after the key hash is set and before the modifier is
                    // applied.
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    ImageKt.Image(
                        ImageResourceKt.painterResource(type.icon, composer, 0),
                        type.name,
                        SizeKt.size_3ABfNKs(Modifier, 16.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        392,
                        120,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as GapComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val remove = BackHandlerKt.getRemove()
                    val tint: Long
                    // Error tint only when more than one category is visible. With one or none,
                    // onSurface at 0.38 alpha is used instead. Each branch opens its own replace
                    // group, so their slots never mix.
                    if ((item as DiscoverSectionPreferences).visibleCategories.size > 1) {
                        composer.startReplaceGroup(1296161837)
                        tint = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1296294517)
                        tint =
                            Color.`copy_wmQWz5c$default`(
                                0.38f,
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface,
                            )
                        composer.end(false)
                    }
                    IconKt.Icon_ww6aTOc_2(remove, "Hide Section", null, tint, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any classId outside 0 to 4 renders item as plain text, and item must be a
                // String.
                val composer = p1 as GapComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    TextKt.Text_Nvy7gAk(
                        item as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
