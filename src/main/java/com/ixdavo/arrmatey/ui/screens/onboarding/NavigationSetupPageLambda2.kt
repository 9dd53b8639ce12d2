/*
 * Draws the icon for one tab item, at 18dp when arity is 0 and at 24dp otherwise. The icon source
 * depends on two things: whether the flag is set, and whether the item's associated type has a tab
 * icon. When both hold, that icon resource is loaded through painterResource; otherwise the item's
 * androidIcon is used. Every branch passes a null content description, leaving any accessible text
 * to a label placed beside the icon.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.TabItem
import dev.icerock.moko.resources.compose.painterResource
import com.ixdavo.arrmatey.entensions.androidIcon

class NavigationSetupPageLambda2(
    private val capture0: TabItem.Standard,
    private val capture1: Boolean,
    private val arity: Int,
) {
    @Composable
    fun invoke(): Unit {
        // associatedType may be null. The safe call then yields a null icon, which falls back to
        // androidIcon the same way a type without an icon does.
        val instanceType = capture0.associatedType
        val associatedTypeIcon = instanceType?.tabIcon

        when (arity) {
            0 -> {
                val iconSize = 18.dp
                // Both conditions are needed: a true flag with no type icon still takes the
                // androidIcon path.
                if (capture1 && associatedTypeIcon != null) {
                    Icon(
                        painter = painterResource(associatedTypeIcon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize)
                    )
                } else {
                    Icon(
                        capture0.androidIcon,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize)
                    )
                }
            }

            1 -> {
                // Arities 1 and 2 draw the same 24dp icon with the same source rule.
                val iconSize = 24.dp
                if (capture1 && associatedTypeIcon != null) {
                    Icon(
                        painter = painterResource(associatedTypeIcon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize)
                    )
                } else {
                    Icon(
                        capture0.androidIcon,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize)
                    )
                }
            }

            else -> {
                val iconSize = 24.dp
                if (capture1 && associatedTypeIcon != null) {
                    Icon(
                        painter = painterResource(associatedTypeIcon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize)
                    )
                } else {
                    Icon(
                        capture0.androidIcon,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize)
                    )
                }
            }
        }
    }
}
