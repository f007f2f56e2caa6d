package com.garnolor.system.triggers.startup;

public interface NacStartupBroadcastReceiver_GeneratedInjector {
  /**
   * Called once per receiver instance, on its first onReceive.
   */
  void injectNacStartupBroadcastReceiver(NacStartupBroadcastReceiver nacStartupBroadcastReceiver);
}
