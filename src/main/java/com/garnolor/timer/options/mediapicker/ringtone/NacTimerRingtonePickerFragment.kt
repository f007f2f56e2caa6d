package com.garnolor.timer.options.mediapicker.ringtone

import androidx.fragment.app.Fragment

/**
 * The ringtone picker of a timer, as the DI graph names it; nothing opens it yet.
 */
class NacTimerRingtonePickerFragment : Fragment()
