/*
 * Renders small pieces of Compose UI, plus one view-model action, for many screens, each picked by
 * classId and fed the single captured value and the two call arguments. Most branches treat p1 as
 * the active composer and p2 as the Int changed flags. They run the shouldExecute check, then
 * either emit content or skip the group. A few branches instead call a named composable again with
 * fresh flags, launch a coroutine, or build a Row or Box layout node by hand. Each branch casts
 * captured to the type it expects, so pairing a classId with the wrong captured type fails with a
 * ClassCastException when invoked.
 */
package com.ixdavo.arrmatey.ui.screens

import android.graphics.Bitmap
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.`ContentScale$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModelKt

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.CustomFormat
import com.ixdavo.arrmatey.arr.api.model.HistoryStateFilter
import com.ixdavo.arrmatey.arr.api.model.Language
import com.ixdavo.arrmatey.arr.api.model.ProwlarrCategory
import com.ixdavo.arrmatey.arr.api.model.ProwlarrSearchResult
import com.ixdavo.arrmatey.arr.api.model.QualityInfo
import com.ixdavo.arrmatey.arr.api.model.ReleaseProtocol
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.arr.state.DownloadClientDashboardState
import com.ixdavo.arrmatey.arr.viewmodel.MediaPreviewViewModel
import com.ixdavo.arrmatey.arr.viewmodel.`MediaPreviewViewModel$addItem$1`
import com.ixdavo.arrmatey.bazarr.api.model.ProviderStatus
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.QueueSortBy
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.compose.utils.ReleaseSortBy
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.instances.model.HeaderRestrictionType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.IssueType
import com.ixdavo.arrmatey.seerr.api.model.Keyword
import com.ixdavo.arrmatey.seerr.api.model.RequestSeason
import com.ixdavo.arrmatey.shared.CommonMainStrings23_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings4
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.tautulli.state.TautulliUserItem
import com.ixdavo.arrmatey.ui.screens.monitoring.PlaybackStreamCardKt
import com.ixdavo.arrmatey.ui.theme.ArrColoursKt
import com.ixdavo.arrmatey.utils.MokoKt
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import com.patrykandpatrick.vico.compose.cartesian.`AutoScrollCondition$Companion$$ExternalSyntheticLambda0`

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.ImageResourceKt
import dev.icerock.moko.resources.compose.StringResourceKt

import kotlin.text.RegexKt

import kotlinx.coroutines.DelayKt

import org.slf4j.helpers.Util

// Lambdas of several screens merged into one class; classId selects the body to run.
class `BazarrScreenKt$$ExternalSyntheticLambda39`(val captured: Any?, val classId: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * The secondary constructor drops its Int argument and keeps only captured and classId, so
     * both constructors produce equivalent instances.
     */
    constructor(captured: Any?, unused: Int, classId: Byte) : this(captured, classId)

    /**
     * Every branch that finishes normally returns Unit. The p1 and p2 parameters are untyped, and
     * each branch casts them itself, so the caller must pass what that branch reads: a composer
     * and Int flags for most branches, but an ArrMedia and a Boolean for branch 17.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This sentinel sits in a remember slot that has not been written yet. Branch 13 and the
        // bitmap branch compare against it to detect the first composition.
        val empty = `Composer$Companion`.Empty
        // The four ComposeUiNode setters and the node constructor are read once here, and only the
        // hand-built layout nodes in branches 23, 24 and 27 use them.
        val setModifier = `ComposeUiNode$Companion`.SetModifier
        val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
        val setResolvedCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
        val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
        val nodeConstructor = LayoutNode.Constructor
        // The padding and size chains in the branches start from this base modifier.
        val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`
        // Values 0 through 28 each have their own branch. Any other byte value falls to the else
        // branch, which treats captured as a Bitmap.
        return when (classId.toInt()) {
            0 -> {
                val status = captured as ProviderStatus
                // This branch does not read p2. ProviderRow is entered again with flags from
                // Updater.updateChangedFlags(1) rather than the caller's flags.
                val composer = p1 as Composer
                BazarrScreenKt.ProviderRow(status, composer, Updater.updateChangedFlags(1))
                Unit
            }
            1 -> {
                val keyword = captured as Keyword
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // shouldExecute decides from the changed flags whether the content must be
                // emitted. When it returns false, skipToGroupEnd moves past the group's earlier
                // output so the composer's slots stay aligned and the previously shown text is
                // kept. The same test guards every branch below that reads p2 as an Int.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val name = keyword.name
                    // Style and colour are read from the current theme locals, so the keyword text
                    // follows theme changes without being passed them.
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    val onSecondaryContainer = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSecondaryContainer
                    // The keyword name is drawn SemiBold with 8 horizontal and 4 vertical padding,
                    // in the secondary-container content colour.
                    TextKt.Text_Nvy7gAk(name, OffsetKt.padding_VpY3zN4(modifierCompanion, 8.0f, 4.0f), onSecondaryContainer,
                            0L, null, FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer,
                            1572912, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val filter = captured as HistoryStateFilter
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branches 2 to 6, 10, 12 and 16 share this shape. A string resource held by
                    // the captured value is resolved through MokoKt.mokoString in the current
                    // composition, then shown with default Text settings.
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(filter.resource, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val sortBy = captured as QueueSortBy
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(sortBy.resource, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val filter = captured as ContentFilter
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(filter.resource, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val status = captured as DownloadItemStatus
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(status.resource, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val filterBy = captured as ReleaseFilterBy
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(filterBy.resource, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val format = captured as CustomFormat
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The raw format name is shown as is, with no resource lookup, unlike the
                    // resource-based labels.
                    TextKt.Text_Nvy7gAk(format.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val info = captured as QualityInfo
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The text comes from QualityInfo.getQualityLabel rather than from a stored
                    // field.
                    TextKt.Text_Nvy7gAk(info.getQualityLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val language = captured as Language
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val name = language.name
                    // A null language name shows as an empty Text instead of failing.
                    TextKt.Text_Nvy7gAk(name ?: "", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val sortBy = captured as ReleaseSortBy
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(sortBy.resource, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val protocol = captured as ReleaseProtocol
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // protocol.name is shown directly, without a string resource.
                    TextKt.Text_Nvy7gAk(protocol.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val filterBy = captured as FilterBy
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(filterBy.resource, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val model = captured as WolDeviceConfigurationViewModel
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The click handler is remembered in this composition slot. It is rebuilt only
                    // when a different view-model instance arrives or the slot still holds the
                    // empty sentinel. Recompositions with the same model therefore reuse one
                    // handler, and TextButton sees a stable onClick.
                    val changedInstance = composer.changedInstance(model)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === empty) {
                        // The new handler captures the model it will act on.
                        onClick = `AddEditWolDeviceScreenKt$$ExternalSyntheticLambda16`(model, 0.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    // The button content is the shared lambda held in
                    // ComposableSingletons$AddEditWolDeviceScreenKt.
                    CardKt.TextButton(onClick as Function0<*>, null, false, null, null, null,
                            `ComposableSingletons$AddEditWolDeviceScreenKt`.`lambda$1876305115`, composer, 805306368,
                            510)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val type = captured as HeaderRestrictionType
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Labels follow the declaration order of HeaderRestrictionType, so reordering
                    // or inserting constants changes which text each value shows. For example,
                    // ordinal 1 gives "Remote Only". The strings are fixed English, not resources.
                    val label = when (type.ordinal) {
                        0 -> "Always"
                        1 -> "Remote Only"
                        2 -> "Specific SSIDs"
                        else -> {
                            `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                    }
                    TextKt.Text_Nvy7gAk(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val file = captured as BookFile
                // As in branch 0, p2 is ignored and BookFileCard is called again with flags built
                // by updateChangedFlags(9).
                val composer = p1 as Composer
                BookDetailsScreenKt.BookFileCard(file, composer, Updater.updateChangedFlags(9))
                Unit
            }
            16 -> {
                val category = captured as DiscoverCategory
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // DiscoverCategory exposes its string resource as title rather than resource.
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(category.title, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val model = captured as MediaPreviewViewModel
                // Here the arguments are not a composer and flags: p1 is the media item to add,
                // and p2 is a Boolean passed on to the add coroutine.
                val media = p1 as ArrMedia
                val booleanValue = p2 as Boolean
                // No context or start option is supplied, so the coroutine runs in the model's
                // viewModelScope and is cancelled when that scope ends. invoke returns Unit at
                // once, before the add completes, so the caller gets no result or error from this
                // call.
                DelayKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, null,
                        `MediaPreviewViewModel$addItem$1`(0.toByte(), model, media, null, booleanValue), 3)
                Unit
            }
            18 -> {
                val category = captured as ProwlarrCategory
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val name = category.name
                    // A null category name falls back to a label built by the
                    // IntIntPair$$ExternalSyntheticOutline0 helper from category.id and the text
                    // "Category ".
                    TextKt.Text_Nvy7gAk(name ?: `IntIntPair$$ExternalSyntheticOutline0`.m(category.id, "Category "),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val result = captured as ProwlarrSearchResult
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val strings = MR.strings.INSTANCE
                    // The confirm_grab_release resource is read from its lazy delegate. Its single
                    // format argument is the release title resolved below.
                    val confirmGrab = CommonMainStrings4.`confirm_grab_release$delegate`.value as StringResource
                    var title = result.title
                    // A missing title is replaced by the localized unknown string taken from
                    // MR.strings.
                    if (title == null) {
                        // Each path opens a replace group with its own key, so switching between a
                        // null and a non-null title replaces that group's slots instead of reading
                        // ones written by the other path. With a null title, group 1986371410
                        // holds the mokoString call; with a title present, group 1986370914 stays
                        // empty. The end(false) call below closes whichever group was opened, so
                        // each start needs exactly one end.
                        composer.startReplaceGroup(1986371410)
                        title = MokoKt.mokoString(CommonMainStrings23_androidMainKt.getUnknown(strings), composer)
                    } else {
                        composer.startReplaceGroup(1986370914)
                    }
                    composer.end(false)
                    // The formatted confirmation text uses the theme's bodyMedium style.
                    TextKt.Text_Nvy7gAk(StringResourceKt.stringResource(confirmGrab, arrayOf<Any?>(title), composer, 0),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium, composer, 0,
                            0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val behavior = captured as ExitUntilCollapsedScrollBehavior
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Both content slots come from ComposableSingletons$SettingsScreenKt. The
                    // captured scroll behavior ties the bar's collapsing to the screen's nested
                    // scrolling, so it must be the same behavior object the scrolling content is
                    // connected to.
                    AppBarKt.LargeTopAppBar_oKE7A98(`ComposableSingletons$SettingsScreenKt`.`lambda$1999958741`, null,
                            `ComposableSingletons$SettingsScreenKt`.`_lambda$_670788717`, null, 0.0f, 0.0f, null, null,
                            behavior, composer, 390, 250)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val item = captured as TautulliUserItem
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val serverName = item.serverName
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    // The server name is drawn Bold in the fixed ArrColoursKt.PlexColor rather
                    // than a theme colour, at labelSmall size.
                    TextKt.Text_Nvy7gAk(serverName, null, ArrColoursKt.PlexColor, 0L, null, FontWeight.Bold, 0L, null,
                            null, 0L, 0, false, 0, 0, null, labelSmall, composer, 1572864, 0, 131002)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val result = captured as DiscoverResult
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Precondition: this branch may only be built for a result whose contentRating
                    // is non-null. A null value throws a NullPointerException here, during
                    // composition.
                    val contentRating = result.contentRating!!
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    // The rating is white Bold text with 6 horizontal and 2 vertical padding.
                    TextKt.Text_Nvy7gAk(contentRating, OffsetKt.padding_VpY3zN4(modifierCompanion, 6.0f, 2.0f),
                            Color.White, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall,
                            composer, 1573296, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val item = captured as UnifiedMediaItem
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = OffsetKt.padding_VpY3zN4(modifierCompanion, 6.0f, 2.0f)
                    val vertical = `Alignment$Companion`.CenterVertically
                    // Children are spaced 4 apart and centred vertically. The padding of 6 by 2
                    // wraps the whole row.
                    val rowPolicy = RowKt.rowMeasurePolicy(`Arrangement$SpacedAligned`(4.0f, true,
                            `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())), vertical, composer, 54)
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node opens, because the Updater calls below write them into it.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    // Row layout node
                    composer.startReusableNode()
                    // When inserting, a new LayoutNode is created; otherwise the node already at
                    // this position is reused. Either way, the Updater calls that follow write its
                    // measure policy, locals, key hash and modifier, and must run after the node
                    // exists and before any child is emitted.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, locals, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    val serverType = item.serverType
                    // The icon is 12 square. It uses serverType.name as its content description,
                    // the same text shown beside it.
                    ImageKt.Image(ImageResourceKt.painterResource(serverType.icon, composer, 0), serverType.name,
                            SizeKt.size_3ABfNKs(modifierCompanion, 12.0f), null, null, 0.0f, null, composer, 392, 120)
                    val label = serverType.name
                    // labelSmall is copied with only the font size replaced by RegexKt.getSp(10);
                    // every other style value is kept.
                    val style = TextStyle.`copy_p1EtxEg$default`(
                            (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall,
                            0L, RegexKt.getSp(10), null, null, null, 0L, null, 0L, null, 16777213)
                    TextKt.Text_Nvy7gAk(label, null, Color.White, 0L, null, FontWeight.Medium, 0L, null, null, 0L, 0,
                            false, 0, 0, null, style, composer, 1573248, 0, 131002)
                    // end(true) closes the node opened by startReusableNode, so the icon and the
                    // text emitted in between become the row's children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val state = captured as DownloadClientDashboardState
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The Box has 6 padding on every side and holds only the client-type icon.
                    val modifier = OffsetKt.padding_3ABfNKs(modifierCompanion, 6.0f)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    // Box layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, locals, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    // The icon comes from state.client.type and is drawn 28 square with no content
                    // description, so accessibility services get no label for it.
                    ImageKt.Image(ImageResourceKt.painterResource(state.client.type.icon, composer, 0), null,
                            SizeKt.size_3ABfNKs(modifierCompanion, 28.0f), null, null, 0.0f, null, composer, 440, 120)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val type = captured as IssueType
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The issue label is resolved from the type's string resource and drawn in
                    // onSurfaceVariant with 6 by 2 padding.
                    val label = MokoKt.mokoString(type.label, composer)
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    val onSurfaceVariant = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    TextKt.Text_Nvy7gAk(label, OffsetKt.padding_VpY3zN4(modifierCompanion, 6.0f, 2.0f), onSurfaceVariant,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0,
                            131064)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val session = captured as PlaybackStreamSession
                val composer = p1 as Composer
                // This uses the same re-entry shape as branch 0, here for PlaybackDeviceIcon, and
                // likewise ignores p2.
                PlaybackStreamCardKt.PlaybackDeviceIcon(session, composer, Updater.updateChangedFlags(1))
                Unit
            }
            27 -> {
                val type = captured as DownloadClientType
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = OffsetKt.padding_VpY3zN4(modifierCompanion, 10.0f, 6.0f)
                    val vertical = `Alignment$Companion`.CenterVertically
                    // Children are spaced 6 apart and centred vertically, inside 10 horizontal and
                    // 6 vertical padding.
                    val rowPolicy = RowKt.rowMeasurePolicy(`Arrangement$SpacedAligned`(6.0f, true,
                            `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())), vertical, composer, 54)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    // Row layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, locals, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    // Color.Unspecified as the tint leaves the icon drawn in its own colours
                    // instead of the content colour.
                    IconKt.Icon_ww6aTOc(ImageResourceKt.painterResource(type.icon, composer, 0), null,
                            SizeKt.size_3ABfNKs(modifierCompanion, 18.0f), Color.Unspecified, composer, 3512, 0)
                    val displayName = type.displayName
                    val labelMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium
                    TextKt.Text_Nvy7gAk(displayName, null, 0L, 0L, null, FontWeight.Medium, 0L, null, null, 0L, 0,
                            false, 0, 0, null, labelMedium, composer, 1572864, 0, 131006)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val season = captured as RequestSeason
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The season number is shown as plain decimal text, so season 3 shows "3", in
                    // onPrimaryContainer with 8 by 2 padding.
                    val label = season.seasonNumber.toString()
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    val onPrimaryContainer = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimaryContainer
                    TextKt.Text_Nvy7gAk(label, OffsetKt.padding_VpY3zN4(modifierCompanion, 8.0f, 2.0f), onPrimaryContainer,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0,
                            131064)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // This branch is reached for every classId outside 0 to 28, and captured must then
                // be a Bitmap.
                val bitmap = captured as Bitmap
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A new ImageBitmap wrapper is created around the same Bitmap each time the
                    // body runs.
                    val imageBitmap = AndroidImageBitmap(bitmap)
                    // fillMaxWidth followed by aspectRatio 1 makes a square as wide as the
                    // available space. Padding applied last insets the image inside that square.
                    // For example, a width of 300 gives a 300 by 300 square with the image placed
                    // in 284 by 284.
                    val modifier = OffsetKt.padding_3ABfNKs(OffsetKt.aspectRatio(SizeKt.fillMaxWidth(modifierCompanion,
                            1.0f), 1.0f, false), 8.0f)
                    val alignment = `Alignment$Companion`.Center
                    // The painter is rebuilt only when composer.changed reports a different
                    // ImageBitmap or the slot is still empty; otherwise the remembered painter is
                    // reused.
                    val bitmapChanged = composer.changed(imageBitmap)
                    var painter = composer.rememberedValue()
                    if (bitmapChanged || painter === empty) {
                        painter = Util.`BitmapPainter_QZhYCtY$default`(imageBitmap)
                        composer.updateRememberedValue(painter)
                    }
                    // Fit scales the bitmap to lie wholly inside the padded square without
                    // cropping, centred, and the fixed text "QR Code" is its content description.
                    ImageKt.Image(painter as BitmapPainter, "QR Code", modifier, alignment, `ContentScale$Companion`.Fit,
                            1.0f, null, composer, 440, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
