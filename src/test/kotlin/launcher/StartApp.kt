/*
 * Runs the app inside Robolectric as if on a device. start() brings up the content server and a
 * SecurityManager that turns the app's exit into an Exit exception. It then takes steps from
 * system properties and calls report after the start and after each step. launch, settle and the
 * Tracker callbacks keep a stack of ActivityControllers and move them through pause, stop, resume
 * and destroy the way the system orders them. run pumps the main looper in real time, draws the
 * windows, starts activities the app asked for and fires web page loads. perform turns each step
 * string into a tap, typing, scroll, swipe, back, drawer or network change, found in windows()
 * from the topmost window down. The counters and sets fields hold what report has already printed,
 * so each report shows only what is new.
 */
package launcher

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ellevo.urdu.ui.activities.MainActivity
import contentserver.ContentServer
import java.io.File
import java.time.Duration
import java.util.logging.Level
import java.util.logging.Logger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/**
 * The README's start command: Robolectric plays the device's part. It builds the manifest's App and its
 * launcher MainActivity, lets the main looper run, then takes the user's taps (-Dstart.taps="a|b|…") one by
 * one. After the start and after each step it prints what the screen shows and what the host did (activities
 * started, the latest toast, text spoken, notifications), and saves the window as target/screen-N.png
 * (target/screen.png is the last). Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Captured once at construction, so online() can restore the original network info after
     * offline() has set it to null.
     */
    private val network = connectivity.activeNetworkInfo
    private var server: ContentServer? = null
    /**
     * Chosen once in start() and reused by online(), so the base URL handed to the app stays the
     * same when the server is stopped and started again.
     */
    private var port = 0
    /**
     * The activity stack, bottom first. launch pushes onto it, and settle removes finished or
     * destroyed entries.
     */
    private val controllers = ArrayList<ActivityController<out Activity>>()
    /**
     * Set by the Tracker callbacks. It lets current() follow an activity that was recreated and so
     * is not the one a controller was built for.
     */
    private var resumed: Activity? = null
    /**
     * Activities that have reached onStop. launch and settle consult it so they never stop an
     * activity twice, and restart only stopped ones.
     */
    private val stopped = HashSet<Activity>()
    /**
     * This and the next four counters hold how many toasts, ads logs, crash logs, spoken texts and
     * notifications report has already printed.
     */
    private var toasts = 0
    private var adLogs = 0
    private var crashLogs = 0
    private var spoken = 0
    private var notifications = 0
    /**
     * Filled on every 100 ms tick of run. The set keeps one copy of a message seen on many ticks,
     * in the order first seen.
     */
    private val snackbars = LinkedHashSet<String>()
    /**
     * The last page handled for each web view, so a page's load callbacks fire once. Weak keys let
     * views of destroyed screens go.
     */
    private val loaded = java.util.WeakHashMap<WebView, String>()
    /**
     * Held in a field so the logger, and the level set on it, is not lost to garbage collection
     * while the run goes on.
     */
    private val http = Logger.getLogger("okhttp3.OkHttpClient")

    /** The app's own exitProcess ends the run as it ends the process on a device. */
    private class Exit(val status: Int) : SecurityException("exit $status")

    /**
     * Every part of the run depends on system properties: start.http, start.offline,
     * start.seconds, start.taps and start.stepSeconds.
     */
    @Test
    fun start() {
        // OkHttp's request logging is quieted unless -Dstart.http=true.
        if (System.getProperty("start.http") != "true") http.level = Level.WARNING
        // The content server stand-in (stubs/) on a free port, unless -Dstart.offline=true leaves it off.
        port = java.net.ServerSocket(0).use { it.localPort }
        // The base URL is fixed before the server starts. With start.offline the port stays
        // closed, so the app's requests to it are refused at once.
        val base = "http://127.0.0.1:$port/"
        System.setProperty("urdu.configUrl", base)
        System.setProperty("urdu.youtubeUrl", base + "youtube/v3/")
        if (System.getProperty("start.offline") == "true") offline() else online()
        println("== content server: " + (server?.baseUrl ?: "off ($base refuses connections)"))
        // Registered before the first launch, so the launcher activity's first resume is already
        // recorded in resumed.
        app.registerActivityLifecycleCallbacks(Tracker())
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            // Only exit is intercepted: an empty checkPermission allows everything else, including
            // setSecurityManager(null) in the finally block.
            override fun checkPermission(perm: java.security.Permission) {}
            // An exit anywhere in the app throws Exit. It unwinds out of the looper work into the
            // catch below and ends the run.
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            launch(Intent(app, MainActivity::class.java))
            // start.seconds defaults to 5, that is 50 ticks of 100 ms.
            run(System.getProperty("start.seconds", "5").toLong())
            report(0)
            // For example, "Settings| back |" gives the steps ["Settings", "back"]; empty pieces
            // are dropped.
            val steps = System.getProperty("start.taps", "").split('|').map { it.trim() }.filter { it.isNotEmpty() }
            val stepSeconds = System.getProperty("start.stepSeconds", "3").toLong()
            steps.forEachIndexed { index, step ->
                println()
                println("== step ${index + 1}: $step")
                // With no live activity a step is skipped, but time still passes and a report
                // still prints.
                if (current() == null) println("   the app is not running") else perform(step)
                run(stepSeconds)
                report(index + 1)
            }
        } catch (exit: Exit) {
            println("== the app's process exited (status ${exit.status})")
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
            server?.stop()
        }
    }

    // ---- the device: activities, windows, time ----

    private inner class Tracker : Application.ActivityLifecycleCallbacks {
        /**
         * Resuming and starting both take the activity out of stopped, so a restarted activity can
         * be stopped again later.
         */
        override fun onActivityResumed(activity: Activity) { resumed = activity; stopped.remove(activity) }
        /**
         * The identity checks keep a late pause or destroy of an older activity from clearing the
         * newer activity that has already resumed.
         */
        override fun onActivityDestroyed(activity: Activity) { if (resumed === activity) resumed = null }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) { stopped.remove(activity) }
        override fun onActivityPaused(activity: Activity) { if (resumed === activity) resumed = null }
        override fun onActivityStopped(activity: Activity) { stopped.add(activity) }
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    }

    /** Starts an activity of the app's as the system does: the one below pauses, the new one comes up, then the one below stops. */
    private fun launch(intent: Intent) {
        // Needs an explicit component: an intent without one throws here. hostActivity only passes
        // intents for the app's own package.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val below = controllers.lastOrNull()
        // The activity below pauses first, and only if it is the resumed one.
        if (below != null && resumed === below.get()) below.pause()
        // With FLAG_ACTIVITY_CLEAR_TASK every activity on the stack is finished here; the settle
        // call below destroys and removes them.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.forEach { it.get().finish() }
        controllers.add(Robolectric.buildActivity(type, intent).setup())
        // The activity below is stopped only after the new one is resumed, and not if it was
        // already destroyed or stopped.
        if (below != null && !below.get().isDestroyed && below.get() !in stopped) below.stop()
        settle()
    }

    /** The activity on top: the one last resumed (a recreated one included), else the top of the stack. */
    private fun current(): Activity? = resumed?.takeIf { !it.isDestroyed }
        ?: controllers.lastOrNull { !it.get().isDestroyed }?.get()

    /** Ends finished activities and brings the one below back, as the system does. */
    private fun settle() {
        // Records whether any activity ended, since only then is the top of the stack brought
        // back.
        var ended = false
        // The loop runs over a copy because controllers are removed from the list inside it.
        for (controller in controllers.toList()) {
            val activity = controller.get()
            if (activity.isFinishing && !activity.isDestroyed) {
                // Destruction follows the system's order: pause if resumed, stop if not yet
                // stopped, then destroy.
                if (resumed === activity) controller.pause()
                if (activity !in stopped) controller.stop()
                controller.destroy()
                controllers.remove(controller)
                ended = true
            }
        }
        // Also drops controllers whose activity was destroyed elsewhere, such as one the app
        // recreated or finished outside this loop.
        controllers.removeAll { it.get().isDestroyed }
        if (ended) controllers.lastOrNull()?.let { top ->
            if (resumed !== top.get()) {
                // A stopped top activity goes through restart and start before it resumes. One
                // that was only paused is simply resumed.
                if (top.get() in stopped) top.restart().start()
                top.resume()
            }
        }
    }

    /** The main looper runs in 100 ms steps with real time passing, so the stand-in's answers arrive. */
    private fun run(seconds: Long) {
        // One tick per 100 ms, so 3 seconds is 30 ticks. idleFor moves Robolectric's clock, and
        // the sleep lets real threads such as the HTTP server and its clients answer.
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            // A device draws each frame; drawing lets scroll-driven animations (the drawer's slide) settle.
            for (root in windows()) root.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            // Started activities and web page loads are handled on every tick, so their results
            // show up within the same run.
            hostActivity()
            loadPages()
            // A snackbar stays only a moment: its text is noted while it shows.
            for (root in windows()) find(root) { it.id == com.google.android.material.R.id.snackbar_text }?.let { snackbars += (it as TextView).text.toString() }
        }
    }

    /** Activities the app started: printed, and the app's own ones started as the system does. */
    private fun hostActivity() {
        // Drains the whole queue of started intents. Intents for other packages are printed but
        // never started.
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            println("== activity started: " + describe(intent))
            if (intent.component?.packageName == app.packageName) launch(intent)
        }
        // Catches activities that finished themselves during the tick even when nothing new was
        // started.
        settle()
    }

    /** A shown web view's new page "loads": its clients hear the page start and finish, as on a device that has it. */
    private fun loadPages() {
        for (root in windows()) {
            val views = ArrayList<View>()
            collectAll(root, views)
            for (web in views.filterIsInstance<WebView>()) {
                // HTML given directly is keyed by the hash of its data, so new HTML in the same
                // view counts as a new page. A view with nothing loaded is skipped.
                val url = shadowOf(web).lastLoadedUrl ?: shadowOf(web).lastLoadDataWithBaseURL?.let { "data:" + it.data.hashCode() } ?: continue
                // With the server off, an http page never fires its load callbacks, as a page that
                // cannot load would not.
                if (loaded[web] == url || (url.startsWith("http") && server == null)) continue
                loaded[web] = url
                // The WebViewClient hears the page start and finish, and the chrome client then
                // hears that progress reached 100.
                shadowOf(web).performSuccessfulPageLoadClientCallbacks()
                web.webChromeClient?.onProgressChanged(web, 100)
            }
        }
    }

    /** The page a web view shows: its address and title, read from the stand-in, the app's assets or the HTML given. */
    private fun page(web: WebView): String {
        val url = shadowOf(web).lastLoadedUrl
        // A missing asset or a refused connection makes the read throw, which gives a null html
        // and a line with the address only.
        val html = runCatching {
            when {
                url == null -> shadowOf(web).lastLoadDataWithBaseURL?.data
                // Asset URLs are read from src/main/assets, relative to the working directory.
                url.startsWith("file:///android_asset/") -> File("src/main/assets/" + url.removePrefix("file:///android_asset/")).readText()
                url.startsWith("http://127.0.0.1") && server != null -> java.net.URL(url).readText()
                else -> null
            }
        }.getOrNull()
        // Takes the first title or h1 match, then the first non-blank group of that match; the
        // title group comes first.
        val title = html?.let { Regex("(?is)<title>(.*?)</title>|<h1[^>]*>(.*?)</h1>").find(it) }?.groupValues?.drop(1)?.firstOrNull { it.isNotBlank() }
        // Script, style and title blocks are removed with their content, since the backreference
        // makes each closing tag match its own opening tag. Other tags become spaces and
        // whitespace is collapsed.
        val text = html?.let { Regex("(?is)<(script|style|title)[^>]*>.*?</\\1>|<[^>]+>").replace(it, " ") }?.replace(Regex("\\s+"), " ")?.trim()
        return (url ?: "HTML given to the view") + (title?.let { " \"$it\"" } ?: "") + (text?.takeIf { it.isNotEmpty() }?.let { ": " + it.take(200) } ?: "")
    }

    private fun collectAll(view: View, into: MutableList<View>) {
        // A hidden view hides its whole subtree, so its children are never collected.
        if (!view.isShown) return
        into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collectAll(view.getChildAt(i), into)
    }

    private fun describe(intent: Intent): String {
        val parts = ArrayList<String>()
        intent.action?.let { parts += "action=$it" }
        intent.component?.let { parts += "component=" + it.shortClassName }
        intent.data?.let { parts += "data=$it" }
        intent.type?.let { parts += "type=$it" }
        // Keys are sorted so output is stable between runs. A nested Intent is described
        // recursively in brackets, and newlines become spaces so each intent prints on one line.
        intent.extras?.let { extras ->
            for (key in extras.keySet().sorted()) {
                @Suppress("DEPRECATION")
                when (val value = extras.get(key)) {
                    is Intent -> parts += "$key=[" + describe(value) + "]"
                    is Array<*> -> parts += "$key=" + value.joinToString(",")
                    else -> parts += "$key=" + value.toString().replace("\n", " ")
                }
            }
        }
        return parts.joinToString(" ")
    }

    /** The shown windows, bottom first: the current activity's, then dialogs, sheets and popups. */
    private fun windows(): List<View> {
        val activity = current()
        // The decor views of activities other than the current one are excluded, so a stopped
        // activity below never counts as a shown window.
        val others = controllers.map { it.get().window.decorView }.filter { activity == null || it !== activity.window.decorView }
        return WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && others.none { o -> o === it } }
    }

    // ---- the steps ----

    private fun perform(step: String) {
        // The keywords are checked before the prefixes. Any other string is taken as text, so a
        // label that reads exactly "back" or "drawer" can only be reached by id:.
        when {
            step == "back" -> back()
            step == "offline" -> offline()
            step == "online" -> online()
            step == "drawer" -> drawer()
            step.startsWith("id:") -> idTap(step.removePrefix("id:"))
            step.startsWith("type:") -> type(step.removePrefix("type:"))
            step.startsWith("scroll:") -> scroll(step.removePrefix("scroll:"))
            step.startsWith("swipe:") -> swipe(step.removePrefix("swipe:"))
            else -> textTap(step)
        }
    }

    /**
     * Depth-first with a parent before its children; it returns the first match, and skips a
     * hidden view with all its children.
     */
    private fun find(root: View, match: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The first shown view that matches, searching the topmost window first. */
    private fun findShown(match: (View) -> Boolean): View? =
        windows().asReversed().firstNotNullOfOrNull { find(it, match) }

    private fun textTap(text: String) {
        // Both the text and the content description must match the step exactly, after trimming.
        val view = findShown { (it is TextView && it.text.toString().trim() == text) || it.contentDescription?.toString()?.trim() == text }
        if (view != null) return tap(view)
        // A link inside a text: its ClickableSpan.
        for (root in windows().asReversed()) {
            // Checked window by window from the top, like findShown, but a match is any TextView
            // holding a ClickableSpan with that text.
            val owner = find(root) { v -> v is TextView && spanFor(v, text) != null } as TextView?
            if (owner != null) {
                println("   tapped the link \"$text\"")
                return spanFor(owner, text)!!.onClick(owner)
            }
        }
        // The last fallback is toolbar menu items, matched by title.
        if (!menuTap { it.title?.toString() == text }) println("   nothing shown reads \"$text\"")
    }

    private fun spanFor(view: TextView, text: String): ClickableSpan? {
        val spanned = view.text as? Spanned ?: return null
        return spanned.getSpans(0, spanned.length, ClickableSpan::class.java).firstOrNull {
            // The span matches when the text it covers, trimmed, equals the step.
            spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString().trim() == text
        }
    }

    private fun idTap(name: String) {
        // getIdentifier gives 0 for a name that is not an id of the app's package.
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        if (id == 0) return println("   no id named $name")
        val view = findShown { it.id == id }
        if (view != null) return tap(view)
        if (!menuTap { it.itemId == id }) println("   nothing shown has the id $name")
    }

    /** A toolbar action or overflow item: the overflow is opened and its row tapped, as a user does. */
    private fun menuTap(match: (android.view.MenuItem) -> Boolean): Boolean {
        for (root in windows().asReversed()) {
            val toolbars = ArrayList<Toolbar>()
            collect(root, toolbars)
            for (toolbar in toolbars) {
                val menu = toolbar.menu
                // Only visible items count. A toolbar without a match moves the search on to the
                // next toolbar.
                val item = (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.isVisible && match(it) } ?: continue
                // The overflow is opened and the looper idled, so an item kept in the overflow
                // appears as a row that can be tapped like a user's.
                toolbar.showOverflowMenu()
                shadowOf(Looper.getMainLooper()).idle()
                val row = findShown { it is TextView && it.text.toString() == item.title.toString() }
                if (row != null) {
                    println("   from the overflow menu of the toolbar")
                    tap(row)
                } else {
                    println("   the toolbar's action \"${item.title}\"")
                    menu.performIdentifierAction(item.itemId, 0)
                }
                // Returns at the first toolbar holding a matching item, so the same title in a
                // lower window is never reached.
                return true
            }
        }
        return false
    }

    private fun collect(view: View, into: MutableList<Toolbar>) {
        if (!view.isShown) return
        if (view is Toolbar) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Taps the view's nearest clickable ancestor (itself first); a view that nothing clicks gets a touch. */
    private fun tap(view: View) {
        var target: View? = view
        // Climbs the parents until it finds a clickable view. The result stays null when nothing
        // up to the root is clickable.
        while (target != null && !target.isClickable) target = target.parent as? View
        val label = ((view as? TextView)?.text ?: view.contentDescription ?: name(view)).toString()
        // Rows of an AdapterView are handled through the list rather than by a click on the row.
        if (target is android.widget.AdapterView<*> && target !== view) {
            // A row of a list (an overflow menu's, a spinner's): the list's item click, as a touch on the row gives.
            val position = target.getPositionForView(view)
            println("   tapped row $position of " + name(target) + " (\"" + label.trim() + "\")")
            target.performItemClick(view, position, target.getItemIdAtPosition(position))
        } else if (target != null) {
            // A disabled target is reported and left unclicked, as a touch on it would do nothing.
            println("   tapped " + name(target) + " (\"" + label.trim() + "\")" + if (target.isEnabled) "" else ", which is disabled: nothing happens")
            if (target.isEnabled) target.performClick()
        } else {
            // A view with no clickable ancestor gets a DOWN and an UP event 60 ms apart at its
            // centre, for views that react to touches rather than clicks.
            println("   touched " + name(view) + " (\"" + label.trim() + "\")")
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        }
    }

    private fun name(view: View): String =
        view.javaClass.simpleName + if (view.id ushr 24 == 0x7f) runCatching { "#" + app.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""

    private fun type(words: String) {
        // The focused field in the topmost window comes first; otherwise the first EditText shown.
        val focused = windows().asReversed().firstNotNullOfOrNull { it.findFocus() as? EditText }
        val field = focused ?: findShown { it is EditText } as EditText? ?: return println("   no text field is shown")
        field.requestFocus()
        field.setText(words)
        // The cursor goes to the end of the text, where typing would leave it.
        field.setSelection(field.text.length)
        var action = field.imeOptions and EditorInfo.IME_MASK_ACTION
        // An unspecified or none action becomes DONE, so editor listeners waiting for DONE still
        // fire. actionSearch (3) is sent as 3.
        if (action == EditorInfo.IME_ACTION_UNSPECIFIED || action == EditorInfo.IME_ACTION_NONE) action = EditorInfo.IME_ACTION_DONE
        println("   typed into " + name(field) + " and sent its action ($action)")
        field.onEditorAction(action)
    }

    private fun scroll(name: String) {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        when (val view = if (id == 0) null else findShown { it.id == id }) {
            is RecyclerView -> {
                // An empty or missing adapter gives -1, and the list is left where it is.
                val last = (view.adapter?.itemCount ?: 0) - 1
                println("   scrolling $name to item $last")
                if (last >= 0) view.smoothScrollToPosition(last)
            }
            is NestedScrollView -> view.fullScroll(View.FOCUS_DOWN)
            is ScrollView -> view.fullScroll(View.FOCUS_DOWN)
            null -> println("   no list named $name is shown")
            else -> view.scrollBy(0, view.height)
        }
    }

    /** Drags the list's first item sideways with a finger's touch events, the way its swipe allows. */
    private fun swipe(name: String) {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val list = (if (id == 0) null else findShown { it.id == id }) as? RecyclerView
        // getChildAt(0) is the first child on screen, which after scrolling is not adapter
        // position 0.
        val item = list?.getChildAt(0) ?: return println("   no list named $name with items is shown")
        var right = true
        for (i in 0 until list.itemDecorationCount) {
            val helper = list.getItemDecorationAt(i) as? ItemTouchHelper ?: continue
            // The callback is a private field of ItemTouchHelper and is read by reflection. Only
            // the last helper on the list decides the direction.
            val field = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            val flags = (field.get(helper) as ItemTouchHelper.Callback).getMovementFlags(list, list.getChildViewHolder(item))
            // Swipe flags sit in bits 8 to 15 of the movement flags. Right is chosen when RIGHT or
            // END is allowed, and also when the list has no helper.
            right = (flags shr 8) and (ItemTouchHelper.RIGHT or ItemTouchHelper.END) != 0
        }
        println("   swiping the first item of $name to the " + if (right) "right" else "left")
        val y = item.top + item.height / 2f
        val from = list.width / 2f
        // The drag runs a full list width from the centre. With a width of 1080 it goes from 540
        // to 1620, or to -540.
        val to = if (right) from + list.width else from - list.width
        val start = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0))
        // Ten moves, each after 16 ms of looper time, so the helper sees a real drag with speed
        // rather than a jump.
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0))
    }

    /** The edge swipe that opens the side drawer, unless the app has locked it closed. */
    private fun drawer() {
        val layout = findShown { it is DrawerLayout } as DrawerLayout? ?: return println("   no drawer is shown")
        // A drawer in any lock mode other than unlocked is left closed, as the edge swipe would be
        // ignored.
        if (layout.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_UNLOCKED) return println("   the drawer is locked closed")
        layout.openDrawer(Gravity.START)
    }

    /** The system back: to the topmost dialog or sheet if one is open, else to the activity. */
    private fun back() {
        val top = windows().lastOrNull()
        val activity = current() ?: return
        // The dialog is matched by its window, and only when that window is the topmost one.
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView === top }
        when {
            dialog != null -> { println("   back to the dialog"); @Suppress("DEPRECATION") (dialog as Dialog).onBackPressed() }
            // A topmost window that is neither a dialog nor the activity, such as a popup menu,
            // gets a BACK key down and up.
            top != null && top !== activity.window.decorView -> {
                println("   back to the popup")
                top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
                top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
            }
            else -> { println("   back to " + activity.javaClass.simpleName); @Suppress("DEPRECATION") activity.onBackPressed() }
        }
    }

    /** No network: the stand-in stops (its port then refuses connections) and the device reports no network. */
    private fun offline() {
        // The server is stopped, so later requests to the port are refused instead of hanging.
        server?.stop()
        server = null
        shadowOf(connectivity).setActiveNetworkInfo(null)
        println("   the network is off")
    }

    private fun online() {
        // Starts a new server on the original port, so URLs already given to the app reach it
        // again.
        if (server == null) server = ContentServer(port)
        shadowOf(connectivity).setActiveNetworkInfo(network)
    }

    // ---- what the device shows ----

    private fun report(step: Int) {
        // Clearing data is carried out here. The data directory is emptied and Exit(0) ends the
        // run through start's catch, as the process ending would.
        if (shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).isApplicationUserDataCleared) {
            // As the system does: the app's files, preferences and databases go, and its process ends.
            app.dataDir.listFiles()?.forEach { it.deleteRecursively() }
            println("== the system cleared the app's data")
            throw Exit(0)
        }
        val activity = current()
        if (activity == null) {
            println("== the app's task has ended")
            return
        }
        // For MainActivity the navigation destination's resource entry name is printed; for other
        // activities, the class name.
        val where = (activity as? MainActivity)?.navController?.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }
        println("== destination: " + (where ?: activity.javaClass.simpleName))
        val all = windows()
        for (root in all) {
            val params = root.layoutParams as? WindowManager.LayoutParams
            println(
                when {
                    root === activity.window.decorView -> "== texts on screen:"
                    // Windows with a sub-window type are printed as popups; every other
                    // non-activity window as a dialog.
                    params != null && params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW -> "== popup:"
                    else -> "== dialog:"
                }
            )
            printTexts(root)
        }
        // Cleared after printing, so each snackbar text is printed in one report only.
        snackbars.forEach { println("== snackbar: $it") }
        snackbars.clear()
        // Only the latest toast's text is available. Several toasts within one step print as a
        // single line.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("== toast: " + ShadowToast.getTextOfLatestToast())
        }
        org.robolectric.shadows.ShadowLog.getLogsForTag("TAG_ADS").let { logs ->
            logs.drop(adLogs).forEach { println("== ads log: " + it.msg) }
            adLogs = logs.size
        }
        crashlog.CrashLog.entries().let { entries ->
            entries.drop(crashLogs).forEach { println("== crash log: $it") }
            crashLogs = entries.size
        }
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { tts: TextToSpeech ->
            val said = shadowOf(tts).spokenTextList
            // A shorter list than the count means a new TextToSpeech instance, so printing starts
            // again from its first text.
            if (said.size < spoken) spoken = 0
            said.drop(spoken).forEach { println("== spoken: " + it.replace("\n", " ")) }
            spoken = said.size
        }
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        posted.drop(notifications).forEach {
            println("== notification: " + it.extras.getCharSequence("android.title") + ": " + it.extras.getCharSequence("android.text"))
        }
        notifications = posted.size
        // Each report writes its numbered file and overwrites target/screen.png, so that file
        // always holds the latest screen.
        save(all, activity, File("target/screen-$step.png"))
        save(all, activity, File("target/screen.png"))
        println("== window saved to " + File("target/screen-$step.png").absolutePath)
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        // A suffix marks checked views and disabled ones, as in "Dark (checked)".
        val state = (if (view is Checkable && view.isChecked) " (checked)" else "") + if (view.isEnabled) "" else " (disabled)"
        if (view is WebView) println("  [web page: " + page(view) + "]")
        // A content description prints only for images or clickable views, and only when no
        // TextView inside shows the same words, so a label never prints twice.
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text.toString().trim().replace("\n", " ") + state)
        else if (!view.contentDescription.isNullOrBlank() && (view is ImageView || view.isClickable) &&
            find(view) { it is TextView && it.text.toString().trim() == view.contentDescription.toString().trim() } == null
        ) println("  [" + view.contentDescription + "]" + state)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun save(windows: List<View>, activity: Activity, png: File) {
        val root = activity.window.decorView
        // The canvas has the size of the activity's decor view, at least 1x1, and every window is
        // drawn onto it bottom first.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows) {
            val gravity = (window.layoutParams as? WindowManager.LayoutParams)?.gravity ?: 0
            // A window is placed by its gravity. A 900x600 window centred on a 1080x1920 screen
            // lands at (90, 660); one at the bottom with height 800 lands at y 1120.
            val x = if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL) (root.width - window.width) / 2f else 0f
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.CENTER_VERTICAL -> (root.height - window.height) / 2f
                Gravity.BOTTOM -> (root.height - window.height).toFloat()
                else -> 0f
            }
            canvas.save()
            canvas.translate(x, y)
            window.draw(canvas)
            canvas.restore()
        }
        // PNG is lossless, so the quality argument has no effect on the output.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
