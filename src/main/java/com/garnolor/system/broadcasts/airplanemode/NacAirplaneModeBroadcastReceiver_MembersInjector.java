/*
 * Assigns a repository to the airplane-mode receiver's alarmRepository field, which has to be
 * non-private for this direct write.
 */
package com.garnolor.system.broadcasts.airplanemode;

import com.garnolor.alarm.NacAlarmRepository;

public final class NacAirplaneModeBroadcastReceiver_MembersInjector {
  public static void injectAlarmRepository(NacAirplaneModeBroadcastReceiver instance,
      NacAlarmRepository alarmRepository) {
    instance.alarmRepository = alarmRepository;
  }
}
