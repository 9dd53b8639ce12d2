/*
 * Renders a platform icon as a Function2 over a Composer and change flags, so it can be passed
 * where a (Composer, Int) -> Unit body is expected. invoke() forwards both arguments to the stored
 * content, which centres the vector at 14 dp in a Box and uses the platform's enum name as its
 * content description.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.tracearr.api.model.TracearrDevicePlatform

@Suppress("NAME_SHADOWING")
internal class TracearrDeviceIconLambda0(
    private val vector: ImageVector,
    private val platform: TracearrDevicePlatform,
    private val classId: Byte
) : Function2<Composer, Int, Unit> {

    // A composable lambda compiles to (Composer, Int) -> Unit, so invoke() can run it directly.
    private val content: @Composable () -> Unit = {
        @Composable fun PlatformIconBox(vector: ImageVector, platform: TracearrDevicePlatform) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = vector,
                    contentDescription = platform.name,
                    modifier = Modifier.size(14.dp)
                )
            }
        }
        when (this.classId) {
            // A classId of 0 and any other value both draw the same box with the same vector and
            // platform.
            0.toByte() -> PlatformIconBox(vector, platform)
            else -> PlatformIconBox(vector, platform)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
