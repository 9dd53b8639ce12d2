/*
 * Packs five one-argument callbacks into one class, chosen by classId: 0 fills the issues lazy
 * list plus a loading or load-more footer, 1 fills a person grid with headers and credits, 2
 * handles a tap on a media request, 3 fills a continue-watching row, and any other id fills a
 * discover-feed row for one category. Constructors store captured data in shared fields whose
 * meaning depends on classId, and invoke casts them back to what its branch expects. A mismatch
 * between classId and the stored values throws ClassCastException only when invoke runs.
 */
package com.ixdavo.arrmatey.ui.screens.requests

import androidx.compose.foundation.`ClickableKt$$ExternalSyntheticLambda2`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.material3.`SliderDefaults$$ExternalSyntheticLambda3`
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState.Success
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.PersonCredits
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
import com.ixdavo.arrmatey.shared.CommonMainStrings1
import com.ixdavo.arrmatey.shared.CommonMainStrings4
import com.ixdavo.arrmatey.ui.components.MediaSearchResultItems3
import com.ixdavo.arrmatey.ui.screens.BazarrMoviesListItems3
import com.ixdavo.arrmatey.ui.screens.BazarrScreenLambda8
import com.ixdavo.arrmatey.ui.screens.BazarrWantedListItems2
import com.ixdavo.arrmatey.ui.screens.SettingsScreenLambda21
import com.ixdavo.arrmatey.ui.screens.dashboard.ComposableSingletonsDashboardDiscoverFeedSectionKt
import com.ixdavo.arrmatey.ui.screens.dashboard.ContinueWatchingItems3
import com.ixdavo.arrmatey.ui.screens.seerrCreditsGrid
import com.ixdavo.arrmatey.ui.tabs.CalendarTabLambda4
import io.ktor.client.`HttpClient$$ExternalSyntheticLambda0`

class IssuesListLambda1 : Function1<Any?, Any?> {
    /**
     * Main captured object: the item list for branches 0, 3 and the discover branch, the person
     * details for 1, and the dashboard Success state for 2.
     */
    private val value0: Any?
    private val flag1: Boolean
    /**
     * flag1 and flag2 reach invoke as firstFlag and secondFlag: in branch 0 they add the loading
     * or load-more footer, in branch 2 the tap acts only when flag1 is false and flag2 true, and
     * elsewhere they are handed on to the item content.
     */
    private val flag2: Boolean
    /**
     * Second captured object: the item-click callback in 0 and 3, the credits State in 1, the
     * manage callback in 2 and the DiscoverCategory in the discover branch.
     */
    private val value3: Any?
    private val function4: Function<*>
    /**
     * Selects the branch in invoke; the two typed constructors fix it at 4 and 2, while the
     * general one takes it from the caller.
     */
    private val classId: Byte

    /**
     * Builds the discover-feed callback; classId 4 is not matched by any numbered case, so invoke
     * runs its else branch.
     */
    constructor(list: List<DiscoverResult>, flag1: Boolean, category: DiscoverCategory, flag2: Boolean, function: Function2<*, *, *>) {
        this.classId = 4
        this.value0 = list
        this.flag1 = flag1
        this.flag2 = flag2
        this.value3 = category
        this.function4 = function
    }

    /**
     * Builds the request-tap handler; value0 holds the Success state and value3 the manage
     * callback, matching the casts in branch 2.
     */
    constructor(flag1: Boolean, flag2: Boolean, success: Success, manageAction: (MediaRequestPackage) -> Unit, openMediaAction: Function2<*, *, *>) {
        this.classId = 2
        this.flag1 = flag1
        this.flag2 = flag2
        this.value3 = manageAction
        this.function4 = openMediaAction
        this.value0 = success
    }

    /**
     * General form; the caller must pair classId with values matching the casts of the branch it
     * selects.
     */
    constructor(value0: Any?, flag1: Boolean, flag2: Boolean, value3: Any?, function: Function<*>, classId: Byte) {
        this.classId = classId
        this.value0 = value0
        this.flag1 = flag1
        this.flag2 = flag2
        this.value3 = value3
        this.function4 = function
    }

