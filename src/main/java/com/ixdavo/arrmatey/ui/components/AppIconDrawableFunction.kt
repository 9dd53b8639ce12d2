package com.ixdavo.arrmatey.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

// Creates an ImageView that shows the given Android Drawable.
class AppIconViewFactory(
    private val drawable: Drawable
) : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        // Each call builds a new view, but every view shows the same drawable instance.
        val view = ImageView(context)
        view.setImageDrawable(drawable)
        return view
    }
}

// Draws the Android Drawable into the Compose canvas, sized to the draw area.
class AppIconDrawableFunction(
    private val drawable: Drawable
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Bounds are reset on every draw so the drawable follows the current draw size; toInt
        // truncates, so a 47.8-pixel width draws at 47.
        drawable.setBounds(
            0,
            0,
            scope.size.width.toInt(),
            scope.size.height.toInt()
        )
        drawable.draw(scope.drawContext.canvas.nativeCanvas)
    }
}
