package com.ixdavo.arrmatey.ui.sheets

import androidx.camera.core.Logger
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.chevronRight
import androidx.compose.ui.text.font.restartAlt
import androidx.compose.ui.unit.dp
import coil3.network.restore
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.integrations
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.request
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.ui.screens.tracearr.DetailHeaderRow
import com.ixdavo.arrmatey.utils.mokoString
import org.slf4j.helpers.Util
import com.ixdavo.arrmatey.shared.acknowledged
import com.ixdavo.arrmatey.shared.monitor
import com.ixdavo.arrmatey.shared.monitor_new_albums
import com.ixdavo.arrmatey.shared.monitor_new_issues
import com.ixdavo.arrmatey.shared.monitor_volume
import com.ixdavo.arrmatey.shared.monitoring_scheme
import com.ixdavo.arrmatey.shared.reset
import com.ixdavo.arrmatey.shared.restore
import com.ixdavo.arrmatey.shared.services
import com.ixdavo.arrmatey.shared.special_version
import com.ixdavo.arrmatey.shared.user_interface
import com.ixdavo.arrmatey.shared.volume_folder

/**
 * Shared composable content; [classId] selects which piece of UI is drawn.
 */
class AddComicSheetLambda(@JvmField val classId: Byte) : (Composer, Int) -> Unit {

    // Always selects the DetailHeaderRow content, whatever is passed.
    constructor(changed: Int) : this(13.toByte())

    override fun invoke(composer: Composer, changed: Int) {
        // The branch is picked from classId each time the content runs. Any id outside 0 to 28,
        // including negative byte values, falls through to the request label.
        val content: @Composable () -> Unit = {
            when (classId.toInt()) {
                // Ids 0, 14, 19 and 22 draw the same instances label. Each id still needs its own
                // branch, because dropping one would send it to the request fallback.
                0 -> Text(mokoString(MR.strings.instances))
                // Ids 1, 2 and 4 share the same 12.dp padding and onPrimaryContainer tint and
                // differ only in the image. They carry no description, so accessibility services
                // skip them.
                1 -> Icon(
                    Logger.getQrCode(),
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
                2 -> Icon(
                    restore,
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
                3 -> Text(mokoString(MR.strings.integrations))
                4 -> Icon(
                    Util.getQrCodeScanner(),
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
                5 -> Text(mokoString(MR.strings.services))
                // Ids 6 to 9 draw identical decorative 24.dp chevrons.
                6 -> Icon(chevronRight, contentDescription = null, modifier = Modifier.size(24.dp))
                7 -> Icon(chevronRight, contentDescription = null, modifier = Modifier.size(24.dp))
                8 -> Icon(chevronRight, contentDescription = null, modifier = Modifier.size(24.dp))
                9 -> Icon(chevronRight, contentDescription = null, modifier = Modifier.size(24.dp))
                10 -> Text(mokoString(MR.strings.user_interface))
                // This is the only icon here with a content description, so it is the only one
                // announced to accessibility services.
                11 -> Icon(restartAlt, contentDescription = mokoString(MR.strings.reset))
                // Places a 12.dp primary-tinted check icon and a bold small label 4.dp apart,
                // centred vertically, inside 8.dp horizontal and 4.dp vertical padding.
                12 -> Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Util.getCheckCircle(),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        mokoString(MR.strings.acknowledged),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // 13 is the id the Int constructor always uses.
                13 -> DetailHeaderRow()
                14 -> Text(mokoString(MR.strings.instances))
                15 -> Text(mokoString(MR.strings.monitor))
                16 -> Text(mokoString(MR.strings.monitor_new_albums))
                17 -> Text(mokoString(MR.strings.quality_profile))
                18 -> Text(mokoString(MR.strings.root_folder))
                19 -> Text(mokoString(MR.strings.instances))
                20 -> Text(mokoString(MR.strings.quality_profile))
                21 -> Text(mokoString(MR.strings.root_folder))
                22 -> Text(mokoString(MR.strings.instances))
                23 -> Text(mokoString(MR.strings.root_folder))
                24 -> Text(mokoString(MR.strings.volume_folder))
                25 -> Text(mokoString(MR.strings.monitor_volume))
                26 -> Text(mokoString(MR.strings.monitor_new_issues))
                27 -> Text(mokoString(MR.strings.monitoring_scheme))
                28 -> Text(mokoString(MR.strings.special_version))
                else -> Text(mokoString(MR.strings.request))
            }
        }
        // A composable lambda compiles to (Composer, Int) -> Unit, so it runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