    override fun invoke(argument: Any?): Any? {
        val secondFlag = flag2
        val firstFlag = flag1
        val unit: Unit = Unit
        val function = function4
        val secondValue = value3
        val firstValue = this.value0
        return when (classId.toInt()) {
            0 -> {
                // Issues list: one item per issue, keyed by issue id through IssuesListLambda3(0),
                // followed by at most one footer row.
                val list: List<MediaIssuePackage> = firstValue as List<MediaIssuePackage>
                val onItemClick: (MediaIssuePackage) -> Unit = secondValue as (MediaIssuePackage) -> Unit
                val onLoadMore: () -> Unit = function as () -> Unit
                val scope: LazyListScope = argument as LazyListScope
                val keySelector = IssuesListLambda3(0)
                val size = list.size
                val keys = IssuesListItemsDefault2(keySelector, list, 0)
                val contentTypes = BazarrWantedListItems2(list, 27)
                val itemContent = BazarrMoviesListItems3(list, onItemClick, 9)
                val content = ComposableLambdaImpl(802480018, true, itemContent)
                (scope as LazyListIntervalContent).items(size, keys, contentTypes, content)
                // Loading wins: with firstFlag set the spinner row is added and the load-more row
                // skipped even if secondFlag is true; with both false no footer appears.
                if (firstFlag) {
                    scope.item(null, null, ComposableSingletonsIssuesListKt.loadingIndicator)
                } else if (secondFlag) {
                    val loadMoreContent = `ClickableKt$$ExternalSyntheticLambda2`(onLoadMore, 7)
                    scope.item(null, null, ComposableLambdaImpl(-1747824045, true, loadMoreContent))
                }
                unit
            }
            1 -> {
                // Person grid: two header items with their own span rules always come first, then
                // credit sections only once the credits State holds a value.
                val personDetails: PersonDetails = firstValue as PersonDetails
                val state: State<PersonCredits?> = secondValue as State<PersonCredits?>
                val creditAction: Function2<*, *, *> = function as Function2<*, *, *>
                val lazyGridScope: LazyGridIntervalContent = argument as LazyGridIntervalContent
                val firstSpan = SettingsScreenLambda21(1)
                val firstItemContent = CalendarTabLambda4(personDetails, firstFlag, secondFlag, state)
                (lazyGridScope as LazyGridIntervalContent).item(span = firstSpan, content = ComposableLambdaImpl(-476783143, true, firstItemContent))
                val secondSpan = SettingsScreenLambda21(2)
                val secondItemContent = `SliderDefaults$$ExternalSyntheticLambda3`(personDetails, 27)
                lazyGridScope.item(span = secondSpan, content = ComposableLambdaImpl(235091856, true, secondItemContent))
                // While credits are null the grid holds just the two headers; each section is
                // added only for a non-empty list, so an empty cast list yields no appearances
                // heading.
                val credits = state.value
                if (credits != null) {
                    val crew = credits.crew
                    val cast = credits.cast
                    if (!cast.isEmpty()) {
                        seerrCreditsGrid(lazyGridScope, CommonMainStrings1.appearances, cast, BazarrScreenLambda8(creditAction, 6))
                    }
                    if (!crew.isEmpty()) {
                        seerrCreditsGrid(lazyGridScope, CommonMainStrings4.crew, crew, BazarrScreenLambda8(creditAction, 7))
                    }
                }
                unit
            }
            2 -> {
                val success: Success = firstValue as Success
                val manageAction: (MediaRequestPackage) -> Unit = secondValue as (MediaRequestPackage) -> Unit
                val openMediaAction: (Any?, Any?) -> Any? = function as (Any?, Any?) -> Any?
                val mediaRequestPackage: MediaRequestPackage = argument as MediaRequestPackage
                val mediaRequest: MediaRequest = mediaRequestPackage.request
                // Acts only when firstFlag is false and secondFlag is true, otherwise the tap is
                // ignored; users who can manage requests get the manage callback, others open the
                // media by its TMDB id and request type.
                if (!firstFlag && secondFlag) {
                    if (success.canManageRequests) {
                        manageAction(mediaRequestPackage)
                    } else {
                        openMediaAction(mediaRequest.media.tmdbId, mediaRequest.type)
                    }
                }
                unit
            }
            3 -> {
                // Continue-watching row: keys join server type and item id through
                // IssuesListLambda3(4), and every item shares the content type from
                // IssuesListLambda3(5).
                val items: List<UnifiedMediaItem> = firstValue as List<UnifiedMediaItem>
                val itemAction: (UnifiedMediaItem) -> Unit = secondValue as (UnifiedMediaItem) -> Unit
                val secondaryAction: (UnifiedMediaItem) -> Unit = function as (UnifiedMediaItem) -> Unit
                val lazyListScope: LazyListScope = argument as LazyListScope
                val keySelector = IssuesListLambda3(4)
                val contentTypeSelector = IssuesListLambda3(5)
                val size = items.size
                val keys = IssuesListItemsDefault2(keySelector, items, 12)
                val contentTypes = IssuesListItemsDefault2(contentTypeSelector, items, 13)
                val itemContent = ContinueWatchingItems3(items, flag1, flag2, itemAction, secondaryAction)
                val content = ComposableLambdaImpl(802480018, true, itemContent)
                (lazyListScope as LazyListIntervalContent).items(size, keys, contentTypes, content)
                unit
            }
            else -> {
                // Discover feed for one category; all results share the discover_feed_poster
                // content type from IssuesListLambda3(6).
                val list: List<DiscoverResult> = firstValue as List<DiscoverResult>
                val discoverCategory: DiscoverCategory = secondValue as DiscoverCategory
                val resultAction: Function2<*, *, *> = function as Function2<*, *, *>
                val scope: LazyListScope = argument as LazyListScope
                val keySelector = `HttpClient$$ExternalSyntheticLambda0`(discoverCategory, 8)
                val contentTypeSelector = IssuesListLambda3(6)
                val size = list.size
                val keys = IssuesListItemsDefault2(keySelector, list, 16)
                val contentTypes = IssuesListItemsDefault2(contentTypeSelector, list, 17)
                val itemContent = MediaSearchResultItems3(list, secondFlag, resultAction, 3)
                val content = ComposableLambdaImpl(802480018, true, itemContent)
                (scope as LazyListIntervalContent).items(size, keys, contentTypes, content)
                // The trailing spinner's key is built from the category name, so a category named
                // X gives X_loading_indicator and each category row gets its own spinner key.
                if (firstFlag) {
                    scope.item(
                        "" + discoverCategory.name + "_loading_indicator",
                        null,
                        ComposableSingletonsDashboardDiscoverFeedSectionKt.loadingIndicator
                    )
                }
                unit
            }
        }
    }
}
