/*
 * Hilt fills the shared add and edit timer base through this one method.
 */
package com.garnolor.timer.addedit;

public interface NacBaseAddEditTimer_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacBaseAddEditTimer(NacBaseAddEditTimer nacBaseAddEditTimer);
}
