package com.garnolor.timer.addedit

import androidx.fragment.app.Fragment

/**
 * The base of the screens that add and edit a timer, as the DI graph names it.
 */
open class NacBaseAddEditTimer : Fragment()

/**
 * The screen that adds a timer, as the DI graph names it; nothing opens it yet.
 */
class NacAddTimerFragment : NacBaseAddEditTimer()

/**
 * The screen that edits a timer, as the DI graph names it; nothing opens it yet.
 */
class NacEditTimerFragment : NacBaseAddEditTimer()
