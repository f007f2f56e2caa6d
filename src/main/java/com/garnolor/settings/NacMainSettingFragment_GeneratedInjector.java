/*
 * Hilt fills the main settings fragment's members through this interface's one method.
 */
package com.garnolor.settings;

public interface NacMainSettingFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacMainSettingFragment(NacMainSettingFragment nacMainSettingFragment);
}
