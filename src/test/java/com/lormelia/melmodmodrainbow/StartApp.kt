/*
 * Starts the content server, looks up the launcher activity in the package manager and builds it
 * with Robolectric's setup. It then runs the main looper until some list shows more than one row.
 * Afterwards it prints the toolbar title, the tab labels and the texts of up to four rows of the
 * first visible list, and draws the decor view into a PNG. The class does not extend AppTestBase,
 * so no activity teardown or Koin reset follows.
 */
package com.lormelia.melmodmodrainbow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the content server stand-in, then the app in its host (Robolectric) as Android starts it
 * (the manifest's Application, then the launcher activity). Prints the main screen and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {
    @Test
    fun start() {
        ContentServer.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if no activity answers the launcher intent, and only the first match is
        // used.
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        // setClassName makes the intent explicit for the activity that Robolectric builds.
        val activity = Robolectric.buildActivity(type, launch.setClassName(app, info.name)).setup().get()
        val root = activity.window.decorView
        var shown = 0
        // Runs at most 100 rounds, each an idle and a 100 ms sleep, so about 10 s in all. If no
        // list ever gets two children, the test goes on and prints whatever is there.
        while (shown++ < 100 && find<RecyclerView>(root).none { it.childCount > 1 }) idle()
        repeat(20) { idle() } // lets Glide put the server's images in

        println("Title: " + activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.main_tb).title)
        val tabs = find<TabLayout>(root).first()
        println("Tabs: " + (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // isShown requires the view and all its ancestors to be visible, so only the current tab's
        // list is printed.
        find<RecyclerView>(root).filter { it.isShown }.take(1).forEach { list ->
            (0 until minOf(4, list.childCount)).forEach { println("Row: " + find<TextView>(list.getChildAt(it)).map { t -> t.text }) }
        }
        // The bitmap takes the decor view's laid-out size, which the w360dp-h720dp qualifier sets.
        // NATIVE graphics mode is what makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs creates target when it is
        // missing.
        val png = File("target/main-screen.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: $png")
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives work off the main thread, such as server, database and image loads, time
        // to post results before the next idle.
        Thread.sleep(100)
    }

    private inline fun <reified T : View> find(view: View): List<T> = all(view).filterIsInstance<T>()

    /**
     * Walks depth-first with each parent before its children, and the root itself is included.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf()
}
