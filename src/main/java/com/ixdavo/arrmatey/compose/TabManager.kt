/*
 * Builds the tab layout from the stored tab preferences and the custom web pages, and recomputes
 * it whenever either changes. configurationOf maps each stored key to its tab, dropping keys that
 * match no tab, and hideTab saves a new set of preferences derived from the current layout, which
 * then flows back in as a new configuration.
 */
package com.ixdavo.arrmatey.compose

import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Turns the stored tab order into tabs: the bar's tabs, the drawer's tabs and the hidden ones.
 * Custom web pages and standard tabs that no list names yet go to the drawer.
 */
class TabManager(
    private val defaultPreferencesStore: DefaultPreferencesStore,
    private val customWebpageRepository: CustomWebpageRepository,
) : KoinComponent {
    val instanceManager: InstanceManager by inject()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Started eagerly with a layout built from default preferences and no web pages, so
     * tabConfiguration.value can be read before the store emits.
     */
    val tabConfiguration: StateFlow<TabConfiguration> =
        combine(defaultPreferencesStore.tabPreferences, customWebpageRepository.allWebpages, ::configurationOf)
            .stateIn(scope, SharingStarted.Eagerly, configurationOf(TabPreferences(), emptyList()))

    /** Moves the tab off the bar and out of the drawer. */
    fun hideTab(tab: TabItem) {
        val current = tabConfiguration.value
        // The tab is dropped from the visible and drawer lists and appended to the removed ones;
        // e.g. visible [A, B], drawer [C], hidden [] and hiding B saves visible [A], drawer [C],
        // removed [B].
        defaultPreferencesStore.saveTabOrder(
            TabPreferences(
                orderedVisibleKeys = current.visibleTabs.filter { it != tab }.map { it.key },
                orderedHiddenKeys = current.drawerTabs.filter { it != tab }.map { it.key },
                orderedRemovedKeys = (current.hiddenTabs + tab).map { it.key },
            )
        )
    }

    data class TabConfiguration(
        val visibleTabs: List<TabItem>,
        val drawerTabs: List<TabItem>,
        val hiddenTabs: List<TabItem>,
    )

    companion object {
        fun configurationOf(preferences: TabPreferences, webpages: List<CustomWebpage>): TabConfiguration {
            val all: Map<String, TabItem> =
                (TabItem.Standard.entries + webpages.map { TabItem.CustomWebpage(it) }).associateBy { it.key }
            val visible = preferences.orderedVisibleKeys.mapNotNull { all[it] }
            val hidden = preferences.orderedRemovedKeys.mapNotNull { all[it] }
            // Every key that any of the three stored lists mentions.
            val named = (preferences.orderedVisibleKeys + preferences.orderedHiddenKeys + preferences.orderedRemovedKeys).toSet()
            // Tabs no list names, such as a newly added web page, follow the drawer's stored
            // order, standard tabs first and web pages after, in the map's insertion order.
            val drawer = preferences.orderedHiddenKeys.mapNotNull { all[it] } + all.values.filter { it.key !in named }
            return TabConfiguration(visible, drawer, hidden)
        }
    }
}
