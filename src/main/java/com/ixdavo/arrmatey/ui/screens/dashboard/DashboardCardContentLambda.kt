/*
 * Captures every argument of DashboardCardContent together with its change-flag masks, so the same
 * call can be repeated later with whatever Composer is passed in.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.compose.DashboardCards

/**
 * All fields are fixed at construction; the callback fields are passed on as they are, and nothing
 * here invokes them.
 */
class DashboardCardContentLambda(
    val cards: DashboardCards,
    val success: CombinedDashboardState.Success,
    val isSelectable: Boolean,
    val isExpanded: Boolean,
    val onCardSelect: Function1<*, *>,
    val onHeaderAction: Function2<*, *, *>,
    val onFooterAction: Function2<*, *, *>,
    val onCardDismiss: () -> Unit,
    val onItemTap: Function1<*, *>,
    val onItemLongPress: Function1<*, *>,
    val onItemDelete: Function1<*, *>,
    val onItemEdit: Function1<*, *>,
    val onItemMove: Function1<*, *>,
    val onRefreshClick: () -> Unit,
    val onViewAllClick: () -> Unit,
    val onRetryClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onHelpClick: () -> Unit,
    val onSettingsClick: () -> Unit,
    val onAddClick: () -> Unit,
    val onPinClick: () -> Unit,
    val onBadgeClick: Function1<*, *>,
    val onStatusClick: Function1<*, *>,
    val onTitleClick: Function1<*, *>,
    val onSubtitleClick: Function1<*, *>,
    val onBodyClick: Function1<*, *>,
    val flags: Int,
    val flags1: Int,
    flags2: Int,
    val flags3: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only the low 16 bits of flags2 survive in this property. For example, 0x10000 is stored
     * as 0. The full mask is kept separately for re-invocation.
     */
    val flags2: Short = flags2.toShort()

    /**
     * invoke feeds this value, not the Short property, into updateChangedFlags, so high bits such
     * as 0x10000 still reach DashboardCardContent.
     */
    private val flags2Int: Int = flags2

    /**
     * The changed argument is not used; every mask comes from the values captured at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The first mask has its lowest bit forced on before updateChangedFlags, so 6 becomes 7
        // and 7 stays 7. flags1 and flags2Int go through updateChangedFlags unchanged, while
        // flags3 is passed as is.
        DashboardCardContent(
            cards,
            success,
            isSelectable,
            isExpanded,
            onCardSelect,
            onHeaderAction,
            onFooterAction,
            onCardDismiss,
            onItemTap,
            onItemLongPress,
            onItemDelete,
            onItemEdit,
            onItemMove,
            onRefreshClick,
            onViewAllClick,
            onRetryClick,
            onCloseClick,
            onHelpClick,
            onSettingsClick,
            onAddClick,
            onPinClick,
            onBadgeClick,
            onStatusClick,
            onTitleClick,
            onSubtitleClick,
            onBodyClick,
            composer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(flags1),
            updateChangedFlags(flags2Int),
            flags3
        )
    }
}
