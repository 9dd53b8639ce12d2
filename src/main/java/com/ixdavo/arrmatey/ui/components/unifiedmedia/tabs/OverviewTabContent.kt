/*
 * Renders the overview tab of a unified media details screen as a column with 24dp gaps: a
 * description card, Seerr credits, recommended and similar carousels, then an info area of two
 * cards. All data arrives through the Success state and the extra parameters, and user actions are
 * only forwarded through callbacks. The first info card holds arr items from buildArrInfoItems,
 * fed by the history, queue and primary action. The second holds Seerr metadata rows with a
 * keyword footer. The info area is left out when there is nothing to show in either card and there
 * are no keywords.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.model.InfoItem
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.budget
import com.ixdavo.arrmatey.shared.production_countries
import com.ixdavo.arrmatey.shared.recommended
import com.ixdavo.arrmatey.shared.release_date
import com.ixdavo.arrmatey.shared.revenue
import com.ixdavo.arrmatey.shared.similar
import com.ixdavo.arrmatey.shared.status
import com.ixdavo.arrmatey.shared.studios
import com.ixdavo.arrmatey.ui.components.DiscoverSection
import com.ixdavo.arrmatey.ui.components.InfoArea
import com.ixdavo.arrmatey.ui.components.InfoCardData
import com.ixdavo.arrmatey.ui.components.ItemDescriptionCard
import com.ixdavo.arrmatey.ui.components.SeerrCreditsSection
import com.ixdavo.arrmatey.ui.components.buildArrInfoItems
import com.ixdavo.arrmatey.utils.format
import com.ixdavo.arrmatey.utils.formatWithCommas
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The recommended and similar paging data come in as parameters rather than from success, so each
 * carousel shows its own loading state.
 */
