/*
 * Holds the arguments of one menu call so Compose can re-run it during recomposition: invoke
 * checks classId and calls either ActivityFilterMenu or InteractiveSearchMenu with the stored
 * values. Each constructor sets classId and fills the shared fields in its own layout, so one
 * field means different things for each menu. For example, arg4 is a QueueSortBy for classId 0 but
 * a QualityInfo? for classId 1. invoke must cast each field back using the same layout its
 * constructor used, or the cast fails at run time.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.ixdavo.arrmatey.arr.api.model.CustomFormat
import com.ixdavo.arrmatey.arr.api.model.HistoryStateFilter
import com.ixdavo.arrmatey.arr.api.model.Language
import com.ixdavo.arrmatey.arr.api.model.QualityInfo
import com.ixdavo.arrmatey.arr.api.model.ReleaseProtocol
import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.arr.state.ReleaseLibrary
import com.ixdavo.arrmatey.compose.utils.QueueSortBy
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.compose.utils.ReleaseSortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.InstanceType

/**
 * Recomposition block shared by two menus: classId 0 restarts ActivityFilterMenu,
 * classId 1 restarts InteractiveSearchMenu. The slots hold different values per menu.
 */
class ActivityFilterMenuKtExternalSyntheticLambda4 : Function2<Composer, Int, Unit> {
    /**
     * Only the two constructors set this, to 0 or 1; invoke treats every non-zero value as the
     * InteractiveSearchMenu layout.
     */
    val classId: Byte
    /**
     * Holds the ActivityTabSegment for classId 0 and the InstanceType for classId 1; typing it as
     * Enum<*> lets one field carry both.
     */
    val enumArg: Enum<*>
    val arg8: Any?
    val callback3: Function1<*, *>
    /**
     * The only value slot with the same type and meaning in both layouts, though its change
     * callback differs: callback7 for classId 0 and callback5 for classId 1.
     */
    val sortOrder: SortOrder
    val callback5: Function1<*, *>
    val arg12: Any?
    val callback7: Function1<*, *>
    val arg14: Any?
    val arg16: Any?
    val callback9: Function1<*, *>
    val arg18: Any?
    val callback11: Function1<*, *>
    val arg4: Any?
    val callback13: Function1<*, *>
    val arg10: Any?
    val callback15: Function1<*, *>
    val arg20: Any?
    val callback17: Function1<*, *>
    /**
     * Holds the tag list for classId 1 and the first list argument for classId 0; both branches
     * cast it unchecked to List<Nothing>, which works because element types are erased at run
     * time.
     */
    val list: List<*>
    /**
     * Holds selectedTag for classId 1 and selectedInstance for classId 0.
     */
    val longArg: Long?
    val callback19: Function1<*, *>

    /**
     * Fills the InteractiveSearchMenu layout and sets classId to 1; the changed argument is
     * accepted but not stored.
     */
    constructor(
        changed: Int,
        selectedCustomFormat: CustomFormat?,
        selectedLanguage: Language?,
        selectedQuality: QualityInfo?,
        releaseProtocol: ReleaseProtocol?,
        success: ReleaseLibrary.Success,
        releaseFilterBy: ReleaseFilterBy,
        releaseSortBy: ReleaseSortBy,
        sortOrder: SortOrder,
        instanceType: InstanceType,
        selectedTag: Long?,
        selectedIndexer: String?,
        tagList: List<*>,
        onFilterByChange: Function1<*, *>,
        onSortOrderChange: Function1<*, *>,
        onSortByChange: Function1<*, *>,
        onLanguageChange: Function1<*, *>,
        onCustomFormatChange: Function1<*, *>,
        onQualityChange: Function1<*, *>,
        onIndexerChange: Function1<*, *>,
        onProtocolChange: Function1<*, *>,
        onTagChange: Function1<*, *>
    ) {
        classId = 1
        enumArg = instanceType
        arg8 = releaseFilterBy
        callback3 = onFilterByChange
        this.sortOrder = sortOrder
        callback5 = onSortOrderChange
        arg12 = releaseSortBy
        callback7 = onSortByChange
        arg14 = success
        arg16 = selectedLanguage
        callback9 = onLanguageChange
        arg18 = selectedCustomFormat
        callback11 = onCustomFormatChange
        arg4 = selectedQuality
        callback13 = onQualityChange
        arg10 = selectedIndexer
        callback15 = onIndexerChange
        arg20 = releaseProtocol
        callback17 = onProtocolChange
        list = tagList
        longArg = selectedTag
        callback19 = onTagChange
    }

