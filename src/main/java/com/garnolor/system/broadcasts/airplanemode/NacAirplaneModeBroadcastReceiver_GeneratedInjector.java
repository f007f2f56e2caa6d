/*
 * The receiver's repository field is filled through this interface's one method.
 */
package com.garnolor.system.broadcasts.airplanemode;

public interface NacAirplaneModeBroadcastReceiver_GeneratedInjector {
  /**
   * Called once per receiver instance, on its first onReceive.
   */
  void injectNacAirplaneModeBroadcastReceiver(NacAirplaneModeBroadcastReceiver nacAirplaneModeBroadcastReceiver);
}
