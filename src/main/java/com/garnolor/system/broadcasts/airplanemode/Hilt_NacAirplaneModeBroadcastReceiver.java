/*
 * Supplies the airplane-mode receiver's dependencies through Hilt when a broadcast arrives.
 * onReceive passes its context to inject, which looks up the component for that context and calls
 * its injection method with this object cast to the concrete receiver type.
 */
package com.garnolor.system.broadcasts.airplanemode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NacAirplaneModeBroadcastReceiver extends BroadcastReceiver {
  /**
   * Volatile so the unlocked first check sees the write made under the lock.
   */
  public volatile boolean injected = false;
  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  public void inject(Context context) {
    // Double-checked locking so the receiver is injected only once
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NacAirplaneModeBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNacAirplaneModeBroadcastReceiver(UnsafeCasts.<NacAirplaneModeBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
