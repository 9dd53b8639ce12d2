/*
 * Renders one row of a lazy Tracearr list. The kind decides whether the element at index is shown
 * as a stream session card or a history card, and each card's click goes to the view model's
 * matching selection call.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrHistoryCard
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrStreamCard

@Composable
internal fun LazyItemScope.TracearrHomeScreenItemContent(
    items: List<*>,
    viewModel: TracearrViewModel,
    kind: Byte,
    index: Int,
) {
    when (kind.toInt()) {
        0 -> {
            // Kind 0 requires a TracearrStreamSession at index, and any other kind expects a
            // TracearrHistoryItem, so a wrong element type throws at the cast.
            val item = items[index] as TracearrStreamSession
            TracearrStreamCard(
                session = item,
                modifier = Modifier,
                onClick = { viewModel.selectSession(item) },
            )
        }
        else -> {
            val item = items[index] as TracearrHistoryItem
            TracearrHistoryCard(
                item = item,
                modifier = Modifier,
                onClick = { viewModel.setSelectedHistoryStream(item) },
            )
        }
    }
}
