package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellevo.urdu.ui.activities.MainActivity
import contentserver.ContentServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: Robolectric plays Android's part. It builds the manifest's App and its
 * launcher MainActivity, lets the main looper run, then prints what the screen shows and saves a PNG
 * of the window to target/screen.png. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The content server stand-in (stubs/) on a free port, unless -Dstart.offline=true leaves it off.
        val server = if (System.getProperty("start.offline") == "true") null else ContentServer(0)
        val base = server?.baseUrl ?: "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort } + "/"
        System.setProperty("urdu.configUrl", base)
        System.setProperty("urdu.youtubeUrl", base + "youtube/v3/")
        println("== content server: " + (server?.baseUrl ?: "off ($base refuses connections)"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seconds = System.getProperty("start.seconds", "5").toLong()
        // In steps, with real time passing too, so the stand-in's answers arrive while the looper runs.
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val destination = activity.navController.currentDestination
        println("== destination: " + destination?.let { activity.resources.getResourceEntryName(it.id) })
        println("== texts on screen:")
        printTexts(activity.window.decorView)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("== dialog:")
            printTexts(dialog.window!!.decorView)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== window saved to " + png.absolutePath)
        server?.stop()
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text.toString().replace("\n", " ") + if (view.isEnabled) "" else " (disabled)")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
