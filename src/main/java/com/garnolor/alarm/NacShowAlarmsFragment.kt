package com.garnolor.alarm

import androidx.fragment.app.Fragment

/**
 * The alarm list as a fragment, as the DI graph names it; the list lives in the main activity.
 */
class NacShowAlarmsFragment : Fragment()
