/*
 * Stores the given alarm repository in the time-change receiver's alarmRepository field; a later
 * call overwrites the earlier value.
 */
package com.garnolor.system.broadcasts.timechange;

import com.garnolor.alarm.NacAlarmRepository;

public final class NacTimeChangeBroadcastReceiver_MembersInjector {
  public static void injectAlarmRepository(NacTimeChangeBroadcastReceiver instance,
      NacAlarmRepository alarmRepository) {
    instance.alarmRepository = alarmRepository;
  }
}
