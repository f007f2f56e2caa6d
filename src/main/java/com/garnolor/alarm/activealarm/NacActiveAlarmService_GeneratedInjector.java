/*
 * ServiceC in NacGarnoLorApplication_HiltComponents implements this interface to inject the alarm
 * service.
 */
package com.garnolor.alarm.activealarm;

public interface NacActiveAlarmService_GeneratedInjector {
  /**
   * Called once, in the service's onCreate.
   */
  void injectNacActiveAlarmService(NacActiveAlarmService nacActiveAlarmService);
}
