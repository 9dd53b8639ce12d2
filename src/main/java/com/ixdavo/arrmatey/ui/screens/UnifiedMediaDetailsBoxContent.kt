/*
 * Builds the scrollable body of the unified media details screen inside a Box. The body is a
 * header with artwork, merged ratings and metadata, then a title block with chips and a tab row,
 * then the body of the selected tab, then a bottom spacer. Inputs arrive as constructor fields:
 * the Success ui state supplies most values, and State and MutableState fields carry live values
 * such as the selected tab, Tracearr data and sheet flags. Callbacks built from the view model and
 * the outer action lambdas are cached in the composer's remembered slots and rebuilt only when
 * their keys change. Layout nodes and replace groups are opened and closed in strict nesting
 * order, and each start is matched by its end before the next sibling is emitted.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.`TabKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.TabRowKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.Dp
import androidx.datastore.core.`SimpleActor$$ExternalSyntheticLambda0`
import coil3.gif.`AnimatedImageDecoder$wrapDrawable$2`
import coil3.util.UtilsKt
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.RatingItem
import com.ixdavo.arrmatey.arr.api.model.RatingItemKt
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.compose.utils.BookMediaFilterBy
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.TracearrMediaUiState
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsTab
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiStateKt
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.shared.CommonMainImages0
import com.ixdavo.arrmatey.shared.CommonMainImages1
import com.ixdavo.arrmatey.shared.CommonMainPlurals0
import com.ixdavo.arrmatey.shared.CommonMainStrings23_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings9_androidMainKt
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.AppIconKt
import com.ixdavo.arrmatey.ui.components.InstancePresenceChipsKt
import com.ixdavo.arrmatey.ui.components.MediaViewKt
import com.ixdavo.arrmatey.ui.components.mediaserver.MediaServerSourceChipsKt
import com.ixdavo.arrmatey.ui.components.tracearr.TracearrMediaAnalyticsComponentsKt
import com.ixdavo.arrmatey.ui.components.unifiedmedia.tabs.OverviewTabContentKt
import com.ixdavo.arrmatey.ui.sheets.`AddArtistSheetKt$$ExternalSyntheticLambda7`
import com.ixdavo.arrmatey.ui.sheets.`MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`
import com.ixdavo.arrmatey.ui.tabs.`DiscoverTabKt$$ExternalSyntheticLambda1`
import com.ixdavo.arrmatey.utils.MokoKt
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import io.ktor.http.QueryKt
import com.ixdavo.arrmatey.utils.formatMinutesAsRuntime
import kotlin.math.roundToInt

/**
 * Composable Box content written as a Function3 that takes the scope, the composer and a
 * changed-flags int. Every input is a constructor field read on each invoke, so plain values such
 * as success or isDetailed change only with a new instance, while State and MutableState fields
 * deliver updates through their value property. This class writes none of its MutableState fields
 * itself; it reads a few of them and passes the rest to callbacks handed to child composables.
 */
