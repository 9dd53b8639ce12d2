/*
 * Merges two lists into one result chosen by the constructor mode: a tab list, a plain pair, the
 * arr repositories found in either list, or the search filters. The lists arrive untyped, and each
 * branch casts them to the element type it expects. The caller must therefore pass lists that
 * match the mode, or the code fails once it reads the elements.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.discover.model.SearchFilter
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.repository.BaseMediaServerRepository

/**
 * Combines two lists. [mode] 0 builds the library tabs, 1 pairs both lists,
 * 2 keeps the arr repositories of both lists, any other value builds the search filters.
 */
class UnifiedLibraryTabsCombiner(
    private val mode: Int
): suspend (List<*>, List<*>) -> Any {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(
        list: List<*>,
        list1: List<*>
    ): Any {
        return when (mode) {
            0 -> {
                val tabs = ArrayList<UnifiedLibraryTabTarget>()
                // Arr tabs are added first, so every Arr tab comes before every media-server tab
                // in the result.
                for (instance in list as List<Instance>) {
                    tabs.add(UnifiedLibraryTabTarget.Arr(instance))
                }
                for (integration in list1 as List<MediaServerIntegration>) {
                    tabs.add(UnifiedLibraryTabTarget.MediaServer(integration))
                }
                tabs
            }
            1 -> list to list1
            // Only elements that are ArrInstanceRepository are kept, so anything else in either
            // list is dropped; two empty lists give an empty result.
            2 -> (list + list1).filterIsInstance<ArrInstanceRepository>()
            else -> {
                val instanceTypesToShow = InstanceType.arrs() + InstanceType.Seerr

                // Builds one filter per distinct instance type, limited to the arr types plus
                // Seerr and sorted in the type's natural order; for example, three instances of
                // two types give two filters.
                val instanceFilters = (list as List<Instance>).map { it.type }
                    .distinct()
                    .filter { it in instanceTypesToShow }
                    .sorted()
                    .map { SearchFilter.Instance(it) }

                // Media-server filters are de-duplicated by server type but not sorted, so they
                // keep first-seen order and always follow the instance filters.
                val mediaServerFilters = (list1 as List<BaseMediaServerRepository>).map { it.serverType }
                    .distinct()
                    .map { SearchFilter.MediaServer(it) }

                instanceFilters + mediaServerFilters
            }
        }
    }
}
