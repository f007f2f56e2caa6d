package com.garnolor.system

import androidx.lifecycle.LifecycleService

/**
 * The base of the app's services: a service with a lifecycle, so their coroutines end when they
 * stop.
 */
abstract class NacLifecycleService : LifecycleService()
