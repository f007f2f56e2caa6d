/*
 * Holds the timer view model's fully qualified class name as a string key.
 */
package com.garnolor.timer;

public final class NacTimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garnolor.timer.NacTimerViewModel";
}
