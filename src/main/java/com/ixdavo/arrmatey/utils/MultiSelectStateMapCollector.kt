/*
 * Turns each value from an upstream flow into one derived value, choosing the mapping by the byte
 * selector given at construction. Each emit casts the incoming value to the type its branch
 * expects, so the upstream must supply exactly that type or the cast throws. Branches read
 * preference fields, count a set, index integrations by server type, derive permission flags from
 * a Seerr user, or unwrap repository instances. Branch 9 and the fallback can drop values, so
 * downstream may see fewer emissions than upstream.
 */
package com.ixdavo.arrmatey.utils

import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.ui.theme.ViewType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transforms each upstream value according to [classId]
 * and forwards the result to [collector].
 */
public class MultiSelectStateMapCollector(
    private val collector: FlowCollector<Any?>,
    private val classId: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            // For example, a set of three elements emits 3.
            0.toByte() -> collector.emit((value as Set<*>).size)
            1.toByte() -> collector.emit((value as InstancePreferences).viewType)
            2.toByte() -> collector.emit((value as InstancePreferences).sortBy)
            3.toByte() -> collector.emit((value as InstancePreferences).sortOrder)
            // If two integrations share a serverType, associateBy keeps the later one.
            4.toByte() -> (value as List<MediaServerIntegration>).let { list ->
                collector.emit(list.associateBy { it.serverType })
            }
            5.toByte() -> collector.emit(value as SeerrUser?)
            6.toByte() -> (value as SeerrUser?).let {
                // A null user yields false; only ADMIN or MANAGE_REQUESTS yields true.
                collector.emit(it != null && it.hasAnyPermission(UserPermission.ADMIN, UserPermission.MANAGE_REQUESTS))
            }
            7.toByte() -> (value as SeerrUser?).let {
                // Unlike branch 6, a null user counts as allowed here and in branch 8.
                collector.emit(
                    it == null ||
                        it.hasAnyPermission(UserPermission.ADMIN, UserPermission.MANAGE_ISSUES, UserPermission.VIEW_ISSUES)
                )
            }
            8.toByte() -> (value as SeerrUser?).let {
                collector.emit(
                    it == null ||
                        it.hasAnyPermission(UserPermission.ADMIN, UserPermission.MANAGE_REQUESTS, UserPermission.REQUEST_VIEW)
                )
            }
            // Any state other than Success is dropped instead of forwarded.
            9.toByte() -> if (value is UnifiedMediaDetailsUiState.Success) collector.emit(value)
            // Elements of other types are filtered out, so a mixed list of five with two
            // repositories emits two.
            10.toByte() -> collector.emit((value as List<*>).filterIsInstance<ArrInstanceRepository>())
            11.toByte() -> collector.emit((value as List<ArrInstanceRepository>).map { it.instance })
            12.toByte() -> collector.emit((value as ArrInstanceRepository?)?.instance)
            13.toByte() -> collector.emit((value as SeerrInstanceRepository?)?.instance)
            // Emits only whether a repository is present, never the repository itself.
            14.toByte() -> collector.emit((value as ArrInstanceRepository?) != null)
            // A null repository gives an empty list, a present one a single-element list.
            15.toByte() -> collector.emit(listOfNotNull(value as TracearrRepository?))
            else -> value?.let { collector.emit(it) }
        }
    }
}
