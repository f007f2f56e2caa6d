/*
 * Declares the one injection method for the ringtone picker, taking the fragment instance whose
 * fields get filled.
 */
package com.garnolor.alarm.options.mediapicker.ringtone;

public interface NacAlarmRingtonePickerFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacAlarmRingtonePickerFragment(NacAlarmRingtonePickerFragment nacAlarmRingtonePickerFragment);
}
