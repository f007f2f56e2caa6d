/*
 * Sets the startup receiver's alarmRepository field to the given repository by direct assignment,
 * so passing null stores null.
 */
package com.garnolor.system.broadcasts.startup;

import com.garnolor.alarm.NacAlarmRepository;

public final class NacStartupBroadcastReceiver_MembersInjector {
  public static void injectAlarmRepository(NacStartupBroadcastReceiver instance,
      NacAlarmRepository alarmRepository) {
    instance.alarmRepository = alarmRepository;
  }
}
