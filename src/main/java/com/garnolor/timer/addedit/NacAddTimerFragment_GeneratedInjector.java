/*
 * Hilt fills the add timer fragment's members through this interface's one method.
 */
package com.garnolor.timer.addedit;

public interface NacAddTimerFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacAddTimerFragment(NacAddTimerFragment nacAddTimerFragment);
}
