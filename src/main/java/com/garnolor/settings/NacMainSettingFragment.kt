/*
 * Shows the top settings list and acts on taps by key. Two entries push a sub-screen into the
 * activity's container, and one asks the export manager's launcher to save an archive. The last
 * starts the support flow, which shows a thank-you toast when it reports back.
 */
package com.garnolor.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.garnolor.R
import com.garnolor.db.NacAlarmDatabase
import com.garnolor.settings.importexport.NacExportManager
import com.garnolor.settings.nfc.NacNfcTagSettingFragment
import com.garnolor.support.NacSupportSetting
import com.garnolor.view.quickToast

/**
 * The list of settings: general, NFC tags, export and support.
 */
class NacMainSettingFragment : PreferenceFragmentCompat() {

    /** Exports the settings and alarms; made now, since it registers for an activity result. */
    val exportManager = NacExportManager(this)

    /** The support flow, while it runs. */
    var supportSetting: NacSupportSetting? = null
        private set

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.main_preferences, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            getString(R.string.key_general_settings) -> open(NacGeneralSettingFragment())
            getString(R.string.key_nfc_tags) -> open(NacNfcTagSettingFragment())
            getString(R.string.key_export) ->
                exportManager.exportContent.launch(NacAlarmDatabase.DATABASE_NAME.replace(".db", ".zip"))
            // Kept in a field so the flow outlives this call; each tap makes a new one in place of
            // the last.
            getString(R.string.key_support) -> supportSetting = NacSupportSetting(requireActivity()).apply {
                onSupportEventListener = { quickToast(requireContext(), R.string.message_support_thanks) }
            }
            else -> return super.onPreferenceTreeClick(preference)
        }
        // Only handled keys reach here; true tells the library the tap is consumed.
        return true
    }

    /** Shows [fragment] in place of this list, which comes back with the back button. */
    private fun open(fragment: Fragment) {
        // This is the activity's manager, which owns the container this list sits in.
        parentFragmentManager.beginTransaction()
            .replace(R.id.settings_container, fragment)
            .addToBackStack(null)
            .commit()
    }
}
