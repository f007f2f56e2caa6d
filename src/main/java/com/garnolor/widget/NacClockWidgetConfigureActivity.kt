/*
 * Sets up the clock widget's settings screen. It reads the stored date options into two switches
 * and a preview, and answers the widget host with the id of the widget it was opened for. The
 * rows' click listeners get this activity.
 */
package com.garnolor.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garnolor.R
import com.garnolor.card.NacFlashlightOrEasySnoozeOrBoldDateClickListener
import com.garnolor.card.NacSnoozeOptionsOrShowDateClickListener
import com.garnolor.databinding.ActClockWidgetConfigureBinding
import com.garnolor.shared.NacSharedPreferences

/**
 * Configures the clock widget: whether it shows the date, and in bold, with a preview.
 */
class NacClockWidgetConfigureActivity : AppCompatActivity() {

    /** The views. */
    lateinit var binding: ActClockWidgetConfigureBinding

    /** The settings, which hold the widget's. */
    lateinit var sharedPreferences: NacSharedPreferences

    /** What the widget shows. */
    lateinit var helper: NacClockWidgetDataHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_clock_widget_configure)
        binding = ActClockWidgetConfigureBinding(this)
        sharedPreferences = NacSharedPreferences(this)
        // The helper reads the same settings object, so the preview follows whatever is stored.
        helper = NacClockWidgetDataHelper(sharedPreferences)

        // Each change is saved at once, so the widget is kept however the screen is left
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID)
        // When the id extra is missing, INVALID_APPWIDGET_ID is what gets echoed back.
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))

        binding.dateLayoutShowSwitch.isChecked = sharedPreferences.clockWidgetShowDate
        binding.dateLayoutBoldSwitch.isChecked = sharedPreferences.clockWidgetBoldDate
        // When the date is on, exactly one date view shows. Show on with bold off makes widgetDate
        // visible and widgetDateBold gone; show off hides both.
        binding.previewWidget.widgetDate.visibility = helper.dateVis
        binding.previewWidget.widgetDateBold.visibility = helper.dateBoldVis
        binding.dateLayoutShow.setOnClickListener(NacSnoozeOptionsOrShowDateClickListener(1, this))
        binding.dateLayoutBold.setOnClickListener(NacFlashlightOrEasySnoozeOrBoldDateClickListener(2, this))
    }
}
