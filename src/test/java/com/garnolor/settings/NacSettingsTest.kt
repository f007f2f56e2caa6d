/*
 * Drives the settings screens the way a user reaches them: it builds NacMainActivity, selects the
 * settings menu item, then starts NacMainSettingActivity with the intent that was launched.
 * openSettings stores that activity in a field, which click and the tests use to find the current
 * fragment in settings_container. Work posted to the main looper is drained with idle, and
 * background work started by the screens is awaited with waitFor. The export tests answer the
 * document request themselves, pointing either at a file in the cache or at a provider whose
 * documents can't be opened.
 */
package com.garnolor.settings

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.db.NacAlarmDatabase
import com.garnolor.execute
import com.garnolor.main.NacMainActivity
import com.garnolor.resetDatabase
import com.garnolor.settings.nfc.NacNfcTagSettingFragment
import com.garnolor.shared.NacSharedPreferences
import com.garnolor.waitFor
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

/**
 * The settings, opened from the main screen's menu: general, NFC tags and export.
 */
@RunWith(RobolectricTestRunner::class)
class NacSettingsTest {

    /** A document provider whose documents can't be opened. */
    class UnopenableProvider : ContentProvider() {
        /**
         * Every method except openFile is a stub that the abstract ContentProvider requires, and
         * onCreate reports success.
         */
        override fun onCreate() = true
        /**
         * Every URI gets null instead of a descriptor, and the export is expected to answer this
         * with its unable-to-open message.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = null
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The database is obtained when the test object is built, so rows inserted before openSettings
     * are there when the screens read them.
     */
    private val db = NacAlarmDatabase.getInstance(app)

    /**
     * This is set only by openSettings, so click and the fragment lookups must come after it.
     */
    private lateinit var activity: NacMainSettingActivity

    @After
    fun tearDown() = resetDatabase()

    /** Opens the settings from the main screen's menu, as a user does. */
    private fun openSettings(): NacMainSettingFragment {
        // setup takes the activity through create, start and resume, so its options menu can
        // handle the item.
        val main = Robolectric.buildActivity(NacMainActivity::class.java).setup().get()
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_settings))
        val intent = shadowOf(main).nextStartedActivity
        // The intent the menu launched starts the settings activity, so any extras it carries
        // reach that activity.
        activity = Robolectric.buildActivity(NacMainSettingActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.settings_container) as NacMainSettingFragment
    }

    private fun NacMainSettingFragment.click(keyId: Int) {
        findPreference<Preference>(getString(keyId))!!.performClick()
        // idle runs what the click posted, such as a fragment change, so findFragmentById then
        // sees the new screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun generalHoldsEasySnooze() {
        openSettings().click(R.string.key_general_settings)
        val general = activity.supportFragmentManager.findFragmentById(R.id.settings_container) as NacGeneralSettingFragment
        // Easy snooze starts off, and one click on the switch is expected to store true.
        assertFalse(NacSharedPreferences(app).shouldEasySnooze)
        general.findPreference<SwitchPreferenceCompat>(app.getString(R.string.key_easy_snooze))!!.performClick()
        assertTrue(NacSharedPreferences(app).shouldEasySnooze)
    }

    @Test
    fun deletingAnNfcTagClearsItFromItsAlarms() {
        // There are two tags and two alarms, each alarm using one tag; the first alarm is enabled,
        // and an alarm is expected to be scheduled at the end.
        val (used, other) = runBlocking {
            db.execute("INSERT INTO nfc_tag (name, nfc_id) VALUES (?, ?), (?, ?)", "Door", "04:A2", "Desk", "04:B7")
            listOf(NacAlarm().apply { hour = 6; isEnabled = true; nfcTagId = "04:A2" },
                NacAlarm().apply { hour = 7; nfcTagId = "04:B7" })
                .onEach { it.id = db.alarmDao().insert(it) }
        }
        openSettings().click(R.string.key_nfc_tags)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings_container) as NacNfcTagSettingFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.nfc_tag_list_view)
        // The tags load in the background, so the list is measured and laid out in a 1080 by 1920
        // box until it shows both rows.
        waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.childCount == 2
        }
        // Index 1 holds Door, so Desk is listed before it.
        val door = list.getChildAt(1)
        assertEquals("Door", door.findViewById<TextView>(R.id.nfc_tag_name).text)
        assertEquals("04:A2", door.findViewById<TextView>(R.id.nfc_tag_id).text)

        door.findViewById<View>(R.id.nfc_tag_delete).performClick()
        // Deleting the tag is expected to remove its row and to clear nfcTagId on the alarm that
        // used it.
        waitFor { runBlocking { db.nfcTagDao().allNfcTags().first().size == 1 && db.alarmDao().findAlarm(used.id)!!.nfcTagId.isEmpty() } }
        // The alarm that uses the other tag keeps it.
        assertEquals("04:B7", runBlocking { db.alarmDao().findAlarm(other.id)!!.nfcTagId })
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm != null)
    }

    @Test
    fun exportWritesTheZip() {
        runBlocking { db.alarmDao().insert(NacAlarm().apply { name = "Work" }) }
        val prefs = NacSharedPreferences(app)
        // The preferences cover every type, including a string set; commit writes them at once,
        // before the export reads them.
        prefs.instance.edit()
            .putBoolean(app.getString(R.string.key_easy_snooze), true)
            .putInt("volume", 5).putLong("since", 7L).putFloat("rate", 0.5f)
            .putString("title", "two\nlines").putStringSet("set", setOf("a"))
            .putBoolean(app.getString(R.string.key_clock_widget_show_date), false)
            .commit()
        val settings = openSettings()

        settings.click(R.string.key_export)
        // The export preference is expected to ask for a new document with ACTION_CREATE_DOCUMENT
        // and wait for the result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val zip = File(app.cacheDir, "export.zip")
        // The reply points at a file in the cache directory, so the zip is written there.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        // The export runs in the background, and its completion toast marks when the zip is ready.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.message_export_completed) }

        ZipFile(zip).use { file ->
            val names = file.entries().toList().map { it.name }
            // containsAll lets the zip hold further entries besides these two.
            assertTrue(names.containsAll(listOf("shared_preferences.csv", NacAlarmDatabase.DATABASE_NAME)))
            val csv = file.getInputStream(file.getEntry("shared_preferences.csv")).reader().readLines().toSet()
            // Each line is name,type,value; the newline in title becomes a space, while the string
            // set and the clock widget show-date key are absent.
            assertEquals(setOf("easy_snooze,Boolean,true", "volume,Int,5", "since,Long,7", "rate,Float,0.5",
                "title,String,two lines"), csv)
        }
    }

    @Test
    fun exportCancelledOrUnopenable() {
        val settings = openSettings()
        settings.click(R.string.key_export)
        val request = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result with no data is expected to show no toast and leave no CSV behind in
        // filesDir.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getLatestToast())
        assertFalse(File(app.filesDir, "shared_preferences.csv").exists())

        // The provider is registered under the authority that the reply's content URI names.
        Robolectric.setupContentProvider(UnopenableProvider::class.java, "com.garnolor.documents")
        settings.click(R.string.key_export)
        val again = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.garnolor.documents/export.zip")))
        shadowOf(Looper.getMainLooper()).idle()
        // Failing to open the chosen document is expected to show this error toast.
        assertEquals(app.getString(R.string.error_message_unable_to_open_import_export_stream),
            ShadowToast.getTextOfLatestToast())
    }
}
