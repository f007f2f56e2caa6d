package com.garnolor.timer

import androidx.fragment.app.Fragment

/**
 * The timer list, as the DI graph names it; nothing opens it yet.
 */
class NacShowTimersFragment : Fragment()