@Composable
internal fun OverviewTabContent(
    success: UnifiedMediaDetailsUiState.Success,
    arrHistory: List<HistoryRecord>,
    arrQueue: List<QueueRecord>,
    defaultInstance: Instance?,
    fallbackInstance: Instance?,
    recommended: PagedData<DiscoverResult>,
    similar: PagedData<DiscoverResult>,
    showMainCard: Boolean,
    showSecondaryCard: Boolean,
    onPrimaryAction: () -> Unit,
    onCreditClick: (Long) -> Unit,
    onDiscoverClick: (Long, String) -> Unit,
    onRecommendedSeeAll: () -> Unit,
    onSimilarSeeAll: () -> Unit,
    extras: List<MediaExtra>,
    onSeerrAction: (String, String, Int?) -> Unit,
    onMediaServerAction: (String, String, String) -> Unit,
    onSelectInstance: (Instance, Boolean) -> Unit,
) {
    val keywords = success.keywords
    val seerrMedia = success.seerrMedia
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // Sources are tried in order: Seerr, then the arr item, then the media server summary. A
        // blank overview from one source is skipped in favour of the next source.
        val overview = (seerrMedia?.overview?.takeIf { it.isNotBlank() }
            ?: success.arrMedia?.overview?.takeIf { it.isNotBlank() }
            ?: success.mediaServerItem?.summary)
            ?.takeIf { it.isNotBlank() }
        // When every source is null or blank, no description card is drawn and the next sections
        // move up.
        if (overview != null) ItemDescriptionCard(overview, modifier = Modifier.padding(horizontal = 24.dp))

        // A click passes the credit's Long id through to onCreditClick unchanged.
        if (seerrMedia?.credits != null) SeerrCreditsSection(
            credits = seerrMedia.credits!!,
            onCreditClick = { onCreditClick(it) }
        )

        // The section also shows while a load is running with no items yet, so the carousel can
        // display its loading state. It disappears once loading ends with an empty list.
        if (recommended.items.isNotEmpty() || recommended.isLoading) DiscoverSection(
            title = MR.strings.recommended,
            data = recommended,
            onItemClick = { onDiscoverClick(it.id, it.mediaType) },
            onSeeAll = onRecommendedSeeAll,
        )

        // Uses the same visibility rule as the recommended section, but with its own data and
        // see-all callback.
        if (similar.items.isNotEmpty() || similar.isLoading) DiscoverSection(
            title = MR.strings.similar,
            data = similar,
            onItemClick = { onDiscoverClick(it.id, it.mediaType) },
            onSeeAll = onSimilarSeeAll,
        )

        // Built before the Seerr rows because the card headers below depend on whether both lists
        // have content.
        val arrItems = buildArrInfoItems(
            success = success,
            arrHistory = arrHistory,
            arrQueue = arrQueue,
            onPrimaryAction = onPrimaryAction
        )

        val infoItems = buildList {
            // People get no metadata rows at all. Every other Seerr media type gets at least a
            // status row.
            if (seerrMedia != null && seerrMedia !is PersonDetails) {
                add(InfoItem(mokoString(MR.strings.status), seerrMedia.status))
                // Release date, revenue and budget rows exist only for movies, so other media
                // types skip this block.
                val movieDetails = seerrMedia as? MovieDetails
                movieDetails?.let { details ->
                    val budget = details.budget
                    val revenue = details.revenue
                    val releaseDate = details.releaseDate
                    // With the pattern "MMM dd, yyyy", a release date of 5 March 2021 is shown as
                    // "Mar 05, 2021".
                    releaseDate?.let { add(InfoItem(mokoString(MR.strings.release_date), it.format("MMM dd, yyyy"))) }
                    // A revenue or budget of zero or less counts as unknown, and its row is left
                    // out.
                    if (revenue > 0) add(InfoItem(mokoString(MR.strings.revenue), revenue.formatWithCommas()))
                    if (budget > 0) add(InfoItem(mokoString(MR.strings.budget), budget.formatWithCommas()))
                }
                // Each country goes on its own line. An empty list joins to an empty string, so
                // the row is skipped.
                val productionCountries = seerrMedia.productionCountries.joinToString(separator = "\n") { it.toString() }
                if (productionCountries.isNotEmpty()) add(InfoItem(mokoString(MR.strings.production_countries), productionCountries))
                val productionCompanies = seerrMedia.productionCompanies.joinToString(separator = "\n") { it.toString() }
                if (productionCompanies.isNotEmpty()) add(InfoItem(mokoString(MR.strings.studios), productionCompanies))
            }
        }

        // Instance labels are needed only to tell the two cards apart. When just one card has
        // items, both headers stay null.
        val bothInstances = arrItems.isNotEmpty() && infoItems.isNotEmpty()
        // The selected instance, or the default one when none of the available instances matches
        val selectedInstance = success.selectedInstanceId
            ?.let { id -> success.availableInstances.firstOrNull { it.id == id } }
            ?: defaultInstance

        // This returns from the composable after the earlier sections have already been emitted,
        // so only the info area is skipped.
        if (arrItems.isEmpty() && infoItems.isEmpty() && keywords.isEmpty()) return

        // The arr card uses 10 columns and the metadata card uses 2. The first card's header shows
        // the selected instance's label and the second card's header shows the fallback instance's
        // label.
        InfoArea(
            data = listOf(
                InfoCardData(
                    items = arrItems,
                    header = if (bothInstances && selectedInstance != null) {
                        { Text(text = selectedInstance.label) }
                    } else null,
                    footer = null,
                    columnCount = 10
                ),
                InfoCardData(
                    items = infoItems,
                    footer = if (keywords.isNotEmpty()) {
                        { Text(text = success.keywords.joinToString { it.name }) }
                    } else null,
                    header = if (bothInstances && fallbackInstance != null) {
                        { Text(text = fallbackInstance.label) }
                    } else null,
                    columnCount = 2
                )
            ),
            showMainCard = showMainCard && !showSecondaryCard,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        )
    }
}
