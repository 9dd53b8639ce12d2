/*
 * Re-invokes one of two composables with the arguments it was built with, chosen by a kind byte: 0
 * calls AddComicSheet and 1 calls HomeNavigationRail. Both constructors store their values in one
 * set of generic fields, in different orders, and invoke casts them back for the chosen call. The
 * changed argument that invoke receives is ignored. The flags passed on come from the stored value
 * for kind 0 and from a fixed number for kind 1.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.screens.home.HomeNavigationRail

/**
 * For kind 0, flag holds the change flags the sheet was first called with. For kind 1, it holds
 * the rail's value argument, which is passed on as an ordinary parameter.
 */
@Suppress("UNCHECKED_CAST")
class AddComicSheetLambda3 private constructor(
    private val kind: Byte,
    private val first: Any?,
    private val items: List<*>,
    private val monitored: Boolean,
    private val second: Any?,
    private val onChanged: (Any?) -> Unit,
    private val onDismiss: Function<*>,
    private val onSelected: () -> Unit,
    private val extraItems: List<*>,
    private val third: Any?,
    private val fourth: Any?,
    private val flag: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Follows AddComicSheet's parameter list: profiles goes into items, tags into extraItems, and
     * instance and onOptionSelected into third and fourth.
     */
    constructor(
        volume: ComicVolume,
        profiles: List<*>,
        enabled: Boolean,
        preferences: InstancePreferences,
        onMonitorSelected: (Any?) -> Unit,
        onProfileChanged: (Any?, Any?) -> Unit,
        action: () -> Unit,
        tags: List<*>,
        instance: Instance,
        onOptionSelected: (Any?) -> Unit,
        changed: Int,
    ) : this(
        0,
        volume,
        profiles,
        enabled,
        preferences,
        onMonitorSelected,
        onProfileChanged,
        action,
        tags,
        instance,
        onOptionSelected,
        changed,
    )

    // The last parameter is not used; the rail is recomposed with fixed flags.
    constructor(
        tabs: List<*>,
        item: TabItem,
        item1: TabItem,
        otherTabs: List<*>,
        manager: NavigationManager,
        expanded: Boolean,
        value: Int,
        onFirstClicked: () -> Unit,
        onTabSelected: (Any?) -> Unit,
        onSecondClicked: () -> Unit,
        modifier: Modifier,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) : this(
        1,
        item,
        tabs,
        expanded,
        item1,
        onTabSelected,
        onSecondClicked,
        onFirstClicked,
        otherTabs,
        modifier,
        manager,
        value,
    )

    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind.toInt()) {
            0 -> {
                val volume = this.first as ComicVolume
                val preferences = this.second as InstancePreferences
                val onProfileChanged = this.onDismiss as (Any?, Any?) -> Unit
                val instance = this.third as Instance
                val onOptionSelected = this.fourth as (Any?) -> Unit
                // The lowest bit of the stored flags is set before calling updateChangedFlags; for
                // example, a stored 8 becomes 9.
                val updateChangedFlags = updateChangedFlags(this.flag or 0x1)
                AddComicSheet(
                    volume,
                    this.items,
                    this.monitored,
                    preferences,
                    this.onChanged,
                    onProfileChanged,
                    this.onSelected,
                    this.extraItems,
                    instance,
                    onOptionSelected,
                    composer,
                    updateChangedFlags,
                )
            }
            else -> {
                // Kind 1 reads the modifier from third and the manager from fourth, where kind 0
                // keeps the instance and the option callback.
                val item = this.first as TabItem
                val item1 = this.second as TabItem
                val manager = this.fourth as NavigationManager
                val onSecondClicked = this.onDismiss as () -> Unit
                val modifier = this.third as Modifier
                val updateChangedFlags = updateChangedFlags(805306369)
                // monitored carries expanded, onSelected the first-click action, onChanged the
                // tab-selection callback and flag the value argument.
                HomeNavigationRail(
                    this.items,
                    item,
                    item1,
                    this.extraItems,
                    manager,
                    this.monitored,
                    this.flag,
                    this.onSelected,
                    this.onChanged,
                    onSecondClicked,
                    modifier,
                    composer,
                    updateChangedFlags,
                )
            }
        }
    }
}
