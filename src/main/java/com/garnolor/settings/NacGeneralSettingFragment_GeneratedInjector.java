/*
 * A Hilt entry interface whose one method takes the general settings fragment.
 */
package com.garnolor.settings;

public interface NacGeneralSettingFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacGeneralSettingFragment(NacGeneralSettingFragment nacGeneralSettingFragment);
}
