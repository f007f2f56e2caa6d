/*
 * An entry point through which the dependency graph fills a NacDismissErroneousActiveAlarmService
 * instance's injected fields.
 */
package com.garnolor.alarm.activealarm;

public interface NacDismissErroneousActiveAlarmService_GeneratedInjector {
  /**
   * Called once, in the service's onCreate.
   */
  void injectNacDismissErroneousActiveAlarmService(NacDismissErroneousActiveAlarmService nacDismissErroneousActiveAlarmService);
}
