/*
 * Implemented by the component; the startup receiver base injects through it.
 */
package com.garnolor.system.broadcasts.startup;

public interface NacStartupBroadcastReceiver_GeneratedInjector {
  void injectNacStartupBroadcastReceiver(NacStartupBroadcastReceiver nacStartupBroadcastReceiver);
}
