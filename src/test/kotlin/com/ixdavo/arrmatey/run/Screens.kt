package com.ixdavo.arrmatey.run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.semantics.SemanticsActions
import java.io.File

/** Prints what the screen shows and draws it to a PNG; used by the start command and the tests. */
object Screens {
    /** Text of every semantics node, indented by depth, with the centre of each clickable one. */
    fun dump(rule: ComposeTestRule): String {
        val sb = StringBuilder()
        fun walk(n: SemanticsNode, depth: Int) {
            val texts = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            val edit = n.config.getOrNull(SemanticsProperties.EditableText)?.text
            val desc = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
            val clickable = SemanticsActions.OnClick in n.config && !n.boundsInRoot.isEmpty
            if (texts != null || edit != null || desc != null || clickable) {
                sb.append("  ".repeat(depth))
                texts?.let { sb.append('"').append(it).append('"') }
                edit?.let { sb.append(" [field: ").append(it).append(']') }
                desc?.let { sb.append(" (").append(it).append(')') }
                // where a tap:@X,Y step reaches it (its centre, in dp)
                if (clickable) n.boundsInRoot.center.let { c -> val d = n.layoutInfo.density.density; sb.append(" @${(c.x / d).toInt()},${(c.y / d).toInt()}") }
                sb.append('\n')
            }
            n.children.forEach { walk(it, depth + 1) }
        }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it, 0) }
        return sb.toString()
    }

    /** Draws the window's decor view into a bitmap (software canvas) and writes it as PNG. */
    fun drawDecor(activity: Activity, out: File): Bitmap {
        val v = activity.window.decorView
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bmp
    }
}
