/*
 * Resolves the package's launch intent, builds NacMainActivity with it, and asserts the activity
 * reached RESUMED. The decor view is then measured and laid out at 1080 by 1920 by hand, its
 * TextViews are gathered depth-first, and it is drawn into a bitmap.
 */
package com.garnolor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.garnolor.main.NacMainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app starts as the launcher starts it: the application builds the graph, and the launcher
 * activity opens. Prints what the screen shows and saves a picture of it in target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NacStartTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun launcherOpensTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<NacGarnoLorApplication>()
        assertTrue(app.generatedComponent() is NacGarnoLorApplication_HiltComponents.SingletonC)

        // The launch intent comes from the manifest's launcher activity, and the !! fails the test
        // if there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(NacMainActivity::class.java.name, launch.component!!.className)
        val controller = Robolectric.buildActivity(NacMainActivity::class.java, launch).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)

        val root = activity.window.decorView
        // The window is measured and laid out by hand at exact sizes that match the bitmap below,
        // so drawing has fixed bounds to fill.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("Screen texts: " + texts(root))
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        // Real pixels come only from the NATIVE graphics mode set on the class.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream does not create the
        // target folder, so that folder must already exist.
        File("target/main-screen.png").outputStream().use {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** The texts shown in [view] and below it. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.ifEmpty { null })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
