/*
 * Turns the two stored date settings into visibilities for the widget's normal and bold date
 * views.
 */
package com.garnolor.widget

import android.view.View
import com.garnolor.shared.NacSharedPreferences

/**
 * What the clock widget shows, from its settings.
 */
class NacClockWidgetDataHelper(private val sharedPreferences: NacSharedPreferences) {

    /** The date in normal weight shows when the date shows and is not bold. */
    val dateVis: Int
        get() = if (sharedPreferences.clockWidgetShowDate && !sharedPreferences.clockWidgetBoldDate)
            /**
             * Each read asks the settings anew, so the value never goes stale. Of the two views,
             * at most one is ever VISIBLE.
             */
            View.VISIBLE else View.GONE

    /** The bold date shows when the date shows and is bold. */
    val dateBoldVis: Int
        get() = if (sharedPreferences.clockWidgetShowDate && sharedPreferences.clockWidgetBoldDate)
            View.VISIBLE else View.GONE
}
