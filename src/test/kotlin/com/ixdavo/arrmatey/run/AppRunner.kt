package com.ixdavo.arrmatey.run

import android.content.ComponentName
import android.content.Intent
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test (surefire's includes do not match the name): the README's start command.
 * Starts the stand-ins of stubs/ (see [StandIns]: steps name their URLs as {series.url}), then ArrMateyApplication and MainActivity under
 * Robolectric; runs the steps of -Drun.steps (separated by '|'):
 *   tap:TEXT        clicks the first node showing TEXT; tap:(TEXT) the first whose content description is TEXT (an icon);
 *                   tap:TEXT#N the Nth of them, counting the topmost window's (a sheet's) first; tap:@X,Y the point X,Y (dp from the top left), an icon without a label
 *   press:TEXT      long-presses the first node showing TEXT (a selection starts)
 *   type:LABEL=TEXT types TEXT into the text field labelled or showing LABEL
 *   wait:MS         lets the app run MS milliseconds
 *   shot:NAME       prints the screen and writes target/run/NAME.png
 *   back            presses the system back button: the topmost window (a sheet, a dialog, a menu) takes it first
 *   scroll:TEXT     scrolls the node showing TEXT into view, or the first lazy list to it
 *   swipe           swipes right across the screen (the drawer opens)
 *   grant           grants the permissions the app last asked for, as the system's dialog would, and hands the answer back
 *   file:NAME       answers the file picker the app waits for (a document to create or open) with target/run/NAME
 * and at the end prints the screen and writes target/run/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// "large" (the window stays 360dp wide): Robolectric gives a dialog's window the whole screen, and on a normal
// screen the platform measures it first at its preferred dialog width, narrower than the window, and then at
// the window's width, on every pass; a dialog holding a text field then asks for layout again for ever and the
// clock never goes idle. On a large screen that preferred width is not narrower, so it is measured once.
@Config(qualifiers = "w360dp-h780dp-large-xhdpi")
class AppRunner {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun run() {
        val standIns = StandIns.start()
        // The app keeps API keys and passwords encrypted with a key from the platform's key store, which Robolectric lacks.
        com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn.install()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("=== application: ${context.javaClass.name} ===")
        // Robolectric has no launcher icon for the package unless one is set; the welcome page shows it.
        org.robolectric.Shadows.shadowOf(context.packageManager).setApplicationIcon(context.packageName, android.graphics.drawable.ColorDrawable(0xFF3F51B5.toInt()))
        val intent = Intent(Intent.ACTION_MAIN).setComponent(ComponentName(context, "com.ixdavo.arrmatey.MainActivity"))
        System.getProperty("run.action")?.takeIf { it.isNotEmpty() }?.let { intent.action = it }
        System.getProperty("run.data")?.takeIf { it.isNotEmpty() }?.let { intent.data = android.net.Uri.parse(it) }
        ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
            rule.waitForIdle()
            for (step in System.getProperty("run.steps", "").split('|').filter { it.isNotBlank() }.map { StandIns.expand(it, standIns) }) {
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                println("=== step $verb:$arg ===")
                when (verb) {
                    "tap" -> if (arg.startsWith("@")) {
                        // an icon without a label: the point X,Y in dp from the top left of the topmost window (a sheet, a dialog)
                        val (x, y) = arg.drop(1).split(',').map { it.trim().toFloat() }
                        rule.onAllNodes(isRoot()).onLast().performTouchInput { click(Offset(x.dp.toPx(), y.dp.toPx())) }
                    } else {
                        val (what, nth) = Regex("(.*?)(?:#(\\d+))?").matchEntire(arg)!!.destructured
                        topmostFirst(if (what.startsWith("(") && what.endsWith(")")) hasContentDescription(what.removeSurrounding("(", ")"))
                        else hasText(what, substring = true), (nth.toIntOrNull() ?: 1) - 1).performClick()
                    }
                    "type" -> {
                        val (label, text) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                        val field = rule.onAllNodes(hasSetTextAction() and hasText(label, substring = true))[0]
                        field.performTextClearance()
                        field.performTextInput(text)
                    }
                    // MS of wall time in small slices, each turning the clock and the main looper by the time passed: replies that
                    // background threads post meanwhile run, and what they start in turn (a chain of requests and recompositions)
                    "wait" -> {
                        val start = System.nanoTime()
                        var ran = 0L
                        while (ran < arg.toLong()) {
                            Thread.sleep(5)
                            val slice = minOf((System.nanoTime() - start) / 1_000_000, arg.toLong()) - ran
                            rule.mainClock.advanceTimeBy(slice, ignoreFrameDuration = true)
                            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(slice))
                            ran += slice
                        }
                    }
                    "shot" -> scenario.onActivity { show(it, arg) }
                    "scroll" -> {
                        // a node already composed (in a sheet's scrolling column, a row) scrolls into view; else the first lazy list scrolls to it
                        val shown = rule.onAllNodesWithText(arg, substring = true)
                        if (shown.fetchSemanticsNodes().isNotEmpty()) shown[0].performScrollTo()
                        else rule.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(arg, substring = true))
                    }
                    "press" -> topmostFirst(hasText(arg, substring = true), 0).performTouchInput { longClick() }
                    "swipe" -> rule.onRoot().performTouchInput { swipeRight() }
                    "grant" -> scenario.onActivity { a -> org.robolectric.Shadows.shadowOf(a).lastRequestedPermission?.let { r ->
                        org.robolectric.Shadows.shadowOf(a.application).grantPermissions(*r.requestedPermissions)
                        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
                    } }
                    "file" -> scenario.onActivity { answerPicker(it, File(System.getProperty("run.out", "target/run"), arg)) }
                    // the topmost window takes the key first, as on a phone: a sheet's or dialog's back handling, a menu's, else the activity's
                    "back" -> (topRoot() as ViewRootForTest).view.let { v -> scenario.onActivity { _ ->
                        v.findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
                            ?: listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { v.rootView.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) }
                    } }
                    else -> error("unknown step $step")
                }
                rule.waitForIdle()
            }
            scenario.onActivity { show(it, "screen") }
        }
    }

    /** The root of the topmost window: a menu, a sheet or a dialog over the screen, else the screen's. */
    private fun topRoot() = rule.onAllNodes(isRoot()).onLast().fetchSemanticsNode().root

    /** The [i]th node that [m] matches, counting the topmost window's first (a sheet's chip before one behind the sheet). */
    private fun topmostFirst(m: SemanticsMatcher, i: Int) = topRoot().let { top ->
        val inTop = m and SemanticsMatcher("in the topmost window") { it.root === top }
        val n = rule.onAllNodes(inTop).fetchSemanticsNodes().size
        if (i < n) rule.onAllNodes(inTop)[i] else rule.onAllNodes(m and !inTop)[i - n]
    }

    private fun show(activity: android.app.Activity, name: String) {
        println("=== screen of ${activity.javaClass.name} ===")
        print(Screens.dump(rule))
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.let { println("=== latest toast: $it ===") }
        // a permission the app asked for and has not been granted (the system's dialog would be up; `grant` answers it)
        org.robolectric.Shadows.shadowOf(activity).lastRequestedPermission?.requestedPermissions?.filter { activity.checkSelfPermission(it) != android.content.pm.PackageManager.PERMISSION_GRANTED }
            ?.takeIf { it.isNotEmpty() }?.let { println("=== permission asked: ${it.joinToString()} ===") }
        val out = File(System.getProperty("run.out", "target/run"), "$name.png")
        val bmp = Screens.drawDecor(activity, out)
        println("=== wrote ${out.absolutePath} (${bmp.width}x${bmp.height}) ===")
    }

    companion object {
        /**
         * Answers the file picker that [activity] started for a result with [file], as the tests' stand-in for the picker does:
         * the picked document is one that the content resolver writes to [file] and reads from it.
         */
        fun answerPicker(activity: android.app.Activity, file: File) {
            val uri = android.net.Uri.parse("content://com.ixdavo.arrmatey.run/${file.name}")
            val resolver = org.robolectric.Shadows.shadowOf(activity.contentResolver)
            resolver.registerOutputStreamSupplier(uri) { file.parentFile?.mkdirs(); file.outputStream() }
            resolver.registerInputStreamSupplier(uri) { file.inputStream() }
            val shadow = org.robolectric.Shadows.shadowOf(activity)
            val picker = shadow.nextStartedActivityForResult ?: error("no file picker is waiting")
            shadow.receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        }

        @JvmStatic fun main(args: Array<String>) {
            for (name in listOf("com.ixdavo.arrmatey.ArrMateyApplication", "com.ixdavo.arrmatey.MainActivity")) {
                if (runCatching { Class.forName(name) }.isFailure) {
                    println("$name is not built yet: see the README's list of left-out files")
                    System.exit(2)
                }
            }
            val r = JUnitCore.runClasses(AppRunner::class.java)
            r.failures.forEach { println(it.trace) }
            System.exit(if (r.wasSuccessful()) 0 else 1)
        }
    }
}
