/*
 * Lets an outside process steer the app by hand. main runs AppSession through JUnit so that
 * Robolectric sets up Android, and session starts MainActivity. It then reads one command per
 * stdin line and answers with lines starting READY, OK, ERR, TEXTS, N<i> or BROWSER. Nodes are
 * gathered from every window's Compose roots, topmost window first. Each action is followed by
 * idle, which advances the main looper and sleeps so network replies can land. The process exits 0
 * only if the session passed.
 */
package org.cyvolor.shikiapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.roundToIntRect
import coil3.SingletonImageLoader
import coil3.imageDecoderEnabled
import org.cyvolor.shikiapp.di.App
import org.cyvolor.shikiapp.stub.StandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Runs MainActivity under Robolectric against the stand-in server and reads commands:
 * texts | nodes | click <text> | tap <index> | type <text> | scroll <dy> | open <url> | browser | shot <file.png> | back | quit
 */
object Launch {
    /**
     * JvmStatic gives a real static main, so the JVM can start here directly.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        // The session runs as a test because only the Robolectric runner provides the Android
        // environment; its failures are printed with their traces.
        val result = JUnitCore.runClasses(AppSession::class.java)
        result.failures.forEach { println("FAILURE: ${it.trace}") }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * Native graphics mode makes views draw real pixels, which the shot command needs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    @Test
    fun session() {
        // Prints the server address first so the driving process knows where the app is pointed.
        println("SERVER ${StandIn.url}")
        ManifestProviders.install()
        // Robolectric's native ImageDecoder can't run off the main thread; BitmapFactory can
        SingletonImageLoader.setSafe { (it.applicationContext as App).newImageLoader(it).newBuilder().imageDecoderEnabled(false).build() }
        // setup() takes the activity through create, start and resume, so it is visible before the
        // first command.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Dialogs, sheets and menus are windows of their own: the topmost first
        fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.reversed()
        // Walks the view tree recursively: each Compose root is measured and laid out first, then
        // its merged semantics nodes are taken, so children of merged nodes do not appear twice.
        fun nodes(v: View): List<SemanticsNode> =
            (if (v is RootForTest) v.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) } else emptyList())
        fun nodes() = windows().flatMap { nodes(it) }
        // Advances the looper's clock, with real pauses for network replies; each step lays out
        fun idle() = repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100); nodes() }
        fun clickable() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // A node's searchable texts are its text lines followed by its content descriptions.
        fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        // Disabled nodes are reported and left alone rather than clicked.
        fun SemanticsNode.click(what: String) = if (SemanticsProperties.Disabled in config) println("ERR '$what' is disabled")
            else { config[SemanticsActions.OnClick].action?.invoke(); idle(); println("OK clicked '$what'") }
        // newIntent hands the VIEW intent to the running activity, as a deep link would arrive,
        // instead of starting a new one.
        fun open(url: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url))).also { idle() }
        idle()
        println("READY ${nodes().flatMap { it.texts() }}")
        // The loop ends at end of input, when readLine returns null, or on quit.
        for (line in generateSequence { readLine() }) {
            val cmd = line.trim()
            // The argument is everything after the first space, or empty: "click Ковбой Бибоп"
            // gives "Ковбой Бибоп".
            val arg = cmd.substringAfter(' ', "")
            when (cmd.substringBefore(' ')) {
                "quit" -> break
                "texts" -> println("TEXTS ${nodes().flatMap { it.texts() }}")
                "nodes" -> clickable().forEachIndexed { i, n -> println("N$i ${n.boundsInWindow.roundToIntRect()} ${n.texts()}") }
                "back" -> {
                    // The key goes to the topmost window, so an open dialog or menu closes before
                    // the screen beneath it reacts.
                    val top = windows().first()
                    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                    idle(); println("OK back")
                }
                "click" -> clickable().firstOrNull { arg in it.texts() }?.click(arg) ?: println("ERR no clickable node '$arg'")
                "tap" -> clickable().getOrNull(arg.toIntOrNull() ?: -1)?.click("N$arg") ?: println("ERR no node N$arg")
                "type" -> {
                    val n = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
                    // SetText replaces the field's whole text with the argument instead of
                    // appending to it.
                    if (n == null) println("ERR no text field") else { n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(arg)); idle(); println("OK typed '$arg'") }
                }
                "scroll" -> {
                    // Searches windows from the top and takes the last vertically scrollable node
                    // in the first window that has one; a positive dy moves the content down the
                    // list.
                    val n = windows().firstNotNullOfOrNull { w ->
                        nodes(w).lastOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
                    }
                    if (n == null) println("ERR nothing scrolls") else { n.config[SemanticsActions.ScrollBy].action?.invoke(0f, arg.toFloat()); idle(); println("OK scrolled $arg") }
                }
                "open" -> { open(arg); println("OK opened $arg") }
                "browser" -> {
                    // The browser's part: fetch the URL the app opened and hand a redirect to app:// back to it
                    val url = shadowOf(activity.application).nextStartedActivity?.data?.toString()
                    if (url == null) println("ERR the app opened no URL") else {
                        val conn = URL(url).openConnection() as HttpURLConnection
                        // Redirects are not followed so the Location header can be read, just as
                        // in AppTest's sign-in.
                        conn.instanceFollowRedirects = false
                        val location = conn.getHeaderField("Location")
                        println("BROWSER $url -> ${conn.responseCode} ${location.orEmpty()}")
                        if (location?.startsWith("app://") == true) open(location)
                    }
                }
                "shot" -> {
                    val root = activity.window.decorView
                    // The bitmap is the size of the activity's decor view, so anything drawn
                    // outside it is clipped.
                    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bmp)
                    // Windows are painted bottom first, each at its own screen offset, so dialogs
                    // end up on top of the screen beneath them.
                    windows().reversed().forEach { w ->
                        val at = IntArray(2).also { w.getLocationOnScreen(it) }
                        canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
                    }
                    File(arg).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("OK shot $arg")
                }
                "" -> {}
                else -> println("ERR unknown command '$cmd'")
            }
        }
        // Takes the activity through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy()
    }
}
