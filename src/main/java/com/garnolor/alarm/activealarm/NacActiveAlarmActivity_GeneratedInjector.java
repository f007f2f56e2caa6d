/*
 * ActivityC in NacGarnoLorApplication_HiltComponents implements this one-method interface to
 * inject the ringing-alarm screen.
 */
package com.garnolor.alarm.activealarm;

public interface NacActiveAlarmActivity_GeneratedInjector {
  /**
   * Called once, when the activity's context becomes available.
   */
  void injectNacActiveAlarmActivity(NacActiveAlarmActivity nacActiveAlarmActivity);
}
