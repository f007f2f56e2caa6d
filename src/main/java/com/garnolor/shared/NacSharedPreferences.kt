/*
 * Wraps the default preference file of device-protected storage, the same file the general
 * settings screen writes after its storage switch. Each key is looked up from string resources on
 * every access. While a key was never saved, its getter returns a fixed default: false for easy
 * snooze and bold date, true for show date. The ignore list is built fresh on each read and names
 * the two clock widget keys.
 */
package com.garnolor.shared

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.preference.PreferenceManager
import com.garnolor.R
import com.garnolor.system.getDeviceProtectedStorageContext

/**
 * The app's settings, kept in device-protected storage so that a ringing alarm can read them
 * before the phone is unlocked.
 */
class NacSharedPreferences(context: Context) {

    /** The context the settings are stored under. */
    private val storageContext = context.getDeviceProtectedStorageContext()

    /** The app's resources, which hold the settings' keys. */
    val resources: Resources = context.resources

    /** The stored settings. */
    val instance: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(storageContext)

    /**
     * The keys that an export leaves out: the clock widget's settings belong to the widgets on
     * this phone, not to the user's alarms.
     */
    val csvKeysToIgnore: List<String>
        get() = listOf(
            resources.getString(R.string.key_clock_widget_show_date),
            resources.getString(R.string.key_clock_widget_bold_date))

    /** Saves [value] under the key that the string resource [keyId] names. */
    fun saveBoolean(keyId: Int, value: Boolean) {
        // apply updates memory at once and the disk in the background; keyId must name a string
        // resource or getString throws.
        instance.edit().putBoolean(resources.getString(keyId), value).apply()
    }

    /** Whether a tap anywhere on a ringing alarm's screen snoozes it. */
    val shouldEasySnooze: Boolean
        get() = instance.getBoolean(resources.getString(R.string.key_easy_snooze), false)

    /** Whether the clock widget shows the date. */
    val clockWidgetShowDate: Boolean
        get() = instance.getBoolean(resources.getString(R.string.key_clock_widget_show_date), true)

    /** Whether the clock widget shows the date in bold. */
    val clockWidgetBoldDate: Boolean
        get() = instance.getBoolean(resources.getString(R.string.key_clock_widget_bold_date), false)
}
