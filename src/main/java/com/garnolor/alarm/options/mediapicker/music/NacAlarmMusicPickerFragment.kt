package com.garnolor.alarm.options.mediapicker.music

import com.garnolor.alarm.options.mediapicker.NacMediaPickerFragment

/**
 * The music picker of an alarm, as the DI graph names it; nothing opens it yet.
 */
class NacAlarmMusicPickerFragment : NacMediaPickerFragment()
