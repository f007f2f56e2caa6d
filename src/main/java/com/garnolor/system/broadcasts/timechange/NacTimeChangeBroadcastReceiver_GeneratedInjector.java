/*
 * Implemented by the component; the time-change receiver base injects through it.
 */
package com.garnolor.system.broadcasts.timechange;

public interface NacTimeChangeBroadcastReceiver_GeneratedInjector {
  void injectNacTimeChangeBroadcastReceiver(NacTimeChangeBroadcastReceiver nacTimeChangeBroadcastReceiver);
}
