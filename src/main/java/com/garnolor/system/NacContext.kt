package com.garnolor.system

import android.content.Context

/**
 * The context whose files, preferences and databases stay readable before the user unlocks the
 * phone after a restart, when alarms must already work.
 */
fun Context.getDeviceProtectedStorageContext(): Context =
    if (isDeviceProtectedStorage) this else createDeviceProtectedStorageContext()
