/*
 * Static setters that place a NacAlarmRepository and a NacAlarmStatisticRepository into a
 * NacActiveAlarmService. Each setter writes one field directly, so those fields must be reachable
 * from this package.
 */
package com.garnolor.alarm.activealarm;

import com.garnolor.alarm.NacAlarmRepository;
import com.garnolor.statistics.NacAlarmStatisticRepository;

public final class NacActiveAlarmService_MembersInjector {
  public static void injectAlarmRepository(NacActiveAlarmService instance,
      NacAlarmRepository alarmRepository) {
    instance.alarmRepository = alarmRepository;
  }

  public static void injectStatisticRepository(NacActiveAlarmService instance,
      NacAlarmStatisticRepository statisticRepository) {
    instance.statisticRepository = statisticRepository;
  }
}
