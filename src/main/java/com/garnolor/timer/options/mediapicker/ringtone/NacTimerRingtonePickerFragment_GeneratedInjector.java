/*
 * Hilt fills the timer's ringtone picker fragment's members through this interface's one method.
 */
package com.garnolor.timer.options.mediapicker.ringtone;

public interface NacTimerRingtonePickerFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacTimerRingtonePickerFragment(NacTimerRingtonePickerFragment nacTimerRingtonePickerFragment);
}
