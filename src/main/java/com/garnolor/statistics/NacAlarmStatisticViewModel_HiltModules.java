/*
 * Groups the statistics view model's Hilt modules; here only a key module with a constant
 * provider.
 */
package com.garnolor.statistics;

public final class NacAlarmStatisticViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * Always returns true; the constant value carries no per-call information.
     */
    public static boolean provide() {
      return true;
    }
  }
}
