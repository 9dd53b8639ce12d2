/*
 * Renders one of several small UI pieces, chosen by classId, from an untyped item, and exposes it
 * as a two-argument function. invoke casts its arguments to a Composer and an Int and runs the
 * private content lambda, which calls Content. Content switches on classId: 0 shows a
 * WantedMediaItemView, 2 a DiscoverCategory icon, 3 an InstanceType image, and 4 a remove icon
 * tinted from DiscoverSectionPreferences. Every other value shows item as text. item must have the
 * type its branch casts to, or the cast throws ClassCastException.
 */
package com.ixdavo.arrmatey.ui.tabs.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.components.WantedMediaItemView
import dev.icerock.moko.resources.compose.painterResource

/**
 * item and classId are fixed at construction, so each invocation redraws the same branch with the
 * same data.
 */
class WantedTabContentComposables(
    val item: Any?,
    val classId: Byte,
) : (Any?, Any?) -> Any? {
    // A compiled composable lambda takes (Composer, Int): this class is run as one.
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Composable branches need p1 to be the Composer and p2 a Number, otherwise the casts
        // throw ClassCastException.
        (content as (Composer, Int) -> Unit)(p1 as Composer, (p2 as Number).toInt())
        // Unit is returned whichever branch ran, to fit the Any? result of the function type.
        return Unit
    }

    @Composable
    private fun Content() {
        // classId selects which of the merged lambda bodies runs
        when (classId.toInt()) {
            0 -> {
                WantedMediaItemView(
                    item as WantedMediaItem,
                )
            }
            2 -> {
                val icon: ImageVector =
                    when ((item as DiscoverCategory).ordinal) {
                        0 -> Icons.AutoMirrored.Filled.TrendingUp
                        1 -> Icons.Filled.Movie
                        2 -> Icons.Filled.CalendarToday
                        3 -> Icons.Filled.Tv
                        4 -> Icons.Filled.CalendarToday
                        else -> throw NoWhenBranchMatchedException()
                    }
                // The null content description leaves this icon undescribed for accessibility
                // services.
                Icon(icon, null, Modifier.size(16.dp))
            }
            3 -> {
                val type = item as InstanceType
                // 4 dp padding on each side around the 16 dp image makes the box 24 dp square.
                Box(Modifier.padding(4.dp), contentAlignment = Alignment.Center) {
                    Image(
                        painterResource(type.icon),
                        type.name,
                        Modifier.size(16.dp),
                    )
                }
            }
            4 -> {
                val remove = Icons.Filled.Remove
                val tint: Color
                // Error tint only when more than one category is visible. With one or none,
                // onSurface at 0.38 alpha is used instead.
                if ((item as DiscoverSectionPreferences).visibleCategories.size > 1) {
                    tint = MaterialTheme.colorScheme.error
                } else {
                    tint =
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                }
                // Hide Section is only the content description here; no click handling is attached
                // in this branch.
                Icon(remove, "Hide Section", tint = tint)
            }
            else -> {
                // Reached for classId 1 and every value other than 0, 2, 3 and 4, so item must
                // then be a String.
                Text(
                    item as String,
                )
            }
        }
    }
}
