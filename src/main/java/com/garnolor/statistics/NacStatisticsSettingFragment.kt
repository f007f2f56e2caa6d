package com.garnolor.statistics

import androidx.fragment.app.Fragment

/**
 * The statistics screen, as the DI graph names it; nothing opens it yet.
 */
class NacStatisticsSettingFragment : Fragment()
