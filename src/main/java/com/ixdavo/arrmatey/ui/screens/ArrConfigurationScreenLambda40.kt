/*
 * Runs the bodies of the small composable pieces on the configuration screens (dialog and button
 * labels, icon-and-text button rows, an instance-type icon, an error card and two string lookups)
 * through one Function3 whose classId picks the body. Each call passes a subject, the caller's
 * composer and a change bitmask. Cases 0 and 1 return a String. The rest emit UI and return Unit
 * by one pattern: test the bitmask with shouldExecute, then either run the content in the caller's
 * composer through content() or call skipToGroupEnd. asContent lets a stored ComposableLambda
 * serve as receiver-scoped content, as the error card does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.WifiFind
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_header
import com.ixdavo.arrmatey.shared.auth_type_api_key
import com.ixdavo.arrmatey.shared.auth_type_jellyfin
import com.ixdavo.arrmatey.shared.auth_type_local
import com.ixdavo.arrmatey.shared.auth_type_plex
import com.ixdavo.arrmatey.shared.auth_type_quick_connect
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.connection_failed
import com.ixdavo.arrmatey.shared.copy_link
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.ok
import com.ixdavo.arrmatey.shared.open_location_permissions
import com.ixdavo.arrmatey.shared.open_page_again
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.sign_in_with_plex
import com.ixdavo.arrmatey.shared.sign_out
import com.ixdavo.arrmatey.shared.use_current_network
import com.ixdavo.arrmatey.shared.wake
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.MokoKt
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.compose.painterResource

/**
 * A singleton's composable lambda as a content with a receiver (a button's RowScope, a card's
 * ColumnScope): ComposableLambda is the Function3 such a content compiles to, but a cast to a
 * function type checks the first arity it finds (2), so it is handed over unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <C> ComposableLambda.asContent(): C = this as C

/**
 * Shared body for several composable lambdas of the configuration screens; [classId] selects which one runs.
 */
class ArrConfigurationScreenLambda(@JvmField val classId: Byte) : Function3<Any?, Any?, Any?, Any?> {

    // A compiled composable lambda takes (Composer, Int): the content runs in the caller's composer.
    @Suppress("UNCHECKED_CAST")
    private fun content(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, 0)

