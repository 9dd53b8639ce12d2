/*
 * Holds the arguments of either the selection bottom bar or the request sheet's advanced section
 * and replays them as a (Composer, Int) -> Unit call. The constructors map their parameters onto
 * fields that do not depend on kind, and invoke casts those fields back and calls the composable
 * that kind selects.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.ui.sheets.AdvancedSection

// Kind 0 draws the selection bottom bar, kind 1 the advanced section of the request sheet.
internal class BottomBarOrAdvancedSectionLambda private constructor(
    private val kind: Int,
    private val number: Int,
    private val subject: Any?,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val thirdAction: () -> Unit,
    private val leadingValue: Any?,
    private val leadingFunction: Function<*>,
    private val trailingValue: Any?,
    private val trailingFunction: Function<*>
) :
    Function2<Composer, Int, Unit> {

    // The changed flags are fixed for the bottom bar, so the last argument is not stored.
    constructor(
        selectionCount: Int,
        instanceType: InstanceType,
        isMonitored: Boolean,
        showSubtitleSearch: Boolean,
        onEdit: () -> Unit,
        onMonitor: () -> Unit,
        onRefresh: () -> Unit,
        onSearch: () -> Unit,
        onSearchSubtitles: () -> Unit,
        onUpdateMonitoring: () -> Unit,
        onDelete: () -> Unit,
        changed: Int
    ) : this(
        0,
        selectionCount,
        instanceType,
        isMonitored,
        showSubtitleSearch,
        onEdit,
        onMonitor,
        onRefresh,
        onSearch,
        onSearchSubtitles,
        onUpdateMonitoring,
        onDelete
    )

    /**
     * Unlike the bottom bar constructor, this one keeps changed, in number, for invoke to reuse.
     * The fields take a shuffled order that invoke reverses: recreateSubs goes to firstFlag, the
     * three actions come next, tagLabels and its callback form the leading pair, and filePath and
     * its callback form the trailing pair. As a result, AdvancedSection receives the arguments in
     * this constructor's parameter order.
     */
    constructor(
        uiState: ServiceDetails,
        tagLabels: Long?,
        onTogglePreview: (Any?) -> Unit,
        filePath: String,
        onUpdateFilePath: (Any?) -> Unit,
        recreateSubs: Boolean,
        onDelete: () -> Unit,
        onChangeFile: () -> Unit,
        onUpgradeMovie: () -> Unit,
        onRecreateSubsUpdate: Boolean,
        changed: Int
    ) : this(
        1,
        changed,
        uiState,
        recreateSubs,
        onRecreateSubsUpdate,
        onDelete,
        onChangeFile,
        onUpgradeMovie,
        tagLabels,
        onTogglePreview,
        filePath,
        onUpdateFilePath
    )

    /**
     * The casts are unchecked until this call runs, so a mismatched field surfaces here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // For the advanced section, the stored changed value has its lowest bit forced on: a
        // stored 6 becomes 7, and a stored 7 stays 7.
        when (kind) {
            // The bottom bar gets the fields in its constructor's order, with fixed flags,
            // whatever changed value invoke was given.
            0 -> SelectionBottomBar(
                number,
                subject as InstanceType,
                firstFlag,
                secondFlag,
                firstAction,
                secondAction,
                thirdAction,
                leadingValue as () -> Unit,
                leadingFunction as () -> Unit,
                trailingValue as () -> Unit,
                trailingFunction as () -> Unit,
                composer,
                Updater.updateChangedFlags(805306369)
            )
            else -> AdvancedSection(
                subject as ServiceDetails,
                leadingValue as Long?,
                leadingFunction as (Any?) -> Unit,
                trailingValue as String,
                trailingFunction as (Any?) -> Unit,
                firstFlag,
                firstAction,
                secondAction,
                thirdAction,
                secondFlag,
                composer,
                Updater.updateChangedFlags(number or 1)
            )
        }
    }
}
