/*
 * Opens the clock widget configuration activity with the configure action for widget id 9. Before
 * that, it checks that the manifest resolves this intent to the activity. The test then clicks the
 * date rows and checks that three things stay in step: each row's switch, the saved
 * NacSharedPreferences value and the visibility of the two date views in the preview. Reopening
 * the screen shows that the choices were saved and are read back during setup.
 */
package com.garnolor.widget

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.garnolor.R
import com.garnolor.shared.NacSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The clock widget's configuration screen, opened as a widget host opens it.
 */
@RunWith(RobolectricTestRunner::class)
class NacClockWidgetConfigureActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun open(): NacClockWidgetConfigureActivity {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setPackage(app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9)
        // resolveActivity matches the intent against the manifest's filters. The !! fails the test
        // if nothing matches.
        val resolved = app.packageManager.resolveActivity(intent, 0)!!
        assertEquals(NacClockWidgetConfigureActivity::class.java.name, resolved.activityInfo.name)
        // The activity is built with the same intent, so it receives the widget id extra.
        return Robolectric.buildActivity(NacClockWidgetConfigureActivity::class.java, intent).setup().get()
    }

    @Test
    fun dateRowsToggleSaveAndPreview() {
        val activity = open()
        // Setup alone sets an OK result carrying the widget id, before any row is clicked.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(9, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val binding = activity.binding
        // The defaults are date shown and not bold, so only the plain date view is visible.
        assertTrue(binding.dateLayoutShowSwitch.isChecked)
        assertEquals(View.VISIBLE, binding.previewWidget.widgetDate.visibility)
        assertEquals(View.GONE, binding.previewWidget.widgetDateBold.visibility)

        // Bold: the bold date shows instead
        activity.findViewById<View>(R.id.date_layout_bold).performClick()
        assertTrue(binding.dateLayoutBoldSwitch.isChecked)
        assertTrue(NacSharedPreferences(app).clockWidgetBoldDate)
        assertEquals(View.GONE, binding.previewWidget.widgetDate.visibility)
        assertEquals(View.VISIBLE, binding.previewWidget.widgetDateBold.visibility)

        // No date at all
        activity.findViewById<View>(R.id.date_layout_show).performClick()
        assertFalse(binding.dateLayoutShowSwitch.isChecked)
        // Turning the date off hides both date views, even though bold is still on.
        assertFalse(NacSharedPreferences(app).clockWidgetShowDate)
        assertEquals(View.GONE, binding.previewWidget.widgetDate.visibility)
        assertEquals(View.GONE, binding.previewWidget.widgetDateBold.visibility)

        // Reopened, the screen shows what was saved
        val again = open().binding
        assertFalse(again.dateLayoutShowSwitch.isChecked)
        assertTrue(again.dateLayoutBoldSwitch.isChecked)
        assertEquals(View.GONE, again.previewWidget.widgetDateBold.visibility)
    }
}
