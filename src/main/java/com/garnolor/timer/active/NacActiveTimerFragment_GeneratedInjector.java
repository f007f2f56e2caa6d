/*
 * Hilt fills the running timer fragment's members through this interface's one method.
 */
package com.garnolor.timer.active;

public interface NacActiveTimerFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacActiveTimerFragment(NacActiveTimerFragment nacActiveTimerFragment);
}
