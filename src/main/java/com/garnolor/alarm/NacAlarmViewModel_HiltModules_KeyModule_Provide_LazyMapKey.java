package com.garnolor.alarm;

/**
 * This class declares only a static int that is always zero.
 */
public final class NacAlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int $r8$clinit = 0;
}
