/*
 * Supplies the small composable bodies for buttons, chips and icons, one per value of classId,
 * from a single Function3 class. Compose calls invoke with a scope or value, the composer, and a
 * change bitmask; each branch casts those, decides whether to run or skip, and emits its UI. Most
 * branches show a progress spinner when flag is true and an icon and label otherwise, so flag
 * works as a busy or selected switch fixed when the instance is created. Every startReplaceGroup
 * is closed by a matching end(false) on the same path, so each branch leaves the composer's group
 * stack balanced. Branch 13 also builds its own Row layout node.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

import com.ixdavo.arrmatey.shared.CommonMainStrings1
import com.ixdavo.arrmatey.shared.CommonMainStrings14
import com.ixdavo.arrmatey.shared.CommonMainStrings16_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings17
import com.ixdavo.arrmatey.shared.CommonMainStrings18
import com.ixdavo.arrmatey.shared.CommonMainStrings18_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings2
import com.ixdavo.arrmatey.shared.CommonMainStrings21
import com.ixdavo.arrmatey.shared.CommonMainStrings5
import com.ixdavo.arrmatey.shared.CommonMainStrings5_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings6
import com.ixdavo.arrmatey.shared.CommonMainStrings8_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings9
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.MokoKt

import dev.icerock.moko.resources.StringResource

import kotlin.Pair

import org.slf4j.helpers.Util

// classId selects which of the merged composable bodies runs; flag is the captured state.
class EditPathSheetLambda6(
    val classId: Byte,
    val flag: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the scope or value the caller hands the lambda, p2 the composer and p3 the change
     * bitmask; each cast fails with ClassCastException if the caller passes another type, so
     * instances must only be used where that branch's types match. Nothing is returned; all output
     * goes through the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Modifier here is the companion object, the empty start of the size, width and padding
        // chains used below.
        val companion = Modifier
        // classId never changes after construction, so an instance always renders the same branch;
        // values 0 to 15 have their own bodies and any other value falls to the
        // pending/not-requested label at the end.
        when (classId.toInt()) {
            0 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Only bits 0 and 4 of the mask are inspected here; the scope parameter is never
                // read, so its bits are ignored. Example: changed = 16 gives 16 and 0x11 = 16, so
                // hasChanges is false; changed = 0 or 17 gives a value other than 16, so
                // hasChanges is true.
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                // When the composer allows skipping and nothing changed, the else path calls
                // skipToGroupEnd, so the UI from the last run stays as it was; forceBit set to 1
                // pushes execution even without changes.
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    // Busy state: the spinner replaces the icon and text rather than sitting
                    // beside them.
                    if (flag) {
                        // Each branch of the if opens a replace group with its own key, so
                        // switching flag replaces the old slots instead of trying to reuse the
                        // spinner's slots for the icon, or the reverse.
                        composer.startReplaceGroup(1918254416)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1918352655)
                        // Check icon, 8 dp gap, then the localized save string; the icon has no
                        // content description, and the text beside it labels the button.
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    // Skipping is only valid because nothing inside reads changing state except
                    // flag, which is fixed per instance.
                    composer.skipToGroupEnd()
                }
            }
            // Same structure as branch 0, but for a destructive action: a 20 dp spinner drawn in
            // the theme's onError color with a 2 dp stroke, or a delete icon with the localized
            // delete label.
            1 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(-482575681)
                        // consume reads the current Material color scheme from the composition, so
                        // the spinner follows the active theme instead of a hard-coded color.
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 20.0f),
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onError, 2.0f, 0L,
                            0, 0.0f, composer, 390, 56)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-482334966)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getDelete(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings5_androidMainKt.getDelete(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Unlike branches 0 and 1, only the icon slot is swapped by flag; the gap and the
            // automatic label after the group are emitted in both states, so the text stays
            // visible while the spinner shows.
            2 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(-312820368)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 20.0f),
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, 2.0f,
                            0L, 0, 0.0f, composer, 390, 56)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-312600640)
                        // The search icon reuses the automatic string as its content description,
                        // the same text the label below shows.
                        val search = ChangeList.getSearch()
                        IconKt.Icon_ww6aTOc_2(search,
                            MokoKt.mokoString(CommonMainStrings2.`automatic$delegate`.value as StringResource,
                                composer), null, 0L, composer, 0, 12)
                        // end is called inside each arm because the spacer and text below must sit
                        // outside the replace group, or they would belong to only one arm.
                        composer.end(false)
                    }
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings2.`automatic$delegate`.value as StringResource,
                        composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // p1 is cast to BoxScope here, not RowScope; the scope is unused, but a caller passing
            // a row scope to this branch would fail the cast.
            3 -> {
                p1 as BoxScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    val filterList = BackHandlerKt.getFilterList()
                    val description = MokoKt.mokoString(CommonMainStrings8_androidMainKt.getFilter(MR.strings),
                        composer)
                    // tint is assigned in two separately keyed groups; both arms consume
                    // LocalColorScheme, so keeping them apart keeps each read in its own slot.
                    val tint: Long
                    if (flag) {
                        composer.startReplaceGroup(885969395)
                        tint = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    } else {
                        composer.startReplaceGroup(885970645)
                        tint = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface
                    }
                    // One end(false) serves both arms, since exactly one startReplaceGroup ran
                    // above it.
                    composer.end(false)
                    // Example: flag true gives the primary color, flag false gives onSurface, so
                    // the filter icon looks highlighted only when flag is set; the localized
                    // filter string is its content description.
                    IconKt.Icon_ww6aTOc_2(filterList, description, null, tint, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Like branch 0 but with a delete icon and the remove string, and no spacer between
            // them, so the icon and text touch unless the enclosing row adds spacing.
            4 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(1753783549)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1753882036)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getDelete(), null, null, 0L, composer, 48, 12)
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings17.`remove$delegate`.value as StringResource,
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Branches 5 to 11 repeat branch 0 exactly: a 24 dp spinner when busy, otherwise check
            // icon, 8 dp gap and the save label. Only the group keys differ, so a change to one
            // save button's look has to be repeated in each branch to keep them the same.
            5 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(-426997330)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-426898874)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(-940016827)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-939918371)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(1778085519)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1778183758)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(1955150684)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1955249140)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(-585797611)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-585699372)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(-789641943)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-789543704)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(-818724378)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-818625922)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Import button: a smaller 16 dp spinner in onPrimary with a 2 dp stroke when busy,
            // otherwise an 18 dp download icon, a 6 dp gap and the import_action label.
            12 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(-125601718)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 16.0f),
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, 2.0f,
                            0L, 0, 0.0f, composer, 390, 56)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-125357035)
                        // The icon's size comes from the modifier passed here rather than the
                        // default icon size, to match the smaller spinner.
                        IconKt.Icon_ww6aTOc_2(Util.getDownload(), null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L,
                            composer, 432, 8)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 6.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings9.`import_action$delegate`.value as StringResource,
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // This branch receives a Pair instead of a scope, and its second element is read as
            // well as flag, so it has to track changes to that value itself.
            13 -> {
                val pair = p1 as Pair<*, *>
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // When neither bit 1 nor bit 2 is set, the caller gave no change status for pair,
                // so the composer compares it with the value from the last run: 4 means changed, 2
                // means the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(pair)) 4 else 2)
                }
                // Mask 0x13 adds bit 1 to the earlier check. Example: caller passes 16 and pair is
                // unchanged, so changed becomes 18 and 18 and 0x13 = 18, giving no changes; if
                // pair changed, changed becomes 20, and 20 and 0x13 = 16, which is not 18, so the
                // body runs.
                val hasChanges = (changed and 0x13) != 18
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    // pair.first must be a SheetMode and pair.second a Boolean, or the casts
                    // throw; the pair is built by the caller, not here.
                    val mode = pair.first as SheetMode
                    val is4k = pair.second as Boolean
                    val verticalAlignment = Alignment.CenterVertically
                    // Builds the row layout: content centered horizontally and vertically, instead
                    // of calling the Row composable.
                    val measurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Center, verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = AbsoluteAlignment.materializeModifier(composer, companion)
                    // Opens a reusable layout node; it is closed by end(true) after the content,
                    // and anything emitted in between becomes the node's children.
                    composer.startReusableNode()
                    // On first composition a new LayoutNode is created; on later runs the existing
                    // node is reused and only its properties are refreshed by the updates below.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals and key hash are set before the modifier.
                    // Each set_impl writes to the node only when its value differs from the one
                    // stored last time.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    // reconcile_impl runs between the key hash and the modifier update; keep this
                    // order if you add properties to the node.
                    Updater.reconcile_impl(composer)
                    // The modifier is materialized against the composer above, so
                    // composition-local-dependent modifier elements resolve for this node.
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    // Request mode shows a text-only label; every other SheetMode shows the check
                    // icon and save label, the same content as branch 0.
                    if (mode == SheetMode.Request) {
                        composer.startReplaceGroup(-1351015864)
                        val label: String
                        // Label choice: flag false gives the plain request string; flag true with
                        // is4k true gives request_in_4k; flag true with is4k false gives
                        // submit_request. Each has its own group key so switching between them
                        // does not reuse slots.
                        if (!flag) {
                            composer.startReplaceGroup(-1151956169)
                            label = MokoKt.mokoString(CommonMainStrings18_androidMainKt.getRequest(MR.strings),
                                composer)
                            composer.end(false)
                        } else if (is4k) {
                            composer.startReplaceGroup(-1151953251)
                            label = MokoKt.mokoString(CommonMainStrings18.`request_in_4k$delegate`.value as StringResource,
                                composer)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1151950274)
                            label = MokoKt.mokoString(CommonMainStrings21.`submit_request$delegate`.value as StringResource,
                                composer)
                            composer.end(false)
                        }
                        // Unlike the other labels, this Text gets non-default arguments in the
                        // slots where the others pass 0 and false, and a different bitmask; keep
                        // these if the label must stay constrained like this.
                        TextKt.Text_Nvy7gAk(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composer, 0, 24960, 241662)
                        composer.end(false)
                    } else {
                        // The non-request path emits the icon, spacer and text as children of the
                        // row node created above.
                        composer.startReplaceGroup(-1350404699)
                        IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, null, 0L, composer, 48, 12)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                    // end(true) closes the node opened by startReusableNode; omitting it or
                    // calling end(false) here would leave the node stack unbalanced.
                    composer.end(true)
                } else {
                    // When skipped, the row node and its children from the last run stay in place.
                    composer.skipToGroupEnd()
                }
            }
            // Approve button: 24 dp spinner when busy, otherwise only the approve_request text
            // with no icon.
            14 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    if (flag) {
                        composer.startReplaceGroup(-455788569)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-455696406)
                        TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings1.`approve_request$delegate`.value as StringResource,
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Text-only button whose wording depends on flag: true picks decline_request, false
            // picks dismiss_request.
            15 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    val resource: StringResource
                    if (flag) {
                        composer.startReplaceGroup(660892259)
                        resource = CommonMainStrings5.`decline_request$delegate`.value as StringResource
                    } else {
                        composer.startReplaceGroup(660893667)
                        resource = CommonMainStrings6.`dismiss_request$delegate`.value as StringResource
                    }
                    // The string is resolved inside the open group so the lookup's composition
                    // slots belong to the chosen arm; the shared end(false) then closes whichever
                    // group was opened.
                    val label = MokoKt.mokoString(resource, composer)
                    composer.end(false)
                    // The Text call sits after the group, so it keeps the same slots whichever
                    // string was chosen.
                    TextKt.Text_Nvy7gAk(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Fallback for any classId outside 0 to 15: a status label with no spinner, where
                // flag chooses between the pending and not_requested strings.
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceBit = changed and 1
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    val label: String
                    // Example: flag true shows the pending string, flag false the not_requested
                    // string; each lookup has its own keyed group closed inside its arm.
                    if (flag) {
                        composer.startReplaceGroup(607551271)
                        label = MokoKt.mokoString(CommonMainStrings16_androidMainKt.getPending(MR.strings),
                            composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(607642721)
                        label = MokoKt.mokoString(CommonMainStrings14.`not_requested$delegate`.value as StringResource,
                            composer)
                        composer.end(false)
                    }
                    // Only this Text passes a modifier, adding 2 dp padding on every side, which
                    // is why its bitmask and last argument differ from the other Text calls.
                    TextKt.Text_Nvy7gAk(label, OffsetKt.padding_3ABfNKs(companion, 2.0f), 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
