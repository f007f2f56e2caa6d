/*
 * Shows the settings container and puts the main settings list in it on a first start only.
 */
package com.garnolor.settings

import android.os.Bundle
import com.garnolor.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The settings screens' host; it opens on the list of settings.
 */
@AndroidEntryPoint
class NacMainSettingActivity : Hilt_NacMainSettingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_settings)
        // After recreation the fragment manager restores the shown screens itself, so adding again
        // would cover them.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_container, NacMainSettingFragment())
                .commit()
        }
    }
}