    /**
     * Rebuilds the menu call from the stored slots; the changed argument passed to invoke is not
     * read, because both branches derive their flags from the constant 1 through
     * updateChangedFlags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> {
                val tabSegment = enumArg as ActivityTabSegment
                val queueSortBy = arg4 as QueueSortBy
                // Casts to Long? accept null, so a missing selection passes through to the menu as
                // null.
                val selectedSchema = arg8 as Long?
                val historyStateFilter = arg10 as HistoryStateFilter
                val selectedEvent = arg12 as Long?
                val selectedQuality = arg14 as Long?
                val selectedLanguage = arg16 as Long?
                val selectedSource = arg18 as Long?
                val onDismiss = arg20 as Function0<Unit>
                val updateChangedFlags = Updater.updateChangedFlags(1)
                // Arguments are not in field order: longArg comes third because ActivityFilterMenu
                // takes the list, the tab segment and the selected instance first.
                ActivityFilterMenu(
                    list as List<Nothing>, tabSegment, longArg, callback3 as (Any?) -> Unit, queueSortBy,
                    callback5 as (Any?) -> Unit, sortOrder, callback7 as (Any?) -> Unit, selectedSchema,
                    callback9 as (Any?) -> Unit, historyStateFilter, callback11 as (Any?) -> Unit, selectedEvent,
                    callback13 as (Any?) -> Unit, selectedQuality, callback15 as (Any?) -> Unit, selectedLanguage,
                    callback17 as (Any?) -> Unit, selectedSource, callback19 as (Any?) -> Unit, onDismiss,
                    composer, updateChangedFlags
                )
            }
            else -> {
                // Reads the same fields with the classId 1 layout, where arg4 holds the quality,
                // arg10 the indexer name and arg20 the protocol.
                val instanceType = enumArg as InstanceType
                val releaseFilterBy = arg8 as ReleaseFilterBy
                val releaseSortBy = arg12 as ReleaseSortBy
                val success = arg14 as ReleaseLibrary.Success
                val selectedLanguage = arg16 as Language?
                val selectedCustomFormat = arg18 as CustomFormat?
                val selectedQuality = arg4 as QualityInfo?
                val selectedIndexer = arg10 as String?
                val releaseProtocol = arg20 as ReleaseProtocol?
                val updateChangedFlags = Updater.updateChangedFlags(1)
                InteractiveSearchMenu(
                    instanceType, releaseFilterBy, callback3 as (Any?) -> Unit, sortOrder,
                    callback5 as (Any?) -> Unit, releaseSortBy, callback7 as (Any?) -> Unit, success,
                    selectedLanguage, callback9 as (Any?) -> Unit, selectedCustomFormat,
                    callback11 as (Any?) -> Unit, selectedQuality, callback13 as (Any?) -> Unit, selectedIndexer,
                    callback15 as (Any?) -> Unit, releaseProtocol, callback17 as (Any?) -> Unit,
                    list as List<Nothing>, longArg, callback19 as (Any?) -> Unit, composer, updateChangedFlags
                )
            }
        }
    }

    /**
     * Fills the ActivityFilterMenu layout and sets classId to 0; onDismiss goes into arg20 and is
     * cast back to Function0<Unit> in invoke, and changed is not stored.
     */
    constructor(
        list: List<*>,
        tabSegment: ActivityTabSegment,
        selectedInstance: Long?,
        onInstanceChange: Function1<*, *>,
        queueSortBy: QueueSortBy,
        onQueueSortByChange: Function1<*, *>,
        sortOrder: SortOrder,
        onSortOrderChange: Function1<*, *>,
        selectedSchema: Long?,
        onSchemaChange: Function1<*, *>,
        historyStateFilter: HistoryStateFilter,
        onHistoryStateFilterChange: Function1<*, *>,
        selectedEvent: Long?,
        onEventChange: Function1<*, *>,
        selectedQuality: Long?,
        onQualityChange: Function1<*, *>,
        selectedLanguage: Long?,
        onLanguageChange: Function1<*, *>,
        selectedSource: Long?,
        onSourceChange: Function1<*, *>,
        onDismiss: Function0<*>,
        changed: Int
    ) {
        classId = 0
        this.list = list
        enumArg = tabSegment
        longArg = selectedInstance
        callback3 = onInstanceChange
        arg4 = queueSortBy
        callback5 = onQueueSortByChange
        this.sortOrder = sortOrder
        callback7 = onSortOrderChange
        arg8 = selectedSchema
        callback9 = onSchemaChange
        arg10 = historyStateFilter
        callback11 = onHistoryStateFilterChange
        arg12 = selectedEvent
        callback13 = onEventChange
        arg14 = selectedQuality
        callback15 = onQualityChange
        arg16 = selectedLanguage
        callback17 = onLanguageChange
        arg18 = selectedSource
        callback19 = onSourceChange
        arg20 = onDismiss
    }
}
