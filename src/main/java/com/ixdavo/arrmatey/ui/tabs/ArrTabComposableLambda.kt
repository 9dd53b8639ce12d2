/*
 * Draws one of four composable bodies, picked by classId, from the three values captured in first,
 * second and third, and casts them to whatever that branch needs. Every branch takes the composer
 * as o1 and the changed flags as o2. It runs its body only when shouldExecute agrees; otherwise it
 * calls skipToGroupEnd so the earlier output stays. The library branch remembers two callbacks,
 * one from ArrTabNavigatorLambda and one from ArrTabPairLambda, keyed on the navigator, and hands
 * them to ArrLibraryScreen. The search-result branch opens four nested layout nodes and must close
 * each with end(true) in reverse order. The last branch reads and writes two MutableState holders
 * that the caller owns.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda18`
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontWeight
import coil3.request.ImageRequest
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.shared.CommonMainStrings12
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.DropdownPickerKt
import com.ixdavo.arrmatey.ui.components.MediaListKt
import com.ixdavo.arrmatey.ui.components.`MediaListKt$WhenMappings`
import com.ixdavo.arrmatey.ui.components.MediaViewKt
import com.ixdavo.arrmatey.ui.components.PosterItemKt
import com.ixdavo.arrmatey.ui.components.sheets.ArrConfirmationSheetButtonLambda
import com.ixdavo.arrmatey.ui.screens.ArrLibraryScreenKt
import com.ixdavo.arrmatey.ui.sheets.`ComposableSingletons$EditPathSheetKt`
import com.ixdavo.arrmatey.ui.sheets.EditPathSheetPickerLambda
import com.ixdavo.arrmatey.ui.sheets.EditPathSheetStateLambda
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.MokoKt
import dev.icerock.moko.resources.StringResource
import io.ktor.http.QueryKt
import com.ixdavo.arrmatey.shared.weight

/**
 * Composable lambda shared by several screens; [classId] selects which body runs:
 * 0 = library screen entry, 1 = media server search result card, 2 = destructive confirmation button,
 * anything else = root folder picker and move-files switch.
 */
