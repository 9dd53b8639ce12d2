package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.InstancePreferenceStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.InstanceKind
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import kotlinx.coroutines.flow.first

/**
 * Saves the preferences of one instance or media server. While they apply globally (and when that
 * is switched off), their view settings go to every instance and media server too, and an
 * instance or server added or shown later takes them over.
 */
class UpdateAllPreferencesUseCase(
    private val instanceRepository: InstanceRepository,
    private val instancePreferenceStoreRepository: InstancePreferenceStoreRepository,
    private val mediaServerManager: MediaServerManager?,
) {
    suspend operator fun invoke(kind: InstanceKind, id: Long, update: (InstancePreferences) -> InstancePreferences) {
        val store = store(kind, id)
        val previous = store.observePreferences().first()
        val updated = update(previous)
        store.savePreferences(updated)
        if (updated.applyGlobally || previous.applyGlobally) {
            allStores().filter { it !== store }.forEach { other ->
                other.savePreferences(other.observePreferences().first().withViewOf(updated))
            }
        }
    }

    suspend fun syncGlobalPreferencesToInstance(id: Long) = syncTo(store(InstanceKind.ARR, id))

    suspend fun syncGlobalPreferencesToMediaServer(id: Long) = syncTo(store(InstanceKind.MEDIA, id))

    /** Gives [target] the view settings of the first other store that applies globally; with none, nothing changes. */
    private suspend fun syncTo(target: InstancePreferenceStore) {
        val global = allStores().filter { it !== target }
            .firstNotNullOfOrNull { store -> store.observePreferences().first().takeIf { it.applyGlobally } } ?: return
        target.savePreferences(target.observePreferences().first().withViewOf(global))
    }

    /** An instance's store starts with its type's default sort; a media server's with the title. */
    private suspend fun store(kind: InstanceKind, id: Long): InstancePreferenceStore = when (kind) {
        InstanceKind.MEDIA -> instancePreferenceStoreRepository.getMediaServerPreferences(id)
        InstanceKind.ARR -> instancePreferenceStoreRepository.getInstancePreferences(
            id, SortBy.defaultFor(instanceRepository.getInstanceById(id)?.type)
        )
    }

    private suspend fun allStores(): List<InstancePreferenceStore> =
        instanceRepository.allInstances.first().map { store(InstanceKind.ARR, it.id) } +
            mediaServerManager?.dao?.observeAll()?.first().orEmpty().map { store(InstanceKind.MEDIA, it.id) }

    /** These preferences with the view settings of [global]: layout, posters, banner and overlays. */
    private fun InstancePreferences.withViewOf(global: InstancePreferences) = copy(
        viewType = global.viewType,
        gridDensity = global.gridDensity,
        gridSpacing = global.gridSpacing,
        posterElevation = global.posterElevation,
        posterRadius = global.posterRadius,
        bannerBlur = global.bannerBlur,
        applyGlobally = global.applyGlobally,
        showFullDetails = global.showFullDetails,
        showOverlay = global.showOverlay,
        showBannerBackground = global.showBannerBackground,
        includeOverview = global.includeOverview,
    )
}
