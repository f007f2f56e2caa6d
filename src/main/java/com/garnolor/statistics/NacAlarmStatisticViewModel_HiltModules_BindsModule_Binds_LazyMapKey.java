/*
 * Holds the fully qualified class name of NacAlarmStatisticViewModel as a string key.
 */
package com.garnolor.statistics;

public final class NacAlarmStatisticViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garnolor.statistics.NacAlarmStatisticViewModel";
}
