/*
 * Tests the ThreadUtil helpers under Robolectric: colour lightness, blending one colour over
 * another, reading a colour from a theme attribute, and the main-thread checks. The themed context
 * gives the attribute lookups the app's theme to resolve against.
 */
package dagger.hilt.android.internal

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.garnolor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The colour helpers, and the main-thread checks that Hilt calls.
 */
@RunWith(RobolectricTestRunner::class)
class ThreadUtilTest {

    /**
     * Wrapping the application context in AppTheme lets obtainStyledAttributes resolve
     * colorPrimary.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun lightAndDarkColors() {
        assertTrue(ThreadUtil.isColorLight(Color.WHITE))
        assertTrue(ThreadUtil.isColorLight(Color.YELLOW))
        assertFalse(ThreadUtil.isColorLight(Color.BLACK))
        assertFalse(ThreadUtil.isColorLight(Color.BLUE))
        // Fully transparent is not light
        assertFalse(ThreadUtil.isColorLight(0))
    }

    @Test
    fun layeringScalesTheOverlaysAlpha() {
        // A weight of 1 gives the overlay and a weight of 0 gives the base. A weight of 0.5 puts
        // about half of each channel in the result, rounding to 128 red and 127 blue.
        assertEquals(Color.RED, ThreadUtil.layer(1f, Color.BLUE, Color.RED))
        assertEquals(Color.BLUE, ThreadUtil.layer(0f, Color.BLUE, Color.RED))
        assertEquals(Color.rgb(128, 0, 127), ThreadUtil.layer(0.5f, Color.BLUE, Color.RED))
    }

    @Test
    fun colorOfAThemeAttribute() {
        // Reads the expected colour straight from the theme, then recycles the typed array.
        val primary = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
            .run { getColor(0, 0).also { recycle() } }
        assertEquals(primary, ThreadUtil.getColor(context, androidx.appcompat.R.attr.colorPrimary, Color.RED))
        assertEquals(primary, ThreadUtil.getColor(View(context), androidx.appcompat.R.attr.colorPrimary))

        // An attribute the theme lacks gives the default, or throws for a view
        val missing = androidx.preference.R.attr.preferenceTheme
        // The context overload takes the default as its third argument. The view overload has no
        // default, so it throws instead.
        assertEquals(Color.RED, ThreadUtil.getColor(context, missing, Color.RED))
        assertThrows(IllegalArgumentException::class.java) { ThreadUtil.getColor(View(context), missing) }
    }

    @Test
    fun mainThreadCheck() {
        // Robolectric runs test methods on its main thread, so this check passes here.
        assertTrue(ThreadUtil.isMainThread())
        ThreadUtil.ensureMainThread()
        var error: Throwable? = null
        // On a new thread, ensureMainThread must throw. The error is captured, and join waits for
        // the thread to finish so the error can be checked afterwards.
        Thread { error = runCatching { ThreadUtil.ensureMainThread() }.exceptionOrNull() }
            .apply { start(); join() }
        assertTrue(error is IllegalStateException)
    }
}
