package com.garnolor.statistics;

/**
 * Holds the class name used as the lazy map key for NacAlarmStatisticViewModel.
 */
public final class NacAlarmStatisticViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the BindsModule key holder; a rename of the view model class must update both.
   */
  public static String lazyClassKeyName = "com.garnolor.statistics.NacAlarmStatisticViewModel";
}
