package com.ixdavo.arrmatey.ui.screens

import androidx.camera.core.Logger
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.bazarr_search_subtitles
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.edit
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.refresh
import com.ixdavo.arrmatey.shared.search_monitored
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.shared.update_monitoring
import com.ixdavo.arrmatey.utils.mokoString

import org.slf4j.helpers.Util

/**
 * Content of a flow row of selection actions; it recomposes only from the values captured here,
 * not from the row scope.
 */
internal class SelectionActionItemsLambda(
    private val onEdit: () -> Unit,
    private val selectionCount: Int,
    private val isMonitored: Boolean,
    private val onMonitor: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onSearch: () -> Unit,
    private val showSubtitleSearch: Boolean,
    private val instanceType: InstanceType,
    private val onSearchSubtitles: () -> Unit,
    private val onUpdateMonitoring: () -> Unit,
    private val onDelete: () -> Unit
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: FlowRowScope,
        composer: Composer,
        changed: Int
    ) {
        // Throws ClassCastException if the runtime passes any other Composer implementation.
        val gapComposer = composer as GapComposer
        // Whether to skip depends on the changed bits: with 16 set and 1 clear (changed = 16) the
        // second argument is false, while 0 or 17 give true.
        if (!gapComposer.shouldExecute(changed and 1, (changed and 17) != 16)) {
            gapComposer.skipToGroupEnd()
            return
        }
        val strings = MR.strings
        // Edit and the monitor toggle need exactly one selected item; the remaining actions need
        // at least one.
        SelectionActionItem(
            icon = LazyDslKt.getEdit(),
            label = strings.edit.mokoString(gapComposer),
            onClick = onEdit,
            enabled = selectionCount == 1,
            composer = gapComposer,
            changed = 0
        )
        SelectionActionItem(
            icon = if (isMonitored) Util.getBookmark() else Logger.getBookmarkBorder(),
            label = if (isMonitored) {
                strings.monitored.mokoString(gapComposer)
            } else {
                strings.unmonitored.mokoString(gapComposer)
            },
            onClick = onMonitor,
            enabled = selectionCount == 1,
            composer = gapComposer,
            changed = 0
        )
        SelectionActionItem(
            icon = ChangeList.getRefresh(),
            label = strings.refresh.mokoString(gapComposer),
            onClick = onRefresh,
            enabled = selectionCount > 0,
            composer = gapComposer,
            changed = 0
        )
        SelectionActionItem(
            icon = ChangeList.getSearch(),
            label = strings.search_monitored.mokoString(gapComposer),
            onClick = onSearch,
            enabled = selectionCount > 0,
            composer = gapComposer,
            changed = 0
        )
        // Subtitle search appears only when enabled and the instance is Sonarr or Radarr. The
        // empty branch still opens a group with its own key, so composition keeps matching when
        // the condition flips.
        if (!showSubtitleSearch || (instanceType != InstanceType.Sonarr && instanceType != InstanceType.Radarr)) {
            gapComposer.startReplaceGroup(899339568)
            gapComposer.endReplaceGroup()
        } else {
            gapComposer.startReplaceGroup(899092591)
            SelectionActionItem(
                icon = ChangeList.getSearch(),
                label = strings.bazarr_search_subtitles.mokoString(gapComposer),
                onClick = onSearchSubtitles,
                enabled = selectionCount > 0,
                composer = gapComposer,
                changed = 0
            )
            gapComposer.endReplaceGroup()
        }
        // Update monitoring is offered for every instance type but Radarr. Each branch keeps its
        // own group key.
        if (instanceType != InstanceType.Radarr) {
            gapComposer.startReplaceGroup(899390098)
            SelectionActionItem(
                icon = Util.getBookmark(),
                label = strings.update_monitoring.mokoString(gapComposer),
                onClick = onUpdateMonitoring,
                enabled = selectionCount > 0,
                composer = gapComposer,
                changed = 0
            )
            gapComposer.endReplaceGroup()
        } else {
            gapComposer.startReplaceGroup(899634192)
            gapComposer.endReplaceGroup()
        }
        // Delete is the only item drawn as an error and the only one passed nonzero changed flags.
        SelectionActionItem(
            icon = LazyDslKt.getDelete(),
            label = strings.delete.mokoString(gapComposer),
            onClick = onDelete,
            enabled = selectionCount > 0,
            isError = true,
            composer = gapComposer,
            changed = 24576
        )
    }
}
