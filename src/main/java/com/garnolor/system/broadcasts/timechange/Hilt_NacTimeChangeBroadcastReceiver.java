/*
 * Injects NacTimeChangeBroadcastReceiver's members through Hilt on first delivery, reading the
 * component from the context passed to onReceive.
 */
package com.garnolor.system.broadcasts.timechange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_NacTimeChangeBroadcastReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is checked outside and again inside the lock, so only one thread injects. The
        // volatile write after injection publishes the set fields to later calls, which then skip
        // the lock entirely.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    NacTimeChangeBroadcastReceiver_GeneratedInjector injector =
                            (NacTimeChangeBroadcastReceiver_GeneratedInjector)
                                    BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.injectNacTimeChangeBroadcastReceiver(
                            (NacTimeChangeBroadcastReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
