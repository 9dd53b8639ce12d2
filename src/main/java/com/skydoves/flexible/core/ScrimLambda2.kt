package com.skydoves.flexible.core

import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.DownloadedMediaItem
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaStats

class ScrimLambda2(
    @JvmField val classId: Byte,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // classId picks the branch. Each branch casts value to its own type, so a value of the
        // wrong type throws ClassCastException.
        return when (classId.toInt()) {
            // 8-16, 22-25, 27 and the old default were the libraries' own lambdas (about-libraries'
            // chips, licences and JSON parsing, Vico's layer defaults and interaction saver, the
            // flexible sheet's semantics and state check, the popup semantics); their jars hold
            // them, so they are dropped here, and 28, the last remaining body, is the default.
            0 -> Unit
            1 -> {
                // The key joins instanceId, id and date with underscores, for example instance 2
                // and id 15 give "2_15_" followed by the date.
                val item = value as BlocklistItem
                "${item.instanceId}_${item.id}_${item.date}"
            }
            2 -> (value as DownloadedMediaItem).id
            // The event type is part of the key, so two entries with the same id and date but
            // different event types get different keys.
            3 -> {
                val item = value as HistoryItem
                "${item.instanceId}_${item.id}_${item.eventType}_${item.date}"
            }
            // A null id becomes 0L, so every item without an id yields the same value.
            4 -> (value as WantedMediaItem).id ?: 0L
            // Branches 5 to 7 yield null when windows is missing.
            5 -> (value as TracearrMediaStats).windows?.allTime
            6 -> (value as TracearrMediaStats).windows?.last30
            7 -> (value as TracearrMediaStats).windows?.last7
            17 -> null
            18 -> 1
            19 -> 0
            20 -> null
            21 -> null
            26 -> Unit
            else -> true
        }
    }
}
