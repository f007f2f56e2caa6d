/*
 * Hilt fills the statistics fragment's members through this interface's one method.
 */
package com.garnolor.statistics;

public interface NacStatisticsSettingFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacStatisticsSettingFragment(NacStatisticsSettingFragment nacStatisticsSettingFragment);
}
