/*
 * Static setter that writes a NacAlarmRepository straight into the alarmRepository field of a
 * NacDismissErroneousActiveAlarmService.
 */
package com.garnolor.alarm.activealarm;

import com.garnolor.alarm.NacAlarmRepository;

public final class NacDismissErroneousActiveAlarmService_MembersInjector {
  public static void injectAlarmRepository(NacDismissErroneousActiveAlarmService instance,
      NacAlarmRepository alarmRepository) {
    instance.alarmRepository = alarmRepository;
  }
}
