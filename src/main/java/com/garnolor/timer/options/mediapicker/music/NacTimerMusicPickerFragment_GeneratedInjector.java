/*
 * Hilt fills the timer's music picker fragment's members through this interface's one method.
 */
package com.garnolor.timer.options.mediapicker.music;

public interface NacTimerMusicPickerFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacTimerMusicPickerFragment(NacTimerMusicPickerFragment nacTimerMusicPickerFragment);
}
