/*
 * The timer service's repository field is filled through this interface's one method.
 */
package com.garnolor.timer.active;

public interface NacActiveTimerService_GeneratedInjector {
  /**
   * Called once, in the service's onCreate.
   */
  void injectNacActiveTimerService(NacActiveTimerService nacActiveTimerService);
}
