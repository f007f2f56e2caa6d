/*
 * Declares the hook through which Hilt injects NacMainActivity.
 */
package com.garnolor.main;

public interface NacMainActivity_GeneratedInjector {
  /**
   * Called once, when the activity's context becomes available.
   */
  void injectNacMainActivity(NacMainActivity nacMainActivity);
}
