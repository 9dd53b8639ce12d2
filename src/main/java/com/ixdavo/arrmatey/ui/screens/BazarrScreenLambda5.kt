package com.ixdavo.arrmatey.ui.screens

import androidx.camera.core.Logger
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`MenuKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import coil3.network.ConnectivityCheckerKt

import com.ixdavo.arrmatey.shared.CommonMainStrings15
import com.ixdavo.arrmatey.shared.CommonMainStrings17
import com.ixdavo.arrmatey.shared.CommonMainStrings18
import com.ixdavo.arrmatey.shared.CommonMainStrings20
import com.ixdavo.arrmatey.shared.CommonMainStrings24
import com.ixdavo.arrmatey.shared.CommonMainStrings4
import com.ixdavo.arrmatey.shared.CommonMainStrings6
import com.ixdavo.arrmatey.shared.CommonMainStrings9
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.retry
import com.ixdavo.arrmatey.shared.search
import com.ixdavo.arrmatey.utils.mokoString

import kotlin.math.MathKt

import org.slf4j.helpers.Util

/** Icon and label slots of the Bazarr screen; [id] selects which one is drawn. */
class BazarrScreenLambda5(val id: Byte) {

    @Composable
    operator fun invoke() {
        // Ids 1 to 28 each pick a fixed slot; anything else, including negative bytes, falls
        // through to the delete label.
        when (id.toInt()) {
            // Slot 0 emits nothing, leaving an empty slot.
            0 -> Unit
            // Icons given a description are announced by accessibility services; those passed null
            // are skipped as decorative.
            1 -> Icon(Logger.getArrowBack(), mokoString(MR.strings.back))
            2 -> Icon(LazyDslKt.getDelete(), null)
            3 -> Icon(Logger.getArrowBack(), null)
            4 -> Text(mokoString(CommonMainStrings15.open_in_browser))
            5 -> {
                // The vector is built once and cached in a static field.
                var vector: ImageVector? = MathKt._openInBrowser
                // Only the first composition of this slot builds the vector; later ones reuse the
                // stored instance.
                if (vector == null) {
                    val builder = ImageVector.Builder(
                        name = "Filled.OpenInBrowser",
                        defaultWidth = 24.0.dp,
                        defaultHeight = 24.0.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    // The black fill only shapes the glyph; Icon applies its own tint when
                    // drawing, so the color shown follows the theme.
                    val color = SolidColor(Color.Black)
                    val path = `MenuKt$$ExternalSyntheticOutline0`.m(19.0f, 4.0f, 5.0f, 4.0f)
                    path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(12.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-2.0f)
                    // Inner edge of the window frame: x 5 to 19, y 8 to 18, leaving the content
                    // area unfilled.
                    path.lineTo(5.0f, 18.0f)
                    path.lineTo(5.0f, 8.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.verticalLineToRelative(10.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(21.0f, 6.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // Second subpath is the up arrow: tip at (12, 10), head out to x 8 and 16 at y
                    // 14, stem 2 wide (x 11 to 13) down to y 20, through the gap left in the
                    // frame's bottom edge.
                    path.moveTo(12.0f, 10.0f)
                    path.lineToRelative(-4.0f, 4.0f)
                    path.horizontalLineToRelative(3.0f)
                    path.verticalLineToRelative(6.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-6.0f)
                    path.horizontalLineToRelative(3.0f)
                    path.lineToRelative(-4.0f, -4.0f)
                    path.close()
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                    vector = builder.build()
                    // Storing it here is what makes the cache work; without it the path is rebuilt
                    // on every recomposition.
                    MathKt._openInBrowser = vector
                }
                Icon(vector, null)
            }
            6 -> Text(mokoString(CommonMainStrings4.copy_link))
            7 -> {
                // The vector is built once and cached in a static field.
                var vector: ImageVector? = ConnectivityCheckerKt._contentCopy
                if (vector == null) {
                    val builder = ImageVector.Builder(
                        name = "Filled.ContentCopy",
                        defaultWidth = 24.0.dp,
                        defaultHeight = 24.0.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    val color = SolidColor(Color.Black)
                    val path = `MenuKt$$ExternalSyntheticOutline0`.m(16.0f, 1.0f, 4.0f, 1.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(14.0f)
                    path.horizontalLineToRelative(2.0f)
                    // Going back up at x = 4 and across y = 3 to x = 16 means the back sheet is
                    // only an L-shaped strip 2 units thick, not a filled rectangle.
                    path.lineTo(4.0f, 3.0f)
                    path.horizontalLineToRelative(12.0f)
                    path.lineTo(16.0f, 1.0f)
                    path.close()
                    path.moveTo(19.0f, 5.0f)
                    path.lineTo(8.0f, 5.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(14.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(11.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(21.0f, 7.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // Inner rectangle (x 8 to 19, y 7 to 21) is wound opposite to the outer
                    // outline of the same sheet, so the front sheet is drawn hollow with a 2-unit
                    // border.
                    path.moveTo(19.0f, 21.0f)
                    path.lineTo(8.0f, 21.0f)
                    path.lineTo(8.0f, 7.0f)
                    path.horizontalLineToRelative(11.0f)
                    path.verticalLineToRelative(14.0f)
                    path.close()
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                    vector = builder.build()
                    ConnectivityCheckerKt._contentCopy = vector
                }
                Icon(vector, null)
            }
            8 -> Text(mokoString(CommonMainStrings18.replace_url_with_current))
            9 -> Icon(ChangeList.getLink(), null)
            10 -> Icon(Util.getArrowForward(), null)
            11 -> Icon(SizeKt.getMoreVert(), null)
            12 -> Text(mokoString(CommonMainStrings17.refresh))
            13 -> Icon(ChangeList.getRefresh(), null)
            14 -> Text(mokoString(CommonMainStrings20.share))
            15 -> Icon(MathKt.getShare(), null)
            16 -> Text(mokoString(CommonMainStrings6.developer_settings))
            17 -> Icon(Logger.getArrowBack(), mokoString(MR.strings.back))
            18 -> Text(mokoString(CommonMainStrings9.http_logging_level))
            19 -> {
                val refresh = ChangeList.getRefresh()
                val retryText = mokoString(MR.strings.retry)
                val primary = MaterialTheme.colorScheme.primary
                // Retry slots differ from the others: 20 dp instead of the default 24 dp, tinted
                // with the primary color instead of the content color.
                Icon(refresh, retryText, Modifier.size(20.dp), primary)
            }
            20 -> {
                val refresh = ChangeList.getRefresh()
                val retryText = mokoString(MR.strings.retry)
                val primary = MaterialTheme.colorScheme.primary
                // Same drawing as slot 19, kept under a separate id.
                Icon(refresh, retryText, Modifier.size(20.dp), primary)
            }
            21 -> Icon(ChangeList.getSearch(), mokoString(MR.strings.search))
            22 -> Icon(SizeKt.getMoreVert(), null)
            23 -> Text(mokoString(CommonMainStrings18.reorganize_hide_sections))
            24 -> Icon(ChangeList.getSearch(), mokoString(MR.strings.search))
            25 -> Icon(LazyDslKt.getEdit(), null)
            26 -> Icon(SizeKt.getMoreVert(), null)
            27 -> Text(mokoString(CommonMainStrings24.view_web_gui))
            28 -> Icon(MathKt.getLanguage(), null)
            else -> Text(mokoString(MR.strings.delete))
        }
    }
}
