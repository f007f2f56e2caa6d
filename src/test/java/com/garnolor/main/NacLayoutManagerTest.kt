/*
 * Checks NacLayoutManager's smooth scrolling: the call starts a scroll toward the given position,
 * and PositionSmoothScroller sets the milliseconds per pixel from the screen density.
 */
package com.garnolor.main

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The alarm list's layout manager scrolls smoothly to a position, an inch every 250 ms.
 */
@RunWith(RobolectricTestRunner::class)
class NacLayoutManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun smoothScrollTargetsThePosition() {
        val manager = NacLayoutManager(context)
        val list = RecyclerView(context).apply { layoutManager = manager }
        // A bare RecyclerView.State is enough here, because the scroll is expected to start at
        // once, before any layout.
        manager.smoothScrollToPosition(list, RecyclerView.State(), 4)
        assertTrue(manager.isSmoothScrolling)
    }

    @Test
    fun speedFollowsDensity() {
        // The anonymous subclass exposes calculateSpeedPerPixel, which LinearSmoothScroller
        // declares protected.
        val scroller = object : NacLayoutManager.PositionSmoothScroller(context, 4) {
            fun speed(dpi: Int) = calculateSpeedPerPixel(DisplayMetrics().apply { densityDpi = dpi })
        }
        assertEquals(4, scroller.targetPosition)
        // At 480 pixels per inch, 250 ms divides to about 0.52 ms per pixel; at 160 dpi it is
        // 1.5625.
        assertEquals(250f / 480, scroller.speed(480), 1e-6f)
        assertEquals(250f / 160, scroller.speed(160), 1e-6f)
    }
}
