/*
 * Injects NacScheduleExactAlarmPermissionChangedBroadcastReceiver's members through Hilt once, on
 * the first onReceive. It uses the component found from that call's context and the injector
 * interface in the same package.
 */
package com.garnolor.system.permission.scheduleexactalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_NacScheduleExactAlarmPermissionChangedBroadcastReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking keeps injection to one per receiver instance. The flag is written
        // last, so an injection that throws stays undone and is tried again on the next broadcast.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    NacScheduleExactAlarmPermissionChangedBroadcastReceiver_GeneratedInjector injector =
                            (NacScheduleExactAlarmPermissionChangedBroadcastReceiver_GeneratedInjector)
                                    BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.injectNacScheduleExactAlarmPermissionChangedBroadcastReceiver(
                            (NacScheduleExactAlarmPermissionChangedBroadcastReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
