/*
 * Base broadcast receiver that injects its subclass once per instance, on the first onReceive. It
 * injects through the component tied to the received context.
 */
package com.garnolor.system.triggers.timechange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_NacTimeChangeBroadcastReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NacTimeChangeBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNacTimeChangeBroadcastReceiver((NacTimeChangeBroadcastReceiver) this);
          // Set only after injection returns, so a failed injection is retried on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }
}
