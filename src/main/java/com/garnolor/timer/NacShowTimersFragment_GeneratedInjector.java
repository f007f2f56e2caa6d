/*
 * Hilt fills the timer list fragment's members through this interface's one method.
 */
package com.garnolor.timer;

public interface NacShowTimersFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacShowTimersFragment(NacShowTimersFragment nacShowTimersFragment);
}
