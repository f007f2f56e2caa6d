/*
 * Builds the general settings screen from XML over device-protected storage.
 */
package com.garnolor.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.garnolor.R

/**
 * The general settings, among them easy snooze.
 */
class NacGeneralSettingFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Where NacSharedPreferences reads them
        preferenceManager.setStorageDeviceProtected()
        // Must follow the storage switch, as inflating binds each preference to the current store.
        setPreferencesFromResource(R.xml.general_preferences, rootKey)
    }
}
