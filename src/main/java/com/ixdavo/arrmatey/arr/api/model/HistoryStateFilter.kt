package com.ixdavo.arrmatey.arr.api.model

/**
 * The kinds of history event the activity history can be narrowed to; the chips show the names.
 * The history filter picks the event types by ordinal, so the order is part of the contract.
 */
enum class HistoryStateFilter {
    All,
    Grabbed,
    Imported,
    Failed,
    Deleted,
    Renamed,
    Ignored,
}
