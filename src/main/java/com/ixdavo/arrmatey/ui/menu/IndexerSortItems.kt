package com.ixdavo.arrmatey.ui.menu

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.utils.mokoString

/** The paddings of the sort sheets. */
object MDPadding {
    val Normal = 16.dp
}

/**
 * One sort key of the indexer sort sheet. A tap on another key picks it; a tap on the picked key
 * turns the order round, which its arrow shows.
 */
@Composable
fun IndexerSortItem(
    value: SortBy,
    selected: Boolean,
    reverse: SortOrder,
    onClick: (SortBy) -> Unit,
    onSortClick: (SortOrder) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                if (selected) onSortClick(if (reverse == SortOrder.Asc) SortOrder.Desc else SortOrder.Asc) else onClick(value)
            }
            .padding(horizontal = MDPadding.Normal, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(mokoString(value.resource), modifier = Modifier.weight(1f))
        if (selected) {
            Icon(
                if (reverse == SortOrder.Asc) Icons.Filled.ArrowUpward else Icons.Filled.ArrowDownward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

/** One order of the sort sheet, picked with its radio button or its label. */
@Composable
fun OrderItem(value: SortOrder, selected: Boolean, onClick: (SortOrder) -> Unit, @StringRes labelRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(value) }.padding(horizontal = MDPadding.Normal),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = { onClick(value) })
        Text(stringResource(labelRes))
    }
}
