package com.ixdavo.arrmatey.shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.AndroidPreferencesStore
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.activity
import com.ixdavo.arrmatey.shared.arr_library_shortcut
import com.ixdavo.arrmatey.shared.arr_search_shortcut
import com.ixdavo.arrmatey.shared.dashboard
import com.ixdavo.arrmatey.shared.downloads
import com.ixdavo.arrmatey.shared.requests
import com.ixdavo.arrmatey.shared.schedule
import com.ixdavo.arrmatey.utils.MokoStrings
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The launcher's app shortcuts. Their ids are the ones MainActivity maps its actions to; the order
 * and the disabled ids are the ones the shortcut settings store. A launch that names a shortcut
 * pushes it here for the navigation to take.
 */
class AppShortcutManager(
    private val context: Context,
    private val preferencesStore: AndroidPreferencesStore,
    private val instanceRepository: InstanceRepository,
    private val mokoStrings: MokoStrings,
    private val logger: Logger,
) {
    data class ShortcutItem(
        val id: String,
        val label: String,
        val iconRes: Int,
        val action: String,
        val instanceType: InstanceType? = null,
    )

    /** The shortcut the last launch asked for, until the navigation takes it. */
    val pendingShortcut = MutableStateFlow<String?>(null)

    fun pushShortcut(id: String) {
        pendingShortcut.value = id
    }

    fun reportShortcutUsed(id: String) {
        ShortcutManagerCompat.reportShortcutUsed(context, id)
    }

    /** Publishes the enabled shortcuts in the stored order, as many as the launcher shows. */
    suspend fun updateShortcuts() {
        val order = preferencesStore.shortcutsOrder.first()
        val disabled = preferencesStore.disabledShortcuts.first()
        // Ids missing from the stored order keep their place after the ordered ones.
        val items = availableShortcuts().filter { it.id !in disabled }
            .sortedBy { order.indexOf(it.id).let { index -> if (index < 0) Int.MAX_VALUE else index } }
            .take(ShortcutManagerCompat.getMaxShortcutCountPerActivity(context))
        val shortcuts = items.mapIndexed { rank, item ->
            val intent = Intent(item.action).setPackage(context.packageName).putExtra("extra_shortcut_id", item.id)
            item.instanceType?.let { intent.putExtra("instance_type", it.name) }
            ShortcutInfoCompat.Builder(context, item.id)
                .setShortLabel(item.label)
                .setIcon(IconCompat.createWithResource(context, item.iconRes))
                .setIntent(intent)
                .setRank(rank)
                .build()
        }
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
        logger.verbose { "AppShortcutManager.updateShortcuts: ${shortcuts.map { it.id }}" }
    }

    /** The standard shortcuts, then search and library for each library manager that has an instance. */
    suspend fun availableShortcuts(): List<ShortcutItem> {
        val types = instanceRepository.allInstances.first().map { it.type }.toSet()
        val standard = listOf(
            ShortcutItem("dashboard", mokoStrings.getString(MR.strings.dashboard), R.drawable.icon, "com.ixdavo.arrmatey.ACTION_OPEN_DASHBOARD"),
            ShortcutItem("activity", mokoStrings.getString(MR.strings.activity), R.drawable.icon, "com.ixdavo.arrmatey.ACTION_OPEN_ACTIVITY"),
            ShortcutItem("calendar", mokoStrings.getString(MR.strings.schedule), R.drawable.icon, "com.ixdavo.arrmatey.ACTION_OPEN_SCHEDULE"),
            ShortcutItem("requests", mokoStrings.getString(MR.strings.requests), R.drawable.icon, "com.ixdavo.arrmatey.ACTION_OPEN_REQUESTS"),
            ShortcutItem("downloads", mokoStrings.getString(MR.strings.downloads), R.drawable.icon, "com.ixdavo.arrmatey.ACTION_OPEN_DOWNLOADS"),
        )
        val perType = InstanceType.arrs().filter { it in types }.flatMap { type ->
            listOf(
                ShortcutItem(type.shortcutId, mokoStrings.getString(MR.strings.arr_search_shortcut, listOf(type.displayName)), type.icon.drawableResId, "com.ixdavo.arrmatey.ACTION_OPEN_SEARCH", type),
                ShortcutItem("library_${type.name.lowercase()}", mokoStrings.getString(MR.strings.arr_library_shortcut, listOf(type.displayName)), type.icon.drawableResId, "com.ixdavo.arrmatey.ACTION_OPEN_LIBRARY", type),
            )
        }
        return standard + perType
    }
}
