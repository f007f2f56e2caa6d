/*
 * Injects NacShutdownBroadcastReceiver's members through Hilt on the first onReceive, using the
 * component reachable from the received context.
 */
package com.garnolor.system.broadcasts.shutdown;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_NacShutdownBroadcastReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The volatile flag is checked again under the lock, so concurrent deliveries inject only
        // once. It is set only after injection succeeds, so a throw leaves it false and the next
        // broadcast retries.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    NacShutdownBroadcastReceiver_GeneratedInjector injector =
                            (NacShutdownBroadcastReceiver_GeneratedInjector)
                                    BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.injectNacShutdownBroadcastReceiver(
                            (NacShutdownBroadcastReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
