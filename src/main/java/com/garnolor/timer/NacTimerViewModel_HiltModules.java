/*
 * Groups the timer view model's Hilt modules; only a constant key provider.
 */
package com.garnolor.timer;

public final class NacTimerViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * Always returns true; there is no input and no other outcome.
     */
    public static boolean provide() {
      return true;
    }
  }
}
