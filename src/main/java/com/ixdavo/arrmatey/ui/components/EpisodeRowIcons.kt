/*
 * Small composables for an episode row: a finale label and four 20dp action icons. Each icon takes
 * its content description from a localised string.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.automatic
import com.ixdavo.arrmatey.shared.details
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.shared.watched
import com.ixdavo.arrmatey.utils.mokoString

// The icons of an episode row's action buttons.

/** The episode's finale kind (series, season, mid-season), as its badge reads. */
@Composable
fun FinaleBadge(type: String) {
    // Only the first character is uppercased and the rest is kept. For example, "season" gives
    // "Season finale" and "mid-season" gives "Mid-season finale". An empty type gives " finale".
    Text(
        text = type.replaceFirstChar { it.uppercase() } + " finale",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        style = MaterialTheme.typography.labelSmall,
    )
}

@Composable
fun CheckboxIcon(checked: Boolean) {
    // The filled or outlined box follows checked, while the description is the watched string in
    // both states.
    Icon(
        imageVector = if (checked) Icons.Filled.CheckBox else Icons.Filled.CheckBoxOutlineBlank,
        contentDescription = mokoString(MR.strings.watched),
        modifier = Modifier.size(20.dp),
    )
}

@Composable
fun SearchIcon() {
    // The search glyph is described by the automatic string.
    Icon(Icons.Filled.Search, contentDescription = mokoString(MR.strings.automatic), modifier = Modifier.size(20.dp))
}

@Composable
fun MonitorIcon(monitored: Boolean) {
    // The filled or outlined bookmark and its description both follow monitored, so both states
    // have their own spoken label.
    Icon(
        imageVector = if (monitored) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
        contentDescription = mokoString(if (monitored) MR.strings.monitored else MR.strings.unmonitored),
        modifier = Modifier.size(20.dp),
    )
}

@Composable
fun DetailsIcon() {
    // An info glyph described by the details string, sized 20dp like the other row icons.
    Icon(Icons.Filled.Info, contentDescription = mokoString(MR.strings.details), modifier = Modifier.size(20.dp))
}
