/*
 * Declares the one injection method for the music picker, taking the fragment instance whose
 * fields are filled.
 */
package com.garnolor.alarm.options.mediapicker.music;

public interface NacAlarmMusicPickerFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacAlarmMusicPickerFragment(NacAlarmMusicPickerFragment nacAlarmMusicPickerFragment);
}
