/*
 * Hilt fills the edit timer fragment's members through this interface's one method.
 */
package com.garnolor.timer.addedit;

public interface NacEditTimerFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacEditTimerFragment(NacEditTimerFragment nacEditTimerFragment);
}
