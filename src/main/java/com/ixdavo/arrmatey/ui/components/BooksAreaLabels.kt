/*
 * Renders one small label chosen by a kind code, with every variant driven by the single integer
 * countLabel. Kinds 0 and 1 append the count in parentheses to a media filter's name. Kinds 2, 3,
 * 8, 9 and the fallback use plural string resources, kind 4 shows a bold percentage, kinds 5 to 7
 * put the count in a badge over an icon, and kind 10 shows a centred number. Each branch makes a
 * single composable call and returns, so each invocation emits exactly one label.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.utils.BookMediaFilterBy
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.selected_count
import com.ixdavo.arrmatey.shared.servers_count
import com.ixdavo.arrmatey.shared.streams
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString

class BooksAreaLabels(
    private val countLabel: Int,
    private val kind: Byte,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                // With a count of 12, this shows the EBook filter's resource text followed by "
                // (12)"; kind 1 builds the same shape from the Audiobook resource.
                return Text(text = "${mokoString(BookMediaFilterBy.EBook.resource)} ($countLabel)")
            }

            1 -> {
                return Text(text = "${mokoString(BookMediaFilterBy.Audiobook.resource)} ($countLabel)")
            }

            2 -> {
                // This passes countLabel to mokoPlural once, whereas kind 3 passes it twice.
                return Text(text = mokoPlural(MR.plurals.selected_count, countLabel))
            }

            3 -> {
                return Text(text = mokoPlural(MR.plurals.servers_count, countLabel, countLabel))
            }

            4 -> {
                // A percent sign is appended directly, so 75 shows as "75%". The value is not
                // clamped, so 150 or -5 appears unchanged.
                return Text(
                    text = "$countLabel%",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }

            5 -> {
                // Kinds 5, 6 and 7 share this badge layout and differ only in the icon. The icon
                // has no content description, so the badge number is the only text shown.
                return BadgedBox(
                    badge = {
                        Badge(
                            content = {
                                Text(text = countLabel.toString())
                            },
                        )
                    },
                    content = {
                        Icon(imageVector = Icons.Default.AudioFile, contentDescription = null)
                    },
                )
            }

            6 -> {
                return BadgedBox(
                    badge = {
                        Badge(
                            content = {
                                Text(text = countLabel.toString())
                            },
                        )
                    },
                    content = {
                        Icon(imageVector = Icons.Default.Book, contentDescription = null)
                    },
                )
            }

            7 -> {
                return BadgedBox(
                    badge = {
                        Badge(
                            content = {
                                Text(text = countLabel.toString())
                            },
                        )
                    },
                    content = {
                        Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null)
                    },
                )
            }

            8 -> {
                // This produces exactly the same text as kind 2.
                return Text(text = mokoPlural(MR.plurals.selected_count, countLabel))
            }

            9 -> {
                return Text(
                    text = mokoPlural(MR.plurals.streams, countLabel),
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.labelMedium,
                )
            }

            10 -> {
                return Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier,
                ) {
                    // The count is shown plus one, so a countLabel of 0 displays "1" and 4
                    // displays "5". Int.MAX_VALUE would wrap to a negative number.
                    Text(
                        text = (countLabel + 1).toString(),
                        fontWeight = FontWeight.Bold,
                        color = Color(0XFF1B5E20),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            else -> {
                // Any kind not listed above, including negative byte values, falls back to the
                // same streams label and styling as kind 9.
                return Text(
                    text = mokoPlural(MR.plurals.streams, countLabel),
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}
