/*
 * Builds a 24dp icon made of one black filled path the first time it is read, then keeps it in a
 * top-level field. The icon shows a wide box with rounded lower corners, a hollow inside, a solid
 * dot near its right end and a slanted band above it. The getter checks the field, builds and
 * stores the vector only when the field is empty, and returns the stored one.
 */
package io.ktor.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@JvmField
var _Hard_drive: ImageVector? = null

public val Hard_drive: ImageVector
    get() {
        if (_Hard_drive != null) {
            return _Hard_drive!!
        }
        // The vector is built on first access and stored in the top-level field. The 960-unit
        // viewport is drawn at 24dp.
        _Hard_drive = ImageVector.Builder(name = "Hard_drive", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 960.0f, viewportHeight = 960.0f).apply {
            // A single NonZero path holds every shape below as a subpath, with no stroke.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // Inner rectangle from (160,440) to (800,680); it later becomes the hollow inside
                // the box.
                moveTo(160.0f, 680.0f)
                horizontalLineToRelative(640.0f)
                verticalLineToRelative(-240.0f)
                horizontalLineTo(160.0f)
                close()
                // close() returned the pen to (160,680), so this move lands at (680,620), the
                // bottom of a radius-60 circle centred at (680,560).
                moveToRelative(520.0f, -60.0f)
                quadToRelative(25.0f, 0.0f, 42.5f, -17.5f)
                reflectiveQuadTo(740.0f, 560.0f)
                reflectiveQuadToRelative(-17.5f, -42.5f)
                reflectiveQuadTo(680.0f, 500.0f)
                reflectiveQuadToRelative(-42.5f, 17.5f)
                reflectiveQuadTo(620.0f, 560.0f)
                reflectiveQuadToRelative(17.5f, 42.5f)
                reflectiveQuadTo(680.0f, 620.0f)
                // The circle ends back at (680,620), so this move lands at (880,360), the right
                // end of the box's top edge.
                moveToRelative(200.0f, -260.0f)
                horizontalLineTo(767.0f)
                lineToRelative(-80.0f, -80.0f)
                horizontalLineTo(273.0f)
                lineToRelative(-80.0f, 80.0f)
                horizontalLineTo(80.0f)
                // The band rises with 137-unit diagonal sides from y 360 to 200, its inner edge
                // cut back to y 280, and close() returns it to (880,360).
                lineToRelative(137.0f, -137.0f)
                quadToRelative(11.0f, -11.0f, 25.5f, -17.0f)
                reflectiveQuadToRelative(30.5f, -6.0f)
                horizontalLineToRelative(414.0f)
                quadToRelative(16.0f, 0.0f, 30.5f, 6.0f)
                reflectiveQuadToRelative(25.5f, 17.0f)
                close()
                // Outer box from (80,360) to (880,760). It winds opposite to the inner rectangle,
                // so NonZero leaves that rectangle hollow, and the circle inside it is filled
                // again.
                moveTo(160.0f, 760.0f)
                quadToRelative(-33.0f, 0.0f, -56.5f, -23.5f)
                reflectiveQuadTo(80.0f, 680.0f)
                verticalLineToRelative(-320.0f)
                horizontalLineToRelative(800.0f)
                verticalLineToRelative(320.0f)
                quadToRelative(0.0f, 33.0f, -23.5f, 56.5f)
                reflectiveQuadTo(800.0f, 760.0f)
                close()
            }
        }
        .build()
        // Safe to force here, since the field was set just above.
        return _Hard_drive!!
    }