class UnifiedMediaDetailsBoxContent(val scrollState: ScrollState, val instanceType: InstanceType, val contentPadding: PaddingValues, val success: UnifiedMediaDetailsUiState.Success, val isDetailed: Boolean, val isCompact: Boolean, val fallbackInstanceId: Long?, val viewModel: UnifiedMediaDetailsViewModel, val onSeasonAction: Function3<*, *, *, *>, val onEpisodeAction: Function4<*, *, *, *, *>, val onFileAction: Function2<*, *, *>, val onQueueAction: Function3<*, *, *, *>, val onHistoryAction: Function3<*, *, *, *>, val onRetryAction: Function2<*, *, *>, val onRemoveAction: Function3<*, *, *, *>, val onAddAction: Function3<*, *, *, *>, val filterState: MutableState<BookMediaFilterBy>, val seasonsMap: Map<*, *>, val filesMap: Map<*, *>, val queueMap: Map<*, *>, val mediaServerDetails: MediaServerMediaDetails?, val context: Context, val strings: MokoStrings, val isOverviewEnabled: Boolean, val onOverviewAction: Function1<*, *>, val onOverviewCallback: Function2<*, *, *>, val tracearrState: State<TracearrMediaUiState>, val instanceIdState: State<Long?>, val selectedInstanceState: MutableState<Long?>, val sourcesState: State<List<*>>, val seasonSelectionState: MutableState<Boolean?>, val selectedTabState: MutableState<UnifiedMediaDetailsTab>, val selectedIdsState: State<Set<*>>, val operationStatusState: State<OperationStatus?>, val secondaryOperationState: State<OperationStatus?>, val showSheetA: MutableState<Boolean>, val showSheetB: MutableState<Boolean>, val showSheetC: MutableState<Boolean>, val showSheetD: MutableState<Boolean>, val showSheetE: MutableState<Boolean>, val showSheetF: MutableState<Boolean>, val queueItemsState: State<List<*>>, val historyState: State<List<*>>, val primaryInstanceState: State<Instance?>, val secondaryInstanceState: State<Instance?>, val primaryPagedState: State<PagedData<*>?>, val secondaryPagedState: State<PagedData<*>?>, val showDetailsState: MutableState<Boolean>, val historyVisibleState: MutableState<Boolean>, val tooltipState: MutableState<Boolean>) : Function3<BoxScope, Composer, Int, Unit> {
    // Emits the whole body in one pass. The scope parameter is not read; children are placed
    // through explicit column nodes instead.
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The cast assumes the running composer is a GapComposer; any other Composer
        // implementation fails here with ClassCastException before anything is emitted.
        val composerImpl = composer as GapComposer
        // When the composer allows skipping for the given changed flags, the else branch calls
        // skipToGroupEnd and the tree emitted earlier stays as it was; otherwise the whole body is
        // recomposed.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val companion = Modifier.Companion
            // Scrolling is bound to the scrollState field, so the caller owns the scroll position
            // and it survives recomposition of this body.
            val scrollModifier = ImageKt.`scroll$default`(companion, scrollState, true)
            val horizontalAlignment = Alignment.Companion.Start
            // Outer column: children sit 12 dp apart and align to the start. It holds the header,
            // the inner content column and the closing spacer.
            val outerMeasurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.SpacedAligned(
                    Dp(12.0f),
                    true,
                    `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())
                ),
                horizontalAlignment,
                composerImpl,
                6
            )
            // The key hash, the composition locals and the materialized modifier are captured
            // before the node is started, because the node setters below write exactly these
            // values onto the new or reused LayoutNode.
            val outerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val outerLocalMap = composerImpl.currentCompositionLocalScope()
            // materializeModifier resolves the scroll modifier against the current composition
            // before the result is stored on the node.
            val outerMaterialized = AbsoluteAlignment.materializeModifier(composerImpl, scrollModifier)
            // Opens the outer LayoutNode. It stays open until the last endNode of the body, so
            // every child emitted in between becomes a child of this column.
            composerImpl.startReusableNode()
            val nodeFactory = LayoutNode.Constructor
            // While inserting, which is the first composition at this position, a fresh LayoutNode
            // is created from the factory. On recomposition the existing node is reused, and the
            // setters write only the properties that changed.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // The four node setters are fetched once here and reused for the inner, title and
            // history columns below.
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            Updater.set_impl(composerImpl, outerMeasurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set_impl(composerImpl, outerLocalMap, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            Updater.set_impl(composerImpl, outerKeyHash, setKeyHash)
            Updater.reconcile_impl(composerImpl)
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set_impl(composerImpl, outerMaterialized, setModifier)
            // Only the top inset of contentPadding is used, and only by the header; the start, end
            // and bottom insets are not applied anywhere in this body.
            val contentPaddingTop = contentPadding.calculateTopPadding_D9Ej5fM()
            val seerrMedia = success.seerrMedia
            val mediaServerItem = success.mediaServerItem
            val arrMedia = success.arrMedia
            // Banner precedence is the seerr backdrop, then the arr banner, then the media server
            // backdrop. The seerr value is a path appended to a fixed TMDB image base, while the
            // other two are used as full URLs. A seerr item with a null backdropPath falls through
            // to the arr banner even though seerrMedia exists.
            val bannerUrl =
                seerrMedia?.backdropPath?.let { "https://image.tmdb.org/t/p/w1920_and_h800_multi_faces$it" }
                    ?: arrMedia?.banner?.remoteUrl
                    ?: mediaServerItem?.backdropUrl
            // history and selectedInstanceId are read from success once and reused later: history
            // feeds the ordinal 2 tab body, and selectedInstanceId feeds both the instance chips
            // and the ordinal 0 tab body.
            val history = success.history
            val selectedInstanceId = success.selectedInstanceId
            // Poster precedence matches the banner: seerr fullPosterPath, then the arr poster,
            // then the media server poster. logo has only the arr clear logo as a source and is
            // null for every other kind of item.
            val poster =
                seerrMedia?.fullPosterPath ?: arrMedia?.poster?.remoteUrl
                ?: mediaServerItem?.posterUrl
            val logo = arrMedia?.clearLogo?.remoteUrl
            // Seerr-side ratings are built only when seerrMedia is present; rtRatings and
            // imdbRatings on success are ignored otherwise. The list order is rt critics, rt
            // audience, IMDb, then TMDB, and the merge below keeps this order at the front.
            val seerrRatings: List<RatingItem> = if (seerrMedia != null) {
                buildList {
                    val rtRatings = success.rtRatings
                    if (rtRatings != null) {
                        val audienceRating = rtRatings.audienceRating
                        val criticsRating = rtRatings.criticsRating
                        // A link is kept only when the url starts with http; any other url gives a
                        // null link for both rt chips.
                        val rtLink = rtRatings.url.takeIf { it.startsWith("http") }
                        val criticsScore = rtRatings.criticsScore
                        // Each rt chip needs both its score and its rating object, because the
                        // icon comes from the rating. A critics score of 91 with a rating gives
                        // "91%", while a score with a null rating adds nothing.
                        if (criticsScore != null && criticsRating != null) {
                            add(RatingItem("$criticsScore%", criticsRating.icon, rtLink))
                        }
                        if (audienceRating != null) {
                            val audienceScore = rtRatings.audienceScore
                            if (audienceScore != null) {
                                add(RatingItem("$audienceScore%", audienceRating.icon, rtLink))
                            }
                        }
                    }
                    val imdbRatings = success.imdbRatings
                    if (imdbRatings != null) {
                        val imdbLink = imdbRatings.url.takeIf { it.startsWith("http") }
                        // The IMDb chip is added whenever imdbRatings exists, with criticsScore
                        // scaled by ten and rounded: 7.3 becomes 73.0 and shows as "73%".
                        add(
                            RatingItem(
                                "${(imdbRatings.criticsScore * 10.0f).roundToInt()}%",
                                CommonMainImages0.`imdb$delegate`.value,
                                imdbLink
                            )
                        )
                    }
                    // The TMDB link takes the tv path for TvDetails and the movie path for any
                    // other seerr type, followed by the seerr id.
                    val tmdbLink =
                        "https://www.themoviedb.org/${if (seerrMedia is TvDetails) "tv" else "movie"}/${seerrMedia.id}"
                    // The TMDB chip is always added when seerrMedia exists, even with a zero vote
                    // average. A voteAverage of 8.25 times 10 gives 82.5, which roundToInt rounds
                    // up to "83%".
                    add(
                        RatingItem(
                            "${(seerrMedia.voteAverage * 10.0).roundToInt()}%",
                            CommonMainImages1.`tmdb$delegate`.value,
                            tmdbLink
                        )
                    )
                }
            } else {
                emptyList()
            }
            // Arr ratings come from the shared toRatingItems mapping and are empty when there is
            // no arr item.
            val arrRatings = if (arrMedia != null) RatingItemKt.toRatingItems(arrMedia) else emptyList()
            // Arr ratings only add providers that the Seerr ratings do not already cover
            val allRatings = ArrayList(seerrRatings)
            // Records the providers already covered by the seerr ratings. Items whose getProvider
            // result is null are never recorded and never filtered out.
            val providers = allRatings.mapNotNull { UnifiedMediaDetailsUiStateKt.getProvider(it) }.toMutableSet()
            // Arr items are appended in their own order after all seerr items. Worked case: seerr
            // providers {P, Q} and arr items with providers Q, R, R and null give Q skipped, the
            // first R added and recorded, the second R skipped, and the null-provider item added.
            for (item in arrRatings) {
                val provider = UnifiedMediaDetailsUiStateKt.getProvider(item)
                if (provider != null && providers.contains(provider)) {
                    continue
                }
                allRatings.add(item)
                if (provider != null) {
                    providers.add(provider)
                }
            }
            val year = success.year
            val movieRuntime = (seerrMedia as? MovieDetails)?.runtime
            // The runtime source is chosen by which object exists, not by which value is non-null.
            // A seerr movie runtime wins. Otherwise a present arr item supplies runtimeString even
            // when that is null, and the media server duration is used only when there is no arr
            // item at all. Seerr TV details never supply a runtime. Ticks convert to whole minutes
            // by truncating, so 5,399,999,999 ticks give 8 minutes, not 9.
            val runtime = if (movieRuntime != null) {
                movieRuntime.formatMinutesAsRuntime()
            } else if (arrMedia != null) {
                arrMedia.runtimeString
            } else if (mediaServerItem != null) {
                // 600,000,000 ticks of 100 ns make one minute
                mediaServerItem.durationTicks?.let { (it.toLong() / 600000000L).toInt().formatMinutesAsRuntime() }
            } else {
                null
            }
            // The certification country is the country code of the current platform locale from
            // LocalLocale, so the same item can show a different seerr certification under another
            // region setting.
            val countryCode = composerImpl.consume(CompositionLocalsKt.LocalLocale).platformLocale.country
            // The seerr certification for that country wins; the arr certification is used when
            // seerr gives none or seerrMedia is null.
            val certification =
                seerrMedia?.getCertification(countryCode) ?: arrMedia?.certification
            val releasedBy = arrMedia?.releasedBy
            val seasonCount = success.seasonCount
            // Both branches open a replace group with distinct keys. The plural lookup, a
            // composable call, then sits in its own group, and the slot table stays aligned when
            // seasonCount switches between null and non-null.
            val totalSeasons: String?
            if (seasonCount == null) {
                composerImpl.startReplaceGroup(-2105929708)
                composerImpl.end(false)
                totalSeasons = null
            } else {
                composerImpl.startReplaceGroup(-2105929707)
                // seasonCount is converted with toInt before the plural lookup picks the form for
                // that count.
                totalSeasons = MokoKt.mokoPlural(
                    CommonMainPlurals0.`seasons$delegate`.value,
                    seasonCount.toInt(),
                    composerImpl
                )
                composerImpl.end(false)
            }
            val comicVolume = arrMedia as? ComicVolume
            // A non-blank specialVersion wins. Otherwise the volume number, converted with toInt,
            // forms "Volume N", so a volumeNumber of 3 gives "Volume 3". With neither value the
            // result is null, and non-comic arr items always give null.
            val specialVersion = if (comicVolume == null)
                null
            else {
                comicVolume.specialVersion
                    ?.takeIf { !it.isBlank() }
                    ?: comicVolume.volumeNumber?.let { "Volume ${it.toInt()}" }
            }
            // success.arrMedia is the same value as arrMedia above, so both comic checks agree.
            val issuesVolume = success.arrMedia as? ComicVolume
            // Issue progress appears only for comic volumes with a positive issueCount. Twelve
            // downloaded of 20 gives "12/20 issues", and an issueCount of 0 gives null rather than
            // "0/0 issues".
            val issuesDownloaded = if (issuesVolume == null || issuesVolume.issueCount <= 0) {
                null
            } else {
                "${issuesVolume.issuesDownloaded}/${issuesVolume.issueCount} issues"
            }
            val seerrGenres = success.seerrMedia?.genres
            val genresArrMedia = success.arrMedia
            // The seerr list is used whenever it is non-null, even when it is empty, so an empty
            // seerr list hides the arr genres. The arr list is used only when the seerr genres are
            // null, and an empty list when neither exists.
            val genres = if (seerrGenres != null) {
                seerrGenres.map { it.name }
            } else if (genresArrMedia != null) {
                genresArrMedia.genres
            } else {
                emptyList()
            }
            // The header receives every value derived above; isDetailed and isCompact are
            // forwarded unchanged.
            MediaViewKt.UnifiedDetailsHeader_Q7Zekco(
                instanceType,
                contentPaddingTop,
                bannerUrl,
                poster,
                logo,
                allRatings,
                year,
                runtime,
                certification,
                releasedBy,
                totalSeasons,
                specialVersion,
                issuesDownloaded,
                genres,
                isDetailed,
                isCompact,
                composerImpl,
                0
            )
            // Inner column: 12 dp top padding only and 24 dp between its children, which are the
            // title block and the selected tab body.
            val innerModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 12.0f, 0.0f, 0.0f, 13)
            val innerMeasurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.SpacedAligned(
                    Dp(24.0f),
                    true,
                    `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())
                ),
                horizontalAlignment,
                composerImpl,
                6
            )
            val innerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val innerLocalMap = composerImpl.currentCompositionLocalScope()
            val innerMaterialized = AbsoluteAlignment.materializeModifier(composerImpl, innerModifier)
            // Opens the inner column node, which is closed after the when that picks the tab body.
            // Its setters reuse the factory and setter objects fetched for the outer column.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set_impl(composerImpl, innerMeasurePolicy, setMeasurePolicy)
            Updater.set_impl(composerImpl, innerLocalMap, setLocals)
            Updater.set_impl(composerImpl, innerKeyHash, setKeyHash)
            Updater.reconcile_impl(composerImpl)
            Updater.set_impl(composerImpl, innerMaterialized, setModifier)
            // Title block column with no spacing: title, tagline, upcoming date, Tracearr chips,
            // instance chips, source chips and tab row sit directly under one another.
            val titleMeasurePolicy = ColumnKt.columnMeasurePolicy(
                OffsetKt.Top,
                horizontalAlignment,
                composerImpl,
                0
            )
            val titleKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val titleLocalMap = composerImpl.currentCompositionLocalScope()
            val titleMaterialized = AbsoluteAlignment.materializeModifier(composerImpl, companion)
            // This node is closed by the endNode just before the tab body is chosen, so the tab
            // row is the last child of the title block.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set_impl(composerImpl, titleMeasurePolicy, setMeasurePolicy)
            Updater.set_impl(composerImpl, titleLocalMap, setLocals)
            Updater.set_impl(composerImpl, titleKeyHash, setKeyHash)
            Updater.reconcile_impl(composerImpl)
            Updater.set_impl(composerImpl, titleMaterialized, setModifier)
            val displayTitle = success.displayTitle
            // A missing displayTitle falls back to the localized unknown string. The two branches
            // open groups with different keys and share the single endReplaceGroup below, which
            // closes whichever group was opened.
            val title = if (displayTitle == null) {
                composerImpl.startReplaceGroup(-1018635379)
                MokoKt.mokoString(
                    CommonMainStrings23_androidMainKt.getUnknown(MR.strings),
                    composerImpl
                )
            } else {
                composerImpl.startReplaceGroup(-1018636278)
                displayTitle
            }
            composerImpl.endReplaceGroup()
            val typographyLocal = TypographyKt.LocalTypography
            // The title uses headlineMedium from the current typography with 24 dp horizontal
            // padding; the other Text parameters keep their defaults.
            val headlineMedium = composerImpl.consume(typographyLocal).headlineMedium
            TextKt.Text_Nvy7gAk(
                title,
                OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2),
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                headlineMedium,
                composerImpl,
                48, 0, 131068
            )
            // Taglines come only from seerr data; arr and media server items never show one.
            val tagline = success.seerrMedia?.tagline
            // A null tagline and an empty tagline both draw nothing, but an empty one still opens
            // the non-null group and only the Text call is left out. A non-empty tagline is drawn
            // in bodyLarge, in the tertiary colour and in italic style.
            if (tagline == null) {
                composerImpl.startReplaceGroup(-1512511175)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1512511174)
                if (tagline.length != 0) {
                    val bodyLarge = composerImpl.consume(typographyLocal).bodyLarge
                    val tertiary = composerImpl.consume(ColorSchemeKt.LocalColorScheme).tertiary
                    TextKt.Text_Nvy7gAk(
                        tagline,
                        OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2),
                        tertiary,
                        0L, FontStyle(1), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyLarge,
                        composerImpl,
                        48, 0, 131032
                    )
                }
                composerImpl.endReplaceGroup()
            }
            val upcomingDateString = success.upcomingDateString
            // Follows the tagline pattern: a null or empty upcomingDateString draws nothing, and
            // any other value is drawn in bodyLarge with the primary colour.
            if (upcomingDateString == null) {
                composerImpl.startReplaceGroup(-1511909558)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1511909557)
                if (upcomingDateString.length != 0) {
                    val bodyLarge = composerImpl.consume(typographyLocal).bodyLarge
                    val primary = composerImpl.consume(ColorSchemeKt.LocalColorScheme).primary
                    TextKt.Text_Nvy7gAk(
                        upcomingDateString,
                        OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2),
                        primary,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyLarge,
                        composerImpl,
                        48, 0, 131064
                    )
                }
                composerImpl.endReplaceGroup()
            }
            // The Tracearr summary chips are composed only for movie and TV items.
            // tracearrState.value is read during composition, so a change to that state recomposes
            // this body.
            if (success.isMovieOrTv) {
                composerImpl.startReplaceGroup(-1511363864)
                TracearrMediaAnalyticsComponentsKt.TracearrSummaryChipRow(
                    tracearrState.value,
                    OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                    composerImpl,
                    TracearrMediaUiState.`$stable` or 0x30
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1511076525)
                composerImpl.endReplaceGroup()
            }
            // Composer.Empty is the marker that rememberedValue returns for a slot never written.
            // The code below compares against it to decide whether a cached callback must be
            // created.
            val emptyMarker = Composer.Companion.Empty
            var keysChanged: Boolean
            // Instance chips need more than one available instance and at least one presence; a
            // single instance hides them even when presences exist.
            if (success.availableInstances.size > 1 && !success.instancePresences.isEmpty()) {
                composerImpl.startReplaceGroup(-1510919758)
                val presences = success.instancePresences
                // The chip selection uses the selected instance from success and falls back to
                // instanceIdState. fallbackInstanceId is not consulted here, unlike in the ordinal
                // 0 tab body.
                val presenceInstanceId = selectedInstanceId ?: instanceIdState.value
                // Each cached callback follows one rule: read the next remembered slot, then
                // rebuild and store the callback only if a key changed or the slot is still empty.
                // changedInstance compares by identity, so a new view model instance forces a
                // rebuild. The slot reads must happen in the same order on every composition
                // inside a group.
                keysChanged = composerImpl.changedInstance(viewModel)
                var onInstanceSelected = composerImpl.rememberedValue()
                if (keysChanged || onInstanceSelected == emptyMarker) {
                    onInstanceSelected = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 23.toByte())
                    composerImpl.updateRememberedValue(onInstanceSelected)
                }
                keysChanged = composerImpl.changedInstance(viewModel)
                var onSearchForOtherInstance = composerImpl.rememberedValue()
                if (keysChanged || onSearchForOtherInstance == emptyMarker) {
                    onSearchForOtherInstance = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda69`(viewModel, selectedInstanceState, 1.toByte())
                    composerImpl.updateRememberedValue(onSearchForOtherInstance)
                }
                InstancePresenceChipsKt.InstancePresenceChips(
                    presences,
                    presenceInstanceId,
                    onInstanceSelected as Function1<*, *>,
                    onSearchForOtherInstance as Function1<*, *>,
                    OffsetKt.`padding_qDBjuR0$default`(companion, 24.0f, 8.0f, 24.0f, 0.0f, 8),
                    composerImpl,
                    0
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1510088493)
                composerImpl.endReplaceGroup()
            }
            // Source chips appear whenever sourcesState has items. The click callback is keyed on
            // context and strings, and the favorite callback on the view model.
            if (!sourcesState.value.isEmpty()) {
                composerImpl.startReplaceGroup(-1509988673)
                val sources = sourcesState.value
                keysChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(strings)
                var onSourceClick = composerImpl.rememberedValue()
                if (keysChanged || onSourceClick == emptyMarker) {
                    onSourceClick = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda108`(context, strings, 0.toByte())
                    composerImpl.updateRememberedValue(onSourceClick)
                }
                keysChanged = composerImpl.changedInstance(viewModel)
                var onToggleFavorite = composerImpl.rememberedValue()
                if (keysChanged || onToggleFavorite == emptyMarker) {
                    onToggleFavorite = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda49`(viewModel, 2.toByte())
                    composerImpl.updateRememberedValue(onToggleFavorite)
                }
                MediaServerSourceChipsKt.MediaServerSourceChips(
                    sources,
                    onSourceClick as Function3<*, *, *, *>,
                    onToggleFavorite as Function3<*, *, *, *>,
                    OffsetKt.`padding_qDBjuR0$default`(companion, 24.0f, 8.0f, 24.0f, 0.0f, 8),
                    composerImpl,
                    0
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1509200653)
                composerImpl.endReplaceGroup()
            }
            val hasSeasonsOrFiles = success.hasSeasonsOrFiles
            // The effect lambda is rebuilt whenever success changes, but LaunchedEffect is keyed
            // only on hasSeasonsOrFiles. A running effect therefore keeps the lambda it started
            // with and restarts only when that boolean flips. The lambda is given success,
            // seasonSelectionState and selectedTabState.
            keysChanged = composerImpl.changedInstance(success)
            var seasonsOrFilesEffect = composerImpl.rememberedValue()
            if (keysChanged || seasonsOrFilesEffect == emptyMarker) {
                seasonsOrFilesEffect = `AnimatedImageDecoder$wrapDrawable$2`(
                    success,
                    seasonSelectionState,
                    selectedTabState,
                    null,
                    25.toByte()
                )
                composerImpl.updateRememberedValue(seasonsOrFilesEffect)
            }
            Updater.LaunchedEffect(composerImpl, hasSeasonsOrFiles, seasonsOrFilesEffect as Function2<*, *, *>)
            // The available tabs depend on success and on whether Tracearr is configured in the
            // current tracearr state.
            val visibleTabs = success.getAvailableTabs(tracearrState.value.isTracearrConfigured)
            // This second effect restarts whenever the visibleTabs key differs by equality. Its
            // lambda is given visibleTabs, success and selectedTabState.
            keysChanged = composerImpl.changedInstance(visibleTabs) or composerImpl.changedInstance(success)
            var visibleTabsEffect = composerImpl.rememberedValue()
            if (keysChanged || visibleTabsEffect == emptyMarker) {
                visibleTabsEffect = `AnimatedImageDecoder$wrapDrawable$2`(
                    visibleTabs,
                    success,
                    selectedTabState,
                    null,
                    26.toByte()
                )
                composerImpl.updateRememberedValue(visibleTabsEffect)
            }
            Updater.LaunchedEffect(composerImpl, visibleTabs, visibleTabsEffect as Function2<*, *, *>)
            // The tab row appears only with two or more tabs; with a single tab, selectedTabState
            // still decides the body below.
            if (visibleTabs.size > 1) {
                composerImpl.startReplaceGroup(-1507413534)
                // A selected tab missing from visibleTabs gives an indexOf of -1, which is coerced
                // to 0, so the row highlights the first tab.
                val selectedIndex = visibleTabs.indexOf(selectedTabState.value).coerceAtLeast(0)
                // A full-width scrollable tab row whose tabs come from a remembered composable
                // lambda over visibleTabs, selectedTabState, instanceType and success.
                TabRowKt.PrimaryScrollableTabRow_cx2KkNY(
                    selectedIndex,
                    SizeKt.`fillMaxWidth$default`(companion),
                    null, 0L, 0L, 0.0f, null, null, 45.0f,
                    Expect_jvmKt.rememberComposableLambda(
                        -1283269315,
                        `RequestsScreenKt$$ExternalSyntheticLambda7`(visibleTabs, selectedTabState, instanceType, success, 18.toByte()),
                        composerImpl
                    ),
                    composerImpl,
                    906166320,
                    220
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1503952973)
                composerImpl.endReplaceGroup()
            }
            // Closes the title block column. Everything from here up to the inner endNode is the
            // tab body inside the inner column.
            composerImpl.endNode()
            // The tab body is picked by the ordinal of selectedTabState, not by visibleTabs, so it
            // renders even for a tab missing from the row. Ordinals 0 to 4 show seasons and files,
            // overview, queue and history, Tracearr analytics and Tracearr history, each in a
            // replace group with its own key.
            when (selectedTabState.value.ordinal) {
                0 -> {
                    composerImpl.startReplaceGroup(762092996)
                    // The instance for the actions is the selection from success, then
                    // fallbackInstanceId, then instanceIdState; it is null when all three are
                    // null.
                    val instanceId = selectedInstanceId ?: fallbackInstanceId ?: instanceIdState.value
                    val selectedIds = selectedIdsState.value
                    val operationStatus = operationStatusState.value
                    // Selection ids and both operation statuses are read from their State fields
                    // during composition, so a change to any of them recomposes this branch.
                    val secondaryOperation = secondaryOperationState.value
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onToggleSelection = composerImpl.rememberedValue()
                    if (keysChanged || onToggleSelection == emptyMarker) {
                        onToggleSelection = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 5.toByte())
                        composerImpl.updateRememberedValue(onToggleSelection)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onClearSelection = composerImpl.rememberedValue()
                    if (keysChanged || onClearSelection == emptyMarker) {
                        onClearSelection = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 6.toByte())
                        composerImpl.updateRememberedValue(onClearSelection)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onMonitorSelection = composerImpl.rememberedValue()
                    if (keysChanged || onMonitorSelection == emptyMarker) {
                        onMonitorSelection = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 7.toByte())
                        composerImpl.updateRememberedValue(onMonitorSelection)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onSearchSelection = composerImpl.rememberedValue()
                    if (keysChanged || onSearchSelection == emptyMarker) {
                        onSearchSelection = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 8.toByte())
                        composerImpl.updateRememberedValue(onSearchSelection)
                    }
                    // Sheet openers are remembered with no keys, so each keeps the MutableState it
                    // captured on first composition; they depend on showSheetA to showSheetF
                    // staying the same objects across invocations.
                    var onShowSheetA = composerImpl.rememberedValue()
                    if (onShowSheetA == emptyMarker) {
                        onShowSheetA = `AddArtistSheetKt$$ExternalSyntheticLambda7`(showSheetA, 2.toByte())
                        composerImpl.updateRememberedValue(onShowSheetA)
                    }
                    // Outer action lambdas are bound to the current instanceId. changed compares
                    // by equality, so switching to another instance id rebuilds the bound
                    // callback, and so does a different outer lambda.
                    keysChanged = composerImpl.changed(onSeasonAction) or composerImpl.changed(instanceId)
                    var onSeasonActionForInstance = composerImpl.rememberedValue()
                    if (keysChanged || onSeasonActionForInstance == emptyMarker) {
                        onSeasonActionForInstance = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda87`(onSeasonAction, instanceId, 0.toByte())
                        composerImpl.updateRememberedValue(onSeasonActionForInstance)
                    }
                    var onShowSheetB = composerImpl.rememberedValue()
                    if (onShowSheetB == emptyMarker) {
                        onShowSheetB = `AddArtistSheetKt$$ExternalSyntheticLambda7`(showSheetB, 5.toByte())
                        composerImpl.updateRememberedValue(onShowSheetB)
                    }
                    keysChanged = composerImpl.changed(onEpisodeAction) or composerImpl.changed(instanceId)
                    var onEpisodeActionForInstance = composerImpl.rememberedValue()
                    if (keysChanged || onEpisodeActionForInstance == emptyMarker) {
                        onEpisodeActionForInstance = `DiscoverTabKt$$ExternalSyntheticLambda1`(onEpisodeAction, instanceId, 17.toByte())
                        composerImpl.updateRememberedValue(onEpisodeActionForInstance)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onRefresh = composerImpl.rememberedValue()
                    if (keysChanged || onRefresh == emptyMarker) {
                        onRefresh = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(viewModel, 14.toByte())
                        composerImpl.updateRememberedValue(onRefresh)
                    }
                    var onShowSheetC = composerImpl.rememberedValue()
                    if (onShowSheetC == emptyMarker) {
                        onShowSheetC = `WebViewScreenKt$$ExternalSyntheticLambda1`(showSheetC, 14.toByte())
                        composerImpl.updateRememberedValue(onShowSheetC)
                    }
                    keysChanged = composerImpl.changed(onFileAction) or composerImpl.changed(instanceId)
                    var onFileActionForInstance = composerImpl.rememberedValue()
                    if (keysChanged || onFileActionForInstance == emptyMarker) {
                        onFileActionForInstance = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda92`(onFileAction, instanceId, 0.toByte())
                        composerImpl.updateRememberedValue(onFileActionForInstance)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onSeasonMonitorToggle = composerImpl.rememberedValue()
                    if (keysChanged || onSeasonMonitorToggle == emptyMarker) {
                        onSeasonMonitorToggle = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 24.toByte())
                        composerImpl.updateRememberedValue(onSeasonMonitorToggle)
                    }
                    var onShowSheetD = composerImpl.rememberedValue()
                    if (onShowSheetD == emptyMarker) {
                        onShowSheetD = `AddArtistSheetKt$$ExternalSyntheticLambda7`(showSheetD, 6.toByte())
                        composerImpl.updateRememberedValue(onShowSheetD)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onEpisodeMonitorToggle = composerImpl.rememberedValue()
                    if (keysChanged || onEpisodeMonitorToggle == emptyMarker) {
                        onEpisodeMonitorToggle = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 25.toByte())
                        composerImpl.updateRememberedValue(onEpisodeMonitorToggle)
                    }
                    var onShowSheetE = composerImpl.rememberedValue()
                    if (onShowSheetE == emptyMarker) {
                        onShowSheetE = `AddArtistSheetKt$$ExternalSyntheticLambda7`(showSheetE, 7.toByte())
                        composerImpl.updateRememberedValue(onShowSheetE)
                    }
                    keysChanged = composerImpl.changed(onQueueAction) or composerImpl.changed(instanceId)
                    var onQueueActionForInstance = composerImpl.rememberedValue()
                    if (keysChanged || onQueueActionForInstance == emptyMarker) {
                        onQueueActionForInstance = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda87`(onQueueAction, instanceId, 4.toByte())
                        composerImpl.updateRememberedValue(onQueueActionForInstance)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onSeasonSearch = composerImpl.rememberedValue()
                    if (keysChanged || onSeasonSearch == emptyMarker) {
                        onSeasonSearch = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 26.toByte())
                        composerImpl.updateRememberedValue(onSeasonSearch)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onEpisodeSearch = composerImpl.rememberedValue()
                    if (keysChanged || onEpisodeSearch == emptyMarker) {
                        onEpisodeSearch = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 1.toByte())
                        composerImpl.updateRememberedValue(onEpisodeSearch)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onFileDelete = composerImpl.rememberedValue()
                    if (keysChanged || onFileDelete == emptyMarker) {
                        onFileDelete = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 2.toByte())
                        composerImpl.updateRememberedValue(onFileDelete)
                    }
                    keysChanged = composerImpl.changed(onHistoryAction) or composerImpl.changed(instanceId)
                    var onHistoryActionForInstance = composerImpl.rememberedValue()
                    if (keysChanged || onHistoryActionForInstance == emptyMarker) {
                        onHistoryActionForInstance = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda87`(onHistoryAction, instanceId, 1.toByte())
                        composerImpl.updateRememberedValue(onHistoryActionForInstance)
                    }
                    keysChanged = composerImpl.changed(onRetryAction) or composerImpl.changed(instanceId)
                    var onRetryActionForInstance = composerImpl.rememberedValue()
                    if (keysChanged || onRetryActionForInstance == emptyMarker) {
                        onRetryActionForInstance = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda92`(onRetryAction, instanceId, 1.toByte())
                        composerImpl.updateRememberedValue(onRetryActionForInstance)
                    }
                    keysChanged = composerImpl.changed(onRemoveAction) or composerImpl.changed(instanceId)
                    var onRemoveActionForInstance = composerImpl.rememberedValue()
                    if (keysChanged || onRemoveActionForInstance == emptyMarker) {
                        onRemoveActionForInstance = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda87`(onRemoveAction, instanceId, 2.toByte())
                        composerImpl.updateRememberedValue(onRemoveActionForInstance)
                    }
                    keysChanged = composerImpl.changed(onAddAction) or composerImpl.changed(instanceId)
                    var onAddActionForInstance = composerImpl.rememberedValue()
                    if (keysChanged || onAddActionForInstance == emptyMarker) {
                        onAddActionForInstance = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda87`(onAddAction, instanceId, 3.toByte())
                        composerImpl.updateRememberedValue(onAddActionForInstance)
                    }
                    // The current filter is read here and passed as a value. The change callback
                    // captures filterState itself and is rebuilt only when changed reports a
                    // different state object.
                    val filterBy = filterState.value
                    keysChanged = composerImpl.changed(filterState)
                    var onFilterChange = composerImpl.rememberedValue()
                    if (keysChanged || onFilterChange == emptyMarker) {
                        onFilterChange = `TooltipKt$$ExternalSyntheticLambda7`(filterState, 28.toByte())
                        composerImpl.updateRememberedValue(onFilterChange)
                    }
                    var onShowSheetF = composerImpl.rememberedValue()
                    if (onShowSheetF == emptyMarker) {
                        onShowSheetF = `SettingsScreenKt$$ExternalSyntheticLambda5`(showSheetF, 18.toByte())
                        composerImpl.updateRememberedValue(onShowSheetF)
                    }
                    // serverType is null when there are no media server details. Both media server
                    // callbacks capture mediaServerDetails and are rebuilt when it changes
                    // identity.
                    val serverType = mediaServerDetails?.serverType
                    keysChanged = composerImpl.changedInstance(mediaServerDetails) or composerImpl.changedInstance(viewModel)
                    var onMediaServerAction = composerImpl.rememberedValue()
                    if (keysChanged || onMediaServerAction == emptyMarker) {
                        onMediaServerAction = `DiscoverTabKt$$ExternalSyntheticLambda1`(mediaServerDetails, viewModel, 14.toByte())
                        composerImpl.updateRememberedValue(onMediaServerAction)
                    }
                    keysChanged = composerImpl.changedInstance(mediaServerDetails) or composerImpl.changedInstance(context) or
                        composerImpl.changedInstance(strings)
                    var onMediaServerOpen = composerImpl.rememberedValue()
                    if (keysChanged || onMediaServerOpen == emptyMarker) {
                        onMediaServerOpen = `SimpleActor$$ExternalSyntheticLambda0`(mediaServerDetails, context, strings, 20.toByte())
                        composerImpl.updateRememberedValue(onMediaServerOpen)
                    }
                    // The bound callbacks are passed in a fixed positional order, together with
                    // the seasons, files and queue maps as they came from the constructor.
                    UtilsKt.SeasonsFilesTabContent(
                        success,
                        selectedIds,
                        operationStatus,
                        secondaryOperation,
                        onToggleSelection as Function1<*, *>,
                        onClearSelection as Function1<*, *>,
                        onMonitorSelection as Function1<*, *>,
                        onSearchSelection as Function1<*, *>,
                        onShowSheetA as Function1<*, *>,
                        onSeasonActionForInstance as Function2<*, *, *>,
                        onShowSheetB as Function1<*, *>,
                        onEpisodeActionForInstance as Function3<*, *, *, *>,
                        onRefresh as Function0<*>,
                        onShowSheetC as Function0<*>,
                        onFileActionForInstance as Function1<*, *>,
                        onSeasonMonitorToggle as Function1<*, *>,
                        onShowSheetD as Function1<*, *>,
                        onEpisodeMonitorToggle as Function1<*, *>,
                        onShowSheetE as Function1<*, *>,
                        onQueueActionForInstance as Function2<*, *, *>,
                        onSeasonSearch as Function1<*, *>,
                        onEpisodeSearch as Function1<*, *>,
                        onFileDelete as Function1<*, *>,
                        onHistoryActionForInstance as Function2<*, *, *>,
                        onRetryActionForInstance as Function1<*, *>,
                        onRemoveActionForInstance as Function2<*, *, *>,
                        onAddActionForInstance as Function2<*, *, *>,
                        filterBy,
                        onFilterChange as Function1<*, *>,
                        onShowSheetF as Function0<*>,
                        seasonsMap,
                        filesMap,
                        queueMap,
                        serverType,
                        onMediaServerAction as Function3<*, *, *, *>,
                        onMediaServerOpen as Function1<*, *>,
                        composerImpl,
                        100663296
                    )
                    composerImpl.endReplaceGroup()
                }

                1 -> {
                    composerImpl.startReplaceGroup(768171507)
                    // The overview tab reads queue, history, instances and paged data from the
                    // State fields rather than from success, so a change in any of those states
                    // recomposes this branch.
                    val queueItems = queueItemsState.value
                    val historyItems = historyState.value
                    val primaryInstance = primaryInstanceState.value
                    val secondaryInstance = secondaryInstanceState.value
                    val primaryPaged = primaryPagedState.value
                    val secondaryPaged = secondaryPagedState.value
                    var onShowDetails = composerImpl.rememberedValue()
                    if (onShowDetails == emptyMarker) {
                        onShowDetails = `SettingsScreenKt$$ExternalSyntheticLambda5`(showDetailsState, 19.toByte())
                        composerImpl.updateRememberedValue(onShowDetails)
                    }
                    // onOverviewCallback is wrapped and the wrapper is rebuilt only when the
                    // callback changes; onOverviewAction is passed through as it is.
                    keysChanged = composerImpl.changed(onOverviewCallback)
                    var onDiscoverCallback = composerImpl.rememberedValue()
                    if (keysChanged || onDiscoverCallback == emptyMarker) {
                        onDiscoverCallback = `TabKt$$ExternalSyntheticLambda0`(onOverviewCallback, 12.toByte())
                        composerImpl.updateRememberedValue(onDiscoverCallback)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onRetryPrimary = composerImpl.rememberedValue()
                    if (keysChanged || onRetryPrimary == emptyMarker) {
                        onRetryPrimary = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(viewModel, 1.toByte())
                        composerImpl.updateRememberedValue(onRetryPrimary)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onRetrySecondary = composerImpl.rememberedValue()
                    if (keysChanged || onRetrySecondary == emptyMarker) {
                        onRetrySecondary = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(viewModel, 2.toByte())
                        composerImpl.updateRememberedValue(onRetrySecondary)
                    }
                    val sources = sourcesState.value
                    keysChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(strings)
                    var onSourceClick = composerImpl.rememberedValue()
                    if (keysChanged || onSourceClick == emptyMarker) {
                        // These source callbacks are separate remembered objects in this branch's
                        // own slots, built independently of the source chips in the title block.
                        onSourceClick = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda108`(context, strings, 1.toByte())
                        composerImpl.updateRememberedValue(onSourceClick)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onToggleFavorite = composerImpl.rememberedValue()
                    if (keysChanged || onToggleFavorite == emptyMarker) {
                        onToggleFavorite = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda49`(viewModel, 1.toByte())
                        composerImpl.updateRememberedValue(onToggleFavorite)
                    }
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onServerItemAction = composerImpl.rememberedValue()
                    if (keysChanged || onServerItemAction == emptyMarker) {
                        onServerItemAction = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda12`(viewModel, 1.toByte())
                        composerImpl.updateRememberedValue(onServerItemAction)
                    }
                    // The overview receives isDetailed and isOverviewEnabled unchanged, along with
                    // the wrapped callbacks.
                    OverviewTabContentKt.OverviewTabContent(
                        success,
                        queueItems,
                        historyItems,
                        primaryInstance,
                        secondaryInstance,
                        primaryPaged,
                        secondaryPaged,
                        isDetailed,
                        isOverviewEnabled,
                        onShowDetails as Function0<*>,
                        onOverviewAction,
                        onDiscoverCallback as Function2<*, *, *>,
                        onRetryPrimary as Function0<*>,
                        onRetrySecondary as Function0<*>,
                        sources,
                        onSourceClick as Function3<*, *, *, *>,
                        onToggleFavorite as Function3<*, *, *, *>,
                        onServerItemAction as Function2<*, *, *>,
                        composerImpl,
                        807665664
                    )
                    composerImpl.endReplaceGroup()
                }

                2 -> {
                    composerImpl.startReplaceGroup(770399508)
                    // Queue and history column with 24 dp horizontal padding and 16 dp between its
                    // children.
                    val historyModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2)
                    val historyMeasurePolicy =
                        ColumnKt.columnMeasurePolicy(
                            Arrangement.SpacedAligned(
                                Dp(16.0f),
                                true,
                                `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())
                            ),
                            horizontalAlignment,
                            composerImpl,
                            6
                        )
                    val historyKeyHash = Updater.getCurrentCompositeKeyHashCode(composerImpl).hashCode()
                    val historyLocalMap = composerImpl.currentCompositionLocalMap
                    val historyMaterialized =
                        AbsoluteAlignment.materializeModifier(composerImpl, historyModifier)
                    // Opens a nested column node inside the inner column. It is closed at the end
                    // of this branch before the branch's replace group ends, so node and group
                    // nesting stay matched.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set_impl(composerImpl, historyMeasurePolicy, setMeasurePolicy)
                    Updater.set_impl(composerImpl, historyLocalMap, setLocals)
                    Updater.set_impl(composerImpl, historyKeyHash, setKeyHash)
                    Updater.reconcile_impl(composerImpl)
                    Updater.set_impl(composerImpl, historyMaterialized, setModifier)
                    // Queue visibility follows success.queueItems, while the overview branch takes
                    // its queue items from queueItemsState; the two sources can differ.
                    val visible = !success.queueItems.isEmpty()
                    // The queue expands vertically with a fade in when it appears and shrinks with
                    // a fade out when it disappears, both using default animation specs.
                    val enter = EnterExitTransitionKt.`expandVertically$default`(null, 15)
                        .plus(EnterExitTransitionKt.`fadeIn$default`(null, 3))
                    val exit = EnterExitTransitionKt.`shrinkVertically$default`(null, 15)
                        .plus(EnterExitTransitionKt.`fadeOut$default`(null, 3))
                    // The queue content is a remembered composable lambda that captures success
                    // and historyVisibleState.
                    val queueContent = Expect_jvmKt.rememberComposableLambda(
                        -1750673561,
                        `DiscoverTabKt$$ExternalSyntheticLambda1`(success, historyVisibleState, 15.toByte()),
                        composerImpl
                    )
                    CrossfadeKt.AnimatedVisibility(
                        ColumnScopeInstance.INSTANCE,
                        visible,
                        null,
                        enter,
                        exit,
                        null,
                        queueContent,
                        composerImpl,
                        1600518,
                        18
                    )
                    // The History heading is always drawn in titleMedium, even when the list below
                    // is empty.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(
                            CommonMainStrings9_androidMainKt.getHistory(MR.strings),
                            composerImpl
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl.consume(typographyLocal).titleMedium,
                        composerImpl,
                        0, 0, 131070
                    )
                    // The loop sits in its own replace group, so a changing number of history
                    // items does not shift the slots of the empty-state card after it.
                    composerImpl.startReplaceGroup(-1880560976)
                    for (item in history) {
                        // Each history entry is drawn with HistoryItemView in list order, with no
                        // key per item.
                        AppIconKt.HistoryItemView(item, null, composerImpl, 0, 2)
                    }
                    composerImpl.endReplaceGroup()
                    // An empty history adds a full-width card on surfaceContainerLow with fixed
                    // content; a non-empty history adds no card.
                    if (history.isEmpty()) {
                        composerImpl.startReplaceGroup(1832529408)
                        CardKt.Card(
                            SizeKt.`fillMaxWidth$default`(companion),
                            null,
                            CardKt.cardColors_ro_MJ88(
                                composerImpl.consume(ColorSchemeKt.LocalColorScheme).surfaceContainerLow,
                                0L,
                                composerImpl,
                                24576,
                                14
                            ),
                            null,
                            null,
                            `ComposableSingletons$UnifiedMediaDetailsScreenKt`.`lambda$866477084`,
                            composerImpl,
                            196614,
                            26
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1834054515)
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }

                3 -> {
                    composerImpl.startReplaceGroup(773734984)
                    // The analytics section uses the same tracearr state as the summary chips. The
                    // period callback is rebuilt only for a new view model.
                    val tracearr = tracearrState.value
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onPeriodChange = composerImpl.rememberedValue()
                    if (keysChanged || onPeriodChange == emptyMarker) {
                        onPeriodChange = `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(viewModel, 4.toByte())
                        composerImpl.updateRememberedValue(onPeriodChange)
                    }
                    TracearrMediaAnalyticsComponentsKt.TracearrAnalyticsSection(
                        tracearr,
                        onPeriodChange as Function1<*, *>,
                        OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2),
                        composerImpl,
                        TracearrMediaUiState.`$stable` or 0x180
                    )
                    composerImpl.endReplaceGroup()
                }

                4 -> {
                    composerImpl.startReplaceGroup(774267006)
                    // The history section gets 24 dp horizontal padding and the isDetailed value
                    // this class was given.
                    val tracearr = tracearrState.value
                    val sectionModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2)
                    keysChanged = composerImpl.changedInstance(viewModel)
                    var onRetry = composerImpl.rememberedValue()
                    if (keysChanged || onRetry == emptyMarker) {
                        onRetry = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(viewModel, 4.toByte())
                        composerImpl.updateRememberedValue(onRetry)
                    }
                    // Both session callbacks capture tooltipState and are remembered without keys,
                    // so each is created once for its slot.
                    var onSelectSession = composerImpl.rememberedValue()
                    if (onSelectSession == emptyMarker) {
                        onSelectSession = `TooltipKt$$ExternalSyntheticLambda7`(tooltipState, 29.toByte())
                        composerImpl.updateRememberedValue(onSelectSession)
                    }
                    var onDismissSession = composerImpl.rememberedValue()
                    if (onDismissSession == emptyMarker) {
                        onDismissSession = `AddArtistSheetKt$$ExternalSyntheticLambda7`(tooltipState, 1.toByte())
                        composerImpl.updateRememberedValue(onDismissSession)
                    }
                    TracearrMediaAnalyticsComponentsKt.TracearrHistorySection(
                        tracearr,
                        onRetry as Function0<*>,
                        sectionModifier,
                        isDetailed,
                        onSelectSession as Function1<*, *>,
                        onDismissSession as Function1<*, *>,
                        composerImpl,
                        TracearrMediaUiState.`$stable` or 0x36180
                    )
                    composerImpl.endReplaceGroup()
                }

                else -> {
                    // Any ordinal above 4 opens and closes an empty group and then throws
                    // NoWhenBranchMatchedException, which ends this composition with an error.
                    composerImpl.startReplaceGroup(1132966282)
                    composerImpl.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Closes the inner column. The spacer below is a child of the outer column and so gets
            // the outer 12 dp spacing before it.
            composerImpl.endNode()
            // The spacer's height is read from LocalFloatingBarBottomPadding on each composition,
            // which leaves that much room at the end of the scrolled content.
            OffsetKt.Spacer(
                composerImpl,
                SizeKt.height_3ABfNKs(
                    companion,
                    composerImpl.consume(com.ixdavo.arrmatey.ui.helpers.CompositionLocalsKt.LocalFloatingBarBottomPadding).value
                )
            )
            // Closes the outer column node opened at the start of the body.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
