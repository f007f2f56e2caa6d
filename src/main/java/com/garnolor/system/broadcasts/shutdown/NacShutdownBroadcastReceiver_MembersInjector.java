/*
 * Writes the alarm and timer repositories into the shutdown receiver's fields, one static method
 * per field; each is a plain assignment, so calling it again replaces the earlier value.
 */
package com.garnolor.system.broadcasts.shutdown;

import com.garnolor.alarm.NacAlarmRepository;
import com.garnolor.timer.NacTimerRepository;

public final class NacShutdownBroadcastReceiver_MembersInjector {
  public static void injectAlarmRepository(NacShutdownBroadcastReceiver instance,
      NacAlarmRepository alarmRepository) {
    instance.alarmRepository = alarmRepository;
  }

  public static void injectTimerRepository(NacShutdownBroadcastReceiver instance,
      NacTimerRepository timerRepository) {
    instance.timerRepository = timerRepository;
  }
}
