/*
 * The receiver base casts its Hilt component to this type to inject the receiver's members.
 */
package com.garnolor.system.permission.scheduleexactalarm;

public interface NacScheduleExactAlarmPermissionChangedBroadcastReceiver_GeneratedInjector {
  void injectNacScheduleExactAlarmPermissionChangedBroadcastReceiver(
      NacScheduleExactAlarmPermissionChangedBroadcastReceiver broadcastReceiver);
}
