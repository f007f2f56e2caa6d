/*
 * Implemented by the component; the shutdown receiver base injects through it.
 */
package com.garnolor.system.broadcasts.shutdown;

public interface NacShutdownBroadcastReceiver_GeneratedInjector {
  void injectNacShutdownBroadcastReceiver(NacShutdownBroadcastReceiver nacShutdownBroadcastReceiver);
}
