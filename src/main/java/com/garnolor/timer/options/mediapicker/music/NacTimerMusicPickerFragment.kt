package com.garnolor.timer.options.mediapicker.music

import androidx.fragment.app.Fragment

/**
 * The music picker of a timer, as the DI graph names it; nothing opens it yet.
 */
class NacTimerMusicPickerFragment : Fragment()
