/*
 * Exposes the timer view model's qualified class name as a static, reassignable string.
 */
package com.garnolor.timer;

public final class NacTimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garnolor.timer.NacTimerViewModel";
}