    /**
     * Does the same work as the other yes cases inside invoke: it casts the arguments, emits the
     * label only when shouldExecute allows, otherwise skips the group, and always returns Unit.
     * invoke sends classId 28 here.
     */
    private fun yesButtonContent(subject: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The arguments arrive untyped through Function3, so an argument of the wrong type fails
        // here with a ClassCastException before anything is composed.
        val changed = changedArg as Int
        val composer = composerArg as GapComposer
        // Masking with 0x11 keeps bit 0 and bit 4, and only the pattern 16 (bit 4 set, bit 0
        // clear) passes false, which leaves the choice to whether the composer is skipping.
        // Example: changed = 16 gives 16 and 0x11 = 16, so false; changed = 17 gives 17, so true
        // and the body runs. The second argument is bit 0 alone.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            content(composer) { Text(mokoString(MR.strings.yes)) }
        } else {
            // Skipping closes the group the caller opened, so the output from the previous
            // composition stays in place and is not emitted again.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on classId. Only cases 0, 1 and 14 read subject. Any classId outside 0..28,
     * including negative byte values, falls to the final branch.
     */
    override fun invoke(subject: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // Display label of a Seerr authentication type
                val type = subject as SeerrAuthType
                val composer = composerArg as GapComposer
                // The outer replace group wraps the whole lookup, so the chosen string's slots
                // belong to this call site alone.
                composer.startReplaceGroup(-2081609710)
                val label: String
                // Each ordinal has its own replace group with a distinct key. When the auth type
                // changes between compositions, the composer therefore replaces the old branch's
                // slots instead of reading them as the new one's. Ordinals 0 to 4 map in order to
                // auth_type_api_key, auth_type_local, auth_type_plex, auth_type_jellyfin and
                // auth_type_quick_connect, and any other ordinal throws
                // NoWhenBranchMatchedException.
                when (type.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(1027831610)
                        // The string is looked up as a composable call in the same composer,
                        // inside the branch's group, so each branch owns its own slots.
                        label = MokoKt.mokoString(MR.strings.auth_type_api_key, composer)
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(1027834424)
                        label = MokoKt.mokoString(MR.strings.auth_type_local, composer)
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(1027837143)
                        label = MokoKt.mokoString(MR.strings.auth_type_plex, composer)
                        composer.endReplaceGroup()
                    }
                    3 -> {
                        composer.startReplaceGroup(1027839963)
                        label = MokoKt.mokoString(MR.strings.auth_type_jellyfin, composer)
                        composer.endReplaceGroup()
                    }
                    4 -> {
                        composer.startReplaceGroup(1027843296)
                        label = MokoKt.mokoString(MR.strings.auth_type_quick_connect, composer)
                        composer.endReplaceGroup()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                composer.endReplaceGroup()
                // Returns the resolved text rather than Unit, so the same invoke that other cases
                // use to emit UI yields a value here.
                return label
            }
            1 -> {
                val type = subject as DownloadClientType
                val composer = composerArg as GapComposer
                // Reading displayName needs no resource lookup, but the read still sits in a
                // replace group, so this call site has the same group structure on every
                // composition. The String is returned as in case 0.
                composer.startReplaceGroup(1919101338)
                val displayName = type.displayName
                composer.endReplaceGroup()
                return displayName
            }
            2 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                // Same mask test as yesButtonContent. For example, changed = 1 gives 1 and 0x11 =
                // 1, which is not 16, so the save label is emitted.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.save)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Cases 3, 6, 12, 26 and 28 all show the yes label, and cases 4, 7, 13, 27 and the
            // fallback show no. Each classId is reached separately, so editing one case leaves the
            // others as they are.
            3 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.yes)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.no)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.ok)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.yes)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.no)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits only the button label; no action is attached here. Case 20 emits the same
            // text.
            8 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.open_location_permissions)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Icon and label go in order into the caller's row content. A 6 dp start padding on
            // the text, not a Spacer, separates them. Case 21 is identical.
            9 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) {
                        Icon(Icons.Filled.WifiFind, null)
                        Text(mokoString(MR.strings.use_current_network), Modifier.padding(start = 6.dp))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same save label as case 2, kept as its own classId.
            10 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.save)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // A power icon fixed at 18 dp, an 8 dp Spacer, then the wake label, placed in the
            // caller's row content.
            11 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) {
                        Icon(Icons.Filled.PowerSettingsNew, null, Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                        Text(mokoString(MR.strings.wake))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.yes)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.no)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                // Icon of an instance type
                val type = subject as InstanceType
                val composer = composerArg as GapComposer
                // Unlike the other cases, changed is reassigned, because this body reads subject
                // and must fold its change state into the mask before the skip test.
                var changed = changedArg as Int
                // Bits 1 and 2 (mask 6) carry what the caller knows about subject. Zero means
                // unknown, so the composer is asked directly, comparing the ordinal rather than
                // the enum object: 4 marks changed, 2 marks unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(type.ordinal)) 4 else 2
                }
                // 0x13 keeps bits 0, 1 and 4, and only 18 (subject unchanged, bit 4 set) can skip.
                // Example: changed = 16 with an unchanged type becomes 18, and 18 and 0x13 = 18,
                // so false. With a changed type it becomes 20, and 20 and 0x13 = 16, so the icon
                // is drawn again.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The painter comes from the type's own icon resource. Color.Unspecified
                    // applies no tint, keeping the image's own colours, and the null description
                    // marks the icon as decorative.
                    content(composer) { Icon(painterResource(type.icon), null, Modifier.size(24.dp), Color.Unspecified) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The icon and title both use onErrorContainer, which pairs with an errorContainer
            // background such as the one case 22 gives its card.
            15 -> {
                // Content of the "connection failed" card: error icon next to a column with the message
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) {
                        // The row has 16 dp padding on all sides and 12 dp between icon and
                        // column. Vertical centring keeps the icon level with the middle of the
                        // column if the column grows taller.
                        Row(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                            Icon(Icons.Filled.ErrorOutline, null, tint = MaterialTheme.colorScheme.onErrorContainer)
                            Column {
                                Text(mokoString(MR.strings.connection_failed), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.titleSmall)
                            }
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // maxLines = 1 keeps the cancel label on a single line. Case 18 shows the same
                    // text without that limit.
                    content(composer) { Text(mokoString(MR.strings.cancel), maxLines = 1) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // An 18 dp login icon, an 8 dp Spacer, then the sign_in_with_plex label, following the
            // same layout as the wake button in case 11.
            17 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) {
                        Icon(Icons.AutoMirrored.Filled.Login, null, Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                        Text(mokoString(MR.strings.sign_in_with_plex))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.cancel)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // An unsized add icon, an 8 dp Spacer, then the add_header label in the caller's row
            // content.
            19 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) {
                        Icon(Icons.Filled.Add, null)
                        Spacer(Modifier.width(8.dp))
                        Text(mokoString(MR.strings.add_header))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.open_location_permissions)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) {
                        Icon(Icons.Filled.WifiFind, null)
                        Text(mokoString(MR.strings.use_current_network), Modifier.padding(start = 6.dp))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The card itself is emitted here, while its inner content comes from a separately
            // held lambda, so the card's look and its content can change independently.
            22 -> {
                // Animated error card
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The card background is errorContainer from the current colour scheme.
                    // The card fills the full width. Its content lambda is read from a static
                    // field, so the same instance is passed on every recomposition.
                    content(composer) {
                        // Only the container colour is overridden, and the card's other colours
                        // keep their CardDefaults values. asContent passes the stored lambda as
                        // the card's ColumnScope content without a checked cast.
                        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                                content = `_lambda$_1652714879`.asContent())
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits the sign_out label with no icon.
            23 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.sign_out)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // A 16 dp icon and an 8 dp Spacer before the label. Case 25 uses the same icon size
            // but a 6 dp gap.
            24 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) {
                        Icon(Icons.AutoMirrored.Filled.OpenInNew, null, Modifier.size(16.dp))
                        Spacer(Modifier.width(8.dp))
                        Text(mokoString(MR.strings.open_page_again))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The link icon, a 6 dp gap and copy_link limited to one line, so the row keeps a
            // single text line even in a narrow button.
            25 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) {
                        Icon(Icons.Filled.Link, null, Modifier.size(16.dp))
                        Spacer(Modifier.width(6.dp))
                        Text(mokoString(MR.strings.copy_link), maxLines = 1)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.yes)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.no)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Delegates to yesButtonContent, which follows the same steps as the inline yes cases.
            28 -> return yesButtonContent(subject, composerArg, changedArg)
            else -> {
                // Every classId not matched above, such as 29 or -1, lands here and emits the no
                // label. An unknown id raises no exception.
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    content(composer) { Text(mokoString(MR.strings.no)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
