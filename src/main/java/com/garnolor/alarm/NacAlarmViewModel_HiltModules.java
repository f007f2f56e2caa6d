/*
 * Nested holder classes; the one method of KeyModule supplies a constant flag for the Hilt key of
 * NacAlarmViewModel.
 */
package com.garnolor.alarm;

public final class NacAlarmViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * Always returns true; the constant value carries no per-call information.
     */
    public static boolean provide() {
      return true;
    }
  }
}
