/*
 * Holds the widget configuration screen's rows, switches and preview date views, found by id once,
 * when the object is built. It must therefore be built after the activity's content view is set,
 * because each non-null property throws if its view is missing. The click listeners flip the
 * switches and set the preview's visibility through it.
 */
package com.garnolor.databinding

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import com.garnolor.R

/**
 * The views of the clock widget's configuration screen, looked up once, as view binding would.
 */
class ActClockWidgetConfigureBinding(activity: Activity) {

    /** The widget's preview. */
    class PreviewWidget(root: View) {

        /** The date in normal weight. */
        val widgetDate: View = root.findViewById(R.id.widget_date)

        /** The date in bold. */
        val widgetDateBold: View = root.findViewById(R.id.widget_date_bold)
    }

    /** The show date row and its switch. */
    val dateLayoutShow: View = activity.findViewById(R.id.date_layout_show)
    /**
     * Typed as CompoundButton, so toggle and isChecked work whatever kind of switch the layout
     * uses.
     */
    val dateLayoutShowSwitch: CompoundButton = activity.findViewById(R.id.date_layout_show_switch)

    /** The bold date row and its switch. */
    val dateLayoutBold: View = activity.findViewById(R.id.date_layout_bold)
    val dateLayoutBoldSwitch: CompoundButton = activity.findViewById(R.id.date_layout_bold_switch)

    /** The preview. */
    val previewWidget = PreviewWidget(activity.findViewById(R.id.preview_widget))
}
