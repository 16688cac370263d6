package org.cyvolor.shikiapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import kotlin.system.exitProcess

/**
 * The start: runs MainActivity under Robolectric against the stand-in server and reads commands:
 * texts | click <text> | type <text> | scroll <dy> | open <url> | browser | shot <file.png> | back | quit
 */
object Launch {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppSession::class.java)
        result.failures.forEach { println("FAILURE: ${it.trace}") }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    @Test
    fun session() {
        println("SERVER ${StandIn.url}")
        ManifestProviders.install()
        // Native graphics caches its JNI classes on first use: do that here, not on an image loader thread
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(200) }
        fun nodes(): List<SemanticsNode> {
            val out = mutableListOf<SemanticsNode>()
            fun walk(v: View) {
                if (v is RootForTest) out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }
        fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        fun open(url: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url))).also { idle() }
        idle()
        println("READY ${nodes().flatMap { it.texts() }}")
        for (line in generateSequence { readLine() }) {
            val cmd = line.trim()
            val arg = cmd.substringAfter(' ', "")
            when (cmd.substringBefore(' ')) {
                "quit" -> break
                "texts" -> println("TEXTS ${nodes().flatMap { it.texts() }}")
                "back" -> { activity.onBackPressedDispatcher.onBackPressed(); idle(); println("OK back") }
                "click" -> {
                    val n = nodes().firstOrNull { arg in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
                    if (n == null) println("ERR no clickable node '$arg'") else { n.config[SemanticsActions.OnClick].action?.invoke(); idle(); println("OK clicked '$arg'") }
                }
                "type" -> {
                    val n = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
                    if (n == null) println("ERR no text field") else { n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(arg)); idle(); println("OK typed '$arg'") }
                }
                "scroll" -> {
                    val n = nodes().lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                    if (n == null) println("ERR nothing scrolls") else { n.config[SemanticsActions.ScrollBy].action?.invoke(0f, arg.toFloat()); idle(); println("OK scrolled $arg") }
                }
                "open" -> { open(arg); println("OK opened $arg") }
                "browser" -> {
                    // The browser's part: fetch the URL the app opened and hand a redirect to app:// back to it
                    val url = shadowOf(activity.application).nextStartedActivity?.data?.toString()
                    if (url == null) println("ERR the app opened no URL") else {
                        val conn = URL(url).openConnection() as HttpURLConnection
                        conn.instanceFollowRedirects = false
                        val location = conn.getHeaderField("Location")
                        println("BROWSER $url -> ${conn.responseCode} ${location.orEmpty()}")
                        if (location?.startsWith("app://") == true) open(location)
                    }
                }
                "shot" -> {
                    val root = activity.window.decorView
                    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bmp))
                    File(arg).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("OK shot $arg")
                }
                "" -> {}
                else -> println("ERR unknown command '$cmd'")
            }
        }
        controller.pause().stop().destroy()
    }
}