@Suppress("UNCHECKED_CAST")
class ArrTabComposableLambda(
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Byte
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores its arguments in a different order from the one it takes them in: color goes to
     * first, item to second, result to third, and classId is fixed at 1. Branch 1 of invoke casts
     * the fields back in that order.
     */
    constructor(
        color: Color?,
        firstFlag: Boolean,
        item: UnifiedMediaItem,
        result: SearchResult.MediaServerResult,
        secondFlag: Boolean
    ) : this(firstFlag, secondFlag, color, item, result, 1)

    /**
     * Stores type in first, list in second and navigator in third, and fixes classId at 0. The
     * other two branches have no matching constructor, so the primary constructor builds them with
     * classId 2 or any other value.
     */
    constructor(
        type: InstanceType,
        list: List<*>,
        firstFlag: Boolean,
        secondFlag: Boolean,
        navigator: BaseNavigator
    ) : this(firstFlag, secondFlag, type, list, navigator, 0)

    /**
     * Only branch 2 reads o, which it casts to RowScope. Every branch casts o1 to GapComposer and
     * o2 to Int, and every path returns Unit, including the skip paths.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Composer.Empty is what rememberedValue returns while a slot holds nothing yet. Each
        // remember step below compares against it to decide whether to build a new callback.
        val empty = Composer.Empty
        when (classId.toInt()) {
            0 -> {
                val type = first as InstanceType
                val list = second as List<*>
                val navigator = third as BaseNavigator
                val composer1 = o1 as GapComposer
                val intValue = o2 as Int
                // The mask keeps bit 0 and bit 4. For example, 16 gives false, so the composer may
                // skip. Both 0 and 17 give true. shouldExecute receives bit 0 on its own as its
                // first argument.
                val parametersChanged = (intValue and 0x11) != 16
                // When this is false, skipToGroupEnd leaves the group's earlier content in place
                // and nothing below is recomposed.
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // The search callback is rebuilt only when the navigator differs from the one
                    // last seen, or when nothing is stored yet. Otherwise the same instance is
                    // passed again, so ArrLibraryScreen receives an equal callback across
                    // recompositions.
                    val changed = composer1.changed(navigator)
                    var onSearch = composer1.rememberedValue()
                    if (changed || onSearch == empty) {
                        // Builds ArrTabNavigatorLambda with classId 0. That branch takes a query,
                        // an InstanceType and an instance id, and calls UtilsKt.toSearch on this
                        // navigator.
                        onSearch = ArrTabNavigatorLambda(navigator, 0)
                        composer1.updateRememberedValue(onSearch)
                    }
                    val searchFunction = onSearch as Function3<Any?, Any?, Any?, Any?>
                    // Uses `or` rather than `||`, so both changed calls always run and each one
                    // records its own value. The key includes type.ordinal because the details
                    // callback captures the type.
                    val detailsChanged = composer1.changed(navigator) or composer1.changed(type.ordinal)
                    var onDetails = composer1.rememberedValue()
                    if (detailsChanged || onDetails == empty) {
                        // ArrTabPairLambda with classId 0 later calls UtilsKt.toMediaDetails with
                        // this navigator and type, together with the media and instance id it is
                        // invoked with.
                        onDetails = ArrTabPairLambda(navigator, type, 0)
                        composer1.updateRememberedValue(onDetails)
                    }
                    val detailsFunction = onDetails as Function2<Any?, Any?, Any?>
                    // firstFlag and secondFlag are passed straight through; this branch does not
                    // read them itself.
                    ArrLibraryScreenKt.ArrLibraryScreen(type, list, firstFlag, secondFlag, searchFunction,
                        detailsFunction, null, null, null, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val color = first as Color?
                val item = second as UnifiedMediaItem
                val result = third as SearchResult.MediaServerResult
                // Starts as the result's own label. Further down it is replaced by a joined label
                // for every type ordinal except 0.
                var serverLabel = result.serverLabel
                val composer1 = o1 as GapComposer
                val intValue = o2 as Int
                val parametersChanged = (intValue and 0x11) != 16
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // Outer row: optional color stripe beside the card body
                    val modifier = OffsetKt.height(SizeKt.fillMaxWidth(Modifier, 1.0f), IntrinsicSize.Min)
                    val overflow = OffsetKt.Start_2
                    val vertical = Alignment.Top
                    val policy1 = RowKt.rowMeasurePolicy(overflow, vertical, composer1, 0)
                    val hashCode = composer1.compositeKeyHashCode.hashCode()
                    val map = composer1.currentCompositionLocalScope()
                    val modifier1 = AbsoluteAlignment.materializeModifier(composer1, modifier)
                    // Opens a reusable layout node. On first insertion the node is created; on
                    // later passes the existing one is reused. The setters below then update its
                    // measure policy, composition locals, key hash and modifier in that order.
                    composer1.startReusableNode()
                    val constructor = LayoutNode.Constructor
                    if (composer1.inserting) {
                        composer1.createNode(constructor)
                    } else {
                        composer1.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer1, policy1, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer1, map, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer1, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer1)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer1, modifier1, setModifier)
                    // Draws a 6-wide stripe in the given color only when color is non-null. Each
                    // case opens and closes its own replace group, so a change between a color and
                    // none replaces just this section.
                    if (color != null) {
                        composer1.startReplaceGroup(1255143540)
                        BoxKt.Box(
                            ImageKt.background_bw27NRU(
                                SizeKt.width_3ABfNKs(Modifier, 6.0f).then(SizeKt.FillWholeMaxHeight),
                                color.value, ColorKt.RectangleShape
                            ), composer1, 0
                        )
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(1255374180)
                        composer1.end(false)
                    }
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weighted box holding the optional backdrop behind the content row
                    val modifier2 = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        .then(SizeKt.FillWholeMaxHeight)
                    // The box aligns its children to TopStart, and false is passed for
                    // min-constraint propagation. Its weight of 1 makes it take all row width left
                    // after the stripe.
                    val policy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode1 = composer1.compositeKeyHashCode.hashCode()
                    val map1 = composer1.currentCompositionLocalScope()
                    val modifier3 = AbsoluteAlignment.materializeModifier(composer1, modifier2)
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy2, setMeasurePolicy)
                    Updater.set_impl(composer1, map1, setCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(hashCode1, composer1, setCompositeKeyHash, composer1)
                    Updater.set_impl(composer1, modifier3, setModifier)
                    // The backdrop is drawn only when firstFlag is set. The same flag later
                    // switches the text colors to white tones.
                    if (firstFlag) {
                        composer1.startReplaceGroup(1524656050)
                        composer1.startReplaceGroup(1524731783)
                        val backdropUrl = item.backdropUrl
                        val request: ImageRequest?
                        if (backdropUrl == null) {
                            composer1.startReplaceGroup(1524731782)
                            composer1.end(false)
                            request = null
                        } else {
                            composer1.startReplaceGroup(1524731783)
                            // The request is built and remembered from backdropUrl inside its own
                            // replace group, so the remembered slot is only consumed when a URL
                            // exists.
                            request = QueryKt.rememberRemoteImageData(backdropUrl, null, null, composer1, 0, 254)
                            composer1.end(false)
                        }
                        composer1.end(false)
                        val blur = Blur.Normal
                        // matchParentSize sizes the banner to the box after the box has measured
                        // its other content, so the banner does not add to the card's size.
                        MediaListKt.BannerView(request, BoxScopeInstance.INSTANCE.matchParentSize(Modifier), blur,
                            composer1, 384, 0)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(1524912234)
                        composer1.end(false)
                    }
                    // Content row: poster followed by the text column
                    val modifier4 = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier, 1.0f), 10.0f)
                    // Poster and text column are spaced 12 apart. The row is padded by 10 and
                    // fills the full width.
                    val policy3 = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11)),
                        vertical, composer1, 54
                    )
                    val hashCode2 = composer1.compositeKeyHashCode.hashCode()
                    val map2 = composer1.currentCompositionLocalScope()
                    val modifier5 = AbsoluteAlignment.materializeModifier(composer1, modifier4)
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy3, setMeasurePolicy)
                    Updater.set_impl(composer1, map2, setCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(hashCode2, composer1, setCompositeKeyHash, composer1)
                    Updater.set_impl(composer1, modifier5, setModifier)
                    val type = item.type
                    val year = item.year
                    var posterUrl = item.posterUrl
                    val mapping = `MediaListKt$WhenMappings`.`$EnumSwitchMapping$0`
                    // The type ordinal is first mapped through the switch table. Case 1 prefers
                    // seriesPosterUrl, then posterUrl, then an empty string. Every other case uses
                    // posterUrl, or an empty string when it is null, so BasePosterItem never gets
                    // null.
                    when (mapping[type.ordinal]) {
                        1 -> {
                            val seriesPosterUrl = item.seriesPosterUrl
                            if (seriesPosterUrl == null) {
                                if (posterUrl == null) {
                                    posterUrl = ""
                                }
                            } else {
                                posterUrl = seriesPosterUrl
                            }
                        }
                        else -> if (posterUrl == null) {
                            posterUrl = ""
                        }
                    }
                    // The poster is 76 wide with AspectRatio.Poster. Its content lambda captures
                    // both result and item.
                    val modifier6 = SizeKt.width_3ABfNKs(Modifier, 76.0f)
                    // rememberComposableLambda keeps one lambda instance for this key and updates
                    // what it captures, here result and item, on each pass.
                    val posterContent = Expect_jvmKt.rememberComposableLambda(
                        1386852309, `MenuKt$$ExternalSyntheticLambda18`(result, item, 11), composer1
                    )
                    PosterItemKt.BasePosterItem_EIxGdiA(posterUrl, modifier6, false, false, null, null,
                        AspectRatio.Poster, null, null, null, posterContent, null, false, composer1, 12582960, 48, 14204)
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 lets the text column take whatever width is left after the
                    // poster. Its children are spaced 4 apart and aligned to Start.
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val policy4 = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(4.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11)),
                        Alignment.Start, composer1, 6
                    )
                    val hashCode3 = composer1.compositeKeyHashCode.hashCode()
                    val map3 = composer1.currentCompositionLocalScope()
                    val modifier7 = AbsoluteAlignment.materializeModifier(composer1, element)
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy4, setMeasurePolicy)
                    Updater.set_impl(composer1, map3, setCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(hashCode3, composer1, setCompositeKeyHash, composer1)
                    Updater.set_impl(composer1, modifier7, setModifier)
                    // Text colors switch to white tones when drawn over the backdrop
                    val titleColor: Long
                    // Over the backdrop the title is white. Otherwise it is onSurface from the
                    // current color scheme, read inside the replace group so that the consume call
                    // belongs to that group.
                    if (firstFlag) {
                        composer1.startReplaceGroup(-456237853)
                        composer1.end(false)
                        titleColor = Color.White
                    } else {
                        composer1.startReplaceGroup(-456236665)
                        titleColor = (composer1.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface
                        composer1.end(false)
                    }
                    val subtitleColor: Long
                    // Over the backdrop the subtitle is white passed to copy with 0.9. Without a
                    // backdrop it uses the scheme's onSurfaceVariant.
                    if (firstFlag) {
                        composer1.startReplaceGroup(-456234064)
                        composer1.end(false)
                        subtitleColor = Color.`copy_wmQWz5c$default`(0.9f, Color.White)
                    } else {
                        composer1.startReplaceGroup(-456232466)
                        subtitleColor = (composer1.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                        composer1.end(false)
                    }
                    val detailColor: Long
                    // Over the backdrop the detail lines are white passed to copy with 0.75, a
                    // fainter tone than the subtitle. Without a backdrop they share
                    // onSurfaceVariant with the subtitle.
                    if (firstFlag) {
                        composer1.startReplaceGroup(-456229775)
                        composer1.end(false)
                        detailColor = Color.`copy_wmQWz5c$default`(0.75f, Color.White)
                    } else {
                        composer1.startReplaceGroup(-456228146)
                        detailColor = (composer1.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                        composer1.end(false)
                    }
                    val title = item.title
                    val local = TypographyKt.LocalTypography
                    val bodyLarge = (composer1.consume(local) as Typography).bodyLarge
                    // The title is always drawn, in bold with bodyLarge, even when it is empty.
                    TextKt.Text_Nvy7gAk(title, null, titleColor, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 2,
                        false, 1, 0, null, bodyLarge, composer1, 1572864, 24960, 110522)
                    val ordinal = type.ordinal
                    var displayName = type.displayName
                    // Mapped case 1 prefers the formatted release date and falls back to the year.
                    // All other cases prefer the year and fall back to the formatted date. The
                    // result is null when both are missing.
                    val formattedReleaseDate: String? = when (mapping[ordinal]) {
                        1 -> item.formattedReleaseDate ?: year?.toString()
                        else -> year?.toString() ?: item.formattedReleaseDate
                    }
                    val formattedRuntime = item.formattedRuntime
                    var studio = item.studio
                    // A blank studio becomes null, so filterNotNull drops it from the joined lines
                    // below instead of leaving an empty segment between bullets.
                    if (studio == null || studio.isBlank()) {
                        studio = null
                    }
                    val ordinal1 = type.ordinal
                    // This branches on the raw ordinal, not the mapped one. Ordinal 0 builds the
                    // line from date, runtime and studio. Ordinal 3 builds an episode line. Every
                    // other ordinal joins date, runtime and the type's displayName. Parts are
                    // joined with " • " and null parts are skipped.
                    if (ordinal1 != 0) {
                        if (ordinal1 != 3) {
                            displayName = arrayOf(formattedReleaseDate, formattedRuntime, displayName)
                                .filterNotNull().joinToString(" \u2022 ")
                        } else {
                            var seriesTitle = item.seriesTitle
                            if (seriesTitle == null || seriesTitle.isBlank()) {
                                seriesTitle = null
                            }
                            val seasonNumber = item.seasonNumber
                            val episodeNumber = item.episodeNumber
                            // With season 2 and episode 5 this gives "S2:E5", with no zero
                            // padding. With a series title "Show" the line becomes "Show • S2:E5".
                            // If either number is missing, the type's displayName is used instead
                            // of the label.
                            val episodeLabel = if (seasonNumber != null && episodeNumber != null) {
                                "S" + seasonNumber + ":E" + episodeNumber
                            } else {
                                displayName
                            }
                            val joined = arrayOf(seriesTitle, episodeLabel).filterNotNull().joinToString(" \u2022 ")
                            // If the joined text is blank, displayName keeps the type's own name.
                            if (!joined.isBlank()) {
                                displayName = joined
                            }
                        }
                    } else {
                        displayName = arrayOf(formattedReleaseDate, formattedRuntime, studio)
                            .filterNotNull().joinToString(" \u2022 ")
                    }
                    // The subtitle line is left out when the built text is blank. That happens,
                    // for example, at ordinal 0 when date, runtime and studio are all missing.
                    if (!displayName.isBlank()) {
                        composer1.startReplaceGroup(-1256174918)
                        TextKt.Text_Nvy7gAk(displayName, null, subtitleColor, 0L, null, null, 0L, null, null, 0L, 2,
                            false, 1, 0, null, (composer1.consume(local) as Typography).bodyMedium, composer1, 0,
                            24960, 110586)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(-1255831996)
                        composer1.end(false)
                    }
                    // Builds the detail line. Ordinal 0 keeps only the server label, because its
                    // studio already appears in the subtitle. Ordinal 3 puts date, runtime and
                    // studio before the label, because its subtitle holds the episode line
                    // instead. Other ordinals show studio then label. For example, studio null and
                    // label "Server A" gives "Server A".
                    val ordinal2 = type.ordinal
                    if (ordinal2 != 0) {
                        if (ordinal2 != 3) {
                            serverLabel = arrayOf(studio, serverLabel).filterNotNull().joinToString(" \u2022 ")
                        } else {
                            serverLabel = arrayOf(formattedReleaseDate, formattedRuntime, studio, serverLabel)
                                .filterNotNull().joinToString(" \u2022 ")
                        }
                    }
                    if (!serverLabel.isBlank()) {
                        composer1.startReplaceGroup(-1255105728)
                        TextKt.Text_Nvy7gAk(serverLabel, null, detailColor, 0L, null, null, 0L, null, null, 0L, 2,
                            false, 1, 0, null, (composer1.consume(local) as Typography).bodySmall, composer1, 0,
                            24960, 110586)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(-1254768572)
                        composer1.end(false)
                    }
                    val summary = item.summary
                    // The summary appears only when secondFlag is set and the summary is
                    // non-blank. It uses the detail color and bodySmall.
                    if (secondFlag && summary != null && !summary.isBlank()) {
                        composer1.startReplaceGroup(-1254603838)
                        TextKt.Text_Nvy7gAk(summary, null, detailColor, 0L, null, null, 0L, null, null, 0L, 2, false,
                            3, 0, null, (composer1.consume(local) as Typography).bodySmall, composer1, 0, 24960,
                            110586)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(-1254268604)
                        composer1.end(false)
                    }
                    // These close the four reusable nodes opened above: text column, content row,
                    // weighted box and outer row. The count must match the number of
                    // startReusableNode calls.
                    composer1.end(true)
                    composer1.end(true)
                    composer1.end(true)
                    composer1.end(true)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val onClick = first as Function0<Any?>
                val vector = second as ImageVector
                val label = third as String
                val scope = o as RowScope
                val composer1 = o1 as GapComposer
                var intValue = o2 as Int
                // When bits 1 and 2 are both clear, the caller has not said whether scope changed.
                // The code asks the composer and records 4 for changed or 2 for unchanged.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer1.changed(scope)) 4 else 2
                }
                // Mask 0x13 keeps bits 0, 1 and 4. An unchanged scope with 16 set gives 18, so the
                // composer may skip. A changed scope gives 20, and 20 and 0x13 is 16, so the body
                // runs.
                val parametersChanged = (intValue and 0x13) != 18
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // The button is enabled only while firstFlag is set and secondFlag is clear.
                    val enabled = firstFlag && !secondFlag
                    val contentPadding = ButtonDefaults.ContentPadding
                    val local = ColorSchemeKt.LocalColorScheme
                    // Uses the scheme's error color as the container and onError as the content
                    // color.
                    val colors = ButtonDefaults.buttonColors_ro_MJ88(
                        (composer1.consume(local) as ColorScheme).error,
                        (composer1.consume(local) as ColorScheme).onError, composer1, 12
                    )
                    // The weight of 1 with fill true makes the button share its row's width with
                    // any other weighted siblings. Its content is built from secondFlag, the icon
                    // and the label.
                    CardKt.Button(onClick, scope.weight(Modifier, 1.0f, true), enabled, null, colors, null, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1832010933, ArrConfirmationSheetButtonLambda(secondFlag, vector, label, 0), composer1
                        ),
                        composer1, 805306368, 488)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val rootFolderState = first as MutableState<Any?>
                val rootFolders = second as List<*>
                val moveFilesState = third as MutableState<Any?>
                val composer1 = o1 as GapComposer
                val intValue = o2 as Int
                val parametersChanged = (intValue and 0x11) != 16
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // The picker appears only once a RootFolder has been selected. While the state
                    // holds null, only the move-files switch is drawn.
                    val value = rootFolderState.value as RootFolder?
                    if (value == null) {
                        composer1.startReplaceGroup(-2048222273)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(-2048222272)
                        val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                        // The picker is disabled while firstFlag is set. The switch below is also
                        // disabled then.
                        val pickerEnabled = !firstFlag
                        var onSelected = composer1.rememberedValue()
                        // This callback is keyed on nothing, so it is built once per slot and
                        // kept. It captures rootFolderState, which must stay the same holder for
                        // as long as this composable is in place.
                        if (onSelected == empty) {
                            onSelected = EditPathSheetStateLambda(rootFolderState, 0)
                            composer1.updateRememberedValue(onSelected)
                        }
                        val selectFunction = onSelected as Function1<Any?, Any?>
                        val pickerLambda = EditPathSheetPickerLambda(0)
                        // rootFolders is passed unchanged, and the current value must be one of
                        // its entries for the picker to show it as selected.
                        DropdownPickerKt.DropdownPicker(rootFolders, value, selectFunction, modifier, pickerLambda,
                            null, `ComposableSingletons$EditPathSheetKt`.`_lambda$_1608381237`, false, null, null,
                            null, null, false, pickerEnabled, composer1, 12586432, 0, 16224)
                        composer1.end(false)
                    }
                    MR.strings
                    // The switch label comes from the move_files string resource, resolved through
                    // mokoString with this composer.
                    val label = MokoKt.mokoString(
                        CommonMainStrings12.`move_files$delegate`.value as StringResource, composer1
                    )
                    // The cast needs moveFilesState to hold a non-null Boolean; null would throw
                    // here.
                    val checked = moveFilesState.value as Boolean
                    var onCheckedChange = composer1.rememberedValue()
                    if (onCheckedChange == empty) {
                        // Built once per slot around moveFilesState, in the same way as the folder
                        // callback above.
                        onCheckedChange = EditPathSheetStateLambda(moveFilesState, 12)
                        composer1.updateRememberedValue(onCheckedChange)
                    }
                    // The switch is enabled only when firstFlag is clear and secondFlag is set.
                    MediaViewKt.LabelledSwitch(label, checked, onCheckedChange as Function1<Any?, Any?>, null, null,
                        !firstFlag && secondFlag, composer1, 384, 24)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
