package com.skydoves.flexible.core

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.DownloadedMediaItem
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaStats
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.ui.compose.m3.component.LibrariesChipKt
import com.mikepenz.aboutlibraries.ui.compose.util.ExtensionsKt
import com.mikepenz.aboutlibraries.ui.compose.variant.refined.LicenseTab
import com.mikepenz.aboutlibraries.ui.compose.variant.refined.RefinedHeaderKt
import com.mikepenz.aboutlibraries.util.AndroidParserKt
import com.patrykandpatrick.vico.compose.cartesian.layer.CartesianLayerPadding
import com.patrykandpatrick.vico.compose.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.Interaction
import org.json.JSONObject

class ScrimLambda2(
    @JvmField val classId: Byte,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // classId picks the branch. Each branch casts value to its own type, so a value of the
        // wrong type throws ClassCastException.
        return when (classId.toInt()) {
            0 -> Unit
            1 -> {
                // The key joins instanceId, id and date with underscores, for example instance 2
                // and id 15 give "2_15_" followed by the date.
                val item = value as BlocklistItem
                "${item.instanceId}_${item.id}_${item.date}"
            }
            2 -> (value as DownloadedMediaItem).id
            // The event type is part of the key, so two entries with the same id and date but
            // different event types get different keys.
            3 -> {
                val item = value as HistoryItem
                "${item.instanceId}_${item.id}_${item.eventType}_${item.date}"
            }
            // A null id becomes 0L, so every item without an id yields the same value.
            4 -> (value as WantedMediaItem).id ?: 0L
            // Branches 5 to 7 yield null when windows is missing.
            5 -> (value as TracearrMediaStats).windows?.allTime
            6 -> (value as TracearrMediaStats).windows?.last30
            7 -> (value as TracearrMediaStats).windows?.last7
            8 -> LibrariesChipKt.`$r8$lambda$ocNkmVo2_yMO2CcRlO9vyzzYNvU`(value as SemanticsPropertyReceiver)
            9 -> ExtensionsKt.`$r8$lambda$Wczt5wXxsviOGeviIN_3OdE8Odk`(value as License)
            10 -> ExtensionsKt.`$r8$lambda$SlIWacdeThQwGTwC_I8vPteWW64`(value as License)
            11 -> RefinedHeaderKt.`$r8$lambda$yG4DWQafYusRxqYPKto7ljCGDNc`(value as LicenseTab)
            12 -> RefinedHeaderKt.`$r8$lambda$Je1OYUExvLl_D8XtuXgIQn_6wdg`(value as LicenseTab)
            13 -> AndroidParserKt.`$r8$lambda$TQLckioIHyQcJzCnV7JhgCpDWIQ`(value as JSONObject)
            14 -> AndroidParserKt.`$r8$lambda$hoGDMld_YIfNk_334arGNtHyQLE`(value as JSONObject)
            15 -> AndroidParserKt.`$r8$lambda$JADbiwMPathUeLuM0X75LGHOS5s`(value as String)
            16 -> CartesianLayerPadding()
            17 -> null
            18 -> 1
            19 -> 0
            20 -> null
            21 -> null
            22 -> ColumnCartesianLayer.MergeMode.Grouped()
            23 -> {
                // Restores a saved interaction from [type, x, y, (isInside)].
                val list = value as List<*>
                // An empty list restores a null interaction. Otherwise the list needs at least
                // three elements, and "Exit" needs a fourth.
                if (!list.isEmpty()) {
                    val type = list[0] as String
                    val x = list[1] as Float
                    val y = list[2] as Float
                    // Packs both coordinates into one Long, x in the high 32 bits.
                    val point = (y.toBits().toLong() and 0xffffffffL) or (x.toBits().toLong() shl 32)
                    // Any type name not listed here throws IllegalStateException.
                    val interaction: Interaction = when (type) {
                        "Release" -> Interaction.Release(point)
                        "Tap" -> Interaction.Tap(point)
                        "Exit" -> Interaction.Exit(point, list[3] as Boolean)
                        "Move" -> Interaction.Move(point)
                        "Zoom" -> Interaction.Zoom(point)
                        "Enter" -> Interaction.Enter(point)
                        "Press" -> Interaction.Press(point)
                        "LongPress" -> Interaction.LongPress(point)
                        else -> throw IllegalStateException("Unknown Interaction type: $type")
                    }
                    mutableStateOf(interaction)
                } else {
                    mutableStateOf<Interaction?>(null)
                }
            }
            24 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "DragHandle"
                Unit
            }
            25 -> {
                (value as SemanticsPropertyReceiver).paneTitle = "Bottom Sheet"
                Unit
            }
            26 -> Unit
            27 -> {
                (value as SemanticsPropertyReceiver)[SemanticsProperties.IsPopup] = Unit
                Unit
            }
            // Any classId above 28 expects a Map.Entry and yields true unless its key is Hidden.
            28 -> true
            else -> (value as Map.Entry<*, *>).key != FlexibleSheetValue.Hidden
        }
    }
}
