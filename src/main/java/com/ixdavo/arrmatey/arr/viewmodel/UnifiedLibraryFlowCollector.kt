/*
 * Rewrites each upstream value for a downstream collector according to a kind fixed at
 * construction. Kind 0 tags a library with the instance id. Every other kind expects a map of
 * repositories keyed by instance id and forwards one repository or null. Each emit makes exactly
 * one downstream emit.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.ProwlarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.TautulliRepository
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps upstream values before passing them on.
 * Kind 0 pairs a library with the instance id; kinds 1 to 4 and any other value pick the
 * Bazarr, Prowlarr, Seerr, Tautulli or Tracearr repository for the instance from a map of
 * repositories, falling back to the first repository of that type.
 */
class UnifiedLibraryFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val instance: Instance,
    private val kind: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 4, including negative bytes, falls to the Tracearr branch.
        when (kind.toInt()) {
            // The cast throws on null or a non-library value, so kind 0 must only wrap a flow of
            // libraries.
            0 -> collector.emit(instance.id to value as ArrLibrary)
            1 -> {
                // Key and value types go unchecked at runtime, so the id lookup only hits a key
                // equal to the Long id.
                @Suppress("UNCHECKED_CAST")
                val v = value as Map<Long, Any?>
                // The entry under the instance id wins only if it is this repository class and its
                // instance type matches. Otherwise the first match in map iteration order is used.
                // Example: for id 3 with no entry, the first Bazarr repository found is emitted.
                val repos = (v[instance.id] as? BazarrInstanceRepository)?.takeIf { it ->
                    it.instance.type == InstanceType.Bazarr
                } ?: v.values.filterIsInstance<BazarrInstanceRepository>().firstOrNull { it ->
                    it.instance.type == InstanceType.Bazarr
                }
                // Null is forwarded when no Bazarr repository exists, so downstream must accept
                // null.
                collector.emit(repos)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val v = value as Map<Long, Any?>
                // Uses the same two-step lookup as kind 1, for Prowlarr.
                val repos = (v[instance.id] as? ProwlarrInstanceRepository)?.takeIf { it ->
                    it.instance.type == InstanceType.Prowlarr
                } ?: v.values.filterIsInstance<ProwlarrInstanceRepository>().firstOrNull { it ->
                    it.instance.type == InstanceType.Prowlarr
                }
                collector.emit(repos)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val v = value as Map<Long, Any?>
                // Uses the same two-step lookup, for Seerr.
                val repos = (v[instance.id] as? SeerrInstanceRepository)?.takeIf { it ->
                    it.instance.type == InstanceType.Seerr
                } ?: v.values.filterIsInstance<SeerrInstanceRepository>().firstOrNull { it ->
                    it.instance.type == InstanceType.Seerr
                }
                collector.emit(repos)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val v = value as Map<Long, Any?>
                // Uses the same two-step lookup, for Tautulli.
                val repos = (v[instance.id] as? TautulliRepository)?.takeIf { it ->
                    it.instance.type == InstanceType.Tautulli
                } ?: v.values.filterIsInstance<TautulliRepository>().firstOrNull { it ->
                    it.instance.type == InstanceType.Tautulli
                }
                collector.emit(repos)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val v = value as Map<Long, Any?>
                val repos = (v[instance.id] as? TracearrRepository)?.takeIf { it ->
                    it.instance.type == InstanceType.Tracearr
                } ?: v.values.filterIsInstance<TracearrRepository>().firstOrNull { it ->
                    it.instance.type == InstanceType.Tracearr
                }
                // Like the other map branches, this forwards null when nothing matches.
                collector.emit(repos)
            }
        }
    }
}
