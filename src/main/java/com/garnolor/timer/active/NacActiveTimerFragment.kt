package com.garnolor.timer.active

import androidx.fragment.app.Fragment

/**
 * The running timer's screen, as the DI graph names it; nothing opens it yet.
 */
class NacActiveTimerFragment : Fragment()
