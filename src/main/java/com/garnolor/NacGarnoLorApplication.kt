package com.garnolor

import dagger.hilt.android.HiltAndroidApp

/**
 * The app; its Hilt base builds the DI graph.
 */
@HiltAndroidApp
class NacGarnoLorApplication : Hilt_NacGarnoLorApplication()
