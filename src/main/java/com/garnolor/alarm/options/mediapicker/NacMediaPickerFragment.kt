package com.garnolor.alarm.options.mediapicker

/**
 * The base of the screens that choose an alarm's media.
 */
abstract class NacMediaPickerFragment : Hilt_NacMediaPickerFragment()
