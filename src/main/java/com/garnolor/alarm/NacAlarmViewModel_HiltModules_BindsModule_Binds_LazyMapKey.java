package com.garnolor.alarm;

/**
 * Holds the class name used as the lazy map key for NacAlarmViewModel.
 */
public final class NacAlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal NacAlarmViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "com.garnolor.alarm.NacAlarmViewModel";
}
