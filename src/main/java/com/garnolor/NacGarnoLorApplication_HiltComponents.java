/*
 * Declares the app's Hilt component tree as abstract nested classes, each tying one standard Hilt
 * scope to the injector interfaces of the classes it fills. SingletonC injects the application and
 * the broadcast receivers, and through its builder entry points it opens the activity-retained and
 * service components. ActivityRetainedC builds ActivityC, which injects the three activities,
 * builds FragmentC and supplies default view model factories; ViewModelC backs
 * HiltViewModelFactory. So an activity's component comes only from its retained component, and a
 * fragment's only from its activity's. ServiceC injects the two alarm services and the active
 * timer service.
 */
package com.garnolor;

import com.garnolor.alarm.NacShowAlarmsFragment_GeneratedInjector;
import com.garnolor.alarm.activealarm.NacActiveAlarmActivity_GeneratedInjector;
import com.garnolor.alarm.activealarm.NacActiveAlarmService_GeneratedInjector;
import com.garnolor.alarm.activealarm.NacDismissErroneousActiveAlarmService_GeneratedInjector;
import com.garnolor.alarm.options.mediapicker.NacMediaPickerFragment_GeneratedInjector;
import com.garnolor.alarm.options.mediapicker.music.NacAlarmMusicPickerFragment_GeneratedInjector;
import com.garnolor.alarm.options.mediapicker.ringtone.NacAlarmRingtonePickerFragment_GeneratedInjector;
import com.garnolor.alarm.options.nfc.NacSaveNfcTagDialog_GeneratedInjector;
import com.garnolor.alarm.options.nfc.NacScanNfcTagDialog_GeneratedInjector;
import com.garnolor.main.NacMainActivity_GeneratedInjector;
import com.garnolor.settings.NacGeneralSettingFragment_GeneratedInjector;
import com.garnolor.settings.NacMainSettingActivity_GeneratedInjector;
import com.garnolor.settings.NacMainSettingFragment_GeneratedInjector;
import com.garnolor.settings.nfc.NacNfcTagSettingFragment_GeneratedInjector;
import com.garnolor.statistics.NacStatisticsSettingFragment_GeneratedInjector;
import com.garnolor.system.broadcasts.airplanemode.NacAirplaneModeBroadcastReceiver_GeneratedInjector;
import com.garnolor.system.broadcasts.shutdown.NacShutdownBroadcastReceiver_GeneratedInjector;
import com.garnolor.system.broadcasts.startup.NacStartupBroadcastReceiver_GeneratedInjector;
import com.garnolor.system.broadcasts.timechange.NacTimeChangeBroadcastReceiver_GeneratedInjector;
import com.garnolor.system.permission.scheduleexactalarm.NacScheduleExactAlarmPermissionChangedBroadcastReceiver_GeneratedInjector;
import com.garnolor.timer.NacShowTimersFragment_GeneratedInjector;
import com.garnolor.timer.active.NacActiveTimerFragment_GeneratedInjector;
import com.garnolor.timer.active.NacActiveTimerService_GeneratedInjector;
import com.garnolor.timer.addedit.NacAddTimerFragment_GeneratedInjector;
import com.garnolor.timer.addedit.NacBaseAddEditTimer_GeneratedInjector;
import com.garnolor.timer.addedit.NacEditTimerFragment_GeneratedInjector;
import com.garnolor.timer.options.mediapicker.music.NacTimerMusicPickerFragment_GeneratedInjector;
import com.garnolor.timer.options.mediapicker.ringtone.NacTimerRingtonePickerFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's components for the app, nested in one holder as Hilt generates them. */
public final class NacGarnoLorApplication_HiltComponents {
  /**
   * Private and empty, so the holder is never made; only its nested classes are used. FragmentC
   * lists two interfaces that are both named NacSaveNfcTagDialog_GeneratedInjector. The alarm
   * options one comes in by import and the timer options one by its full name, because one import
   * can bring in only one of the two. The receivers sit in SingletonC because no narrower
   * component here is tied to them.
   */
  private NacGarnoLorApplication_HiltComponents() {
  }

  /** Application-wide Hilt component. */
  public abstract static class SingletonC
      implements NacGarnoLorApplication_GeneratedInjector, NacAirplaneModeBroadcastReceiver_GeneratedInjector, NacShutdownBroadcastReceiver_GeneratedInjector, NacStartupBroadcastReceiver_GeneratedInjector, NacTimeChangeBroadcastReceiver_GeneratedInjector, NacScheduleExactAlarmPermissionChangedBroadcastReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /** Hilt component that outlives configuration changes of an activity. */
  public abstract static class ActivityRetainedC
      implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {
  }

  /** Hilt component for activities. */
  public abstract static class ActivityC
      implements NacActiveAlarmActivity_GeneratedInjector, NacMainActivity_GeneratedInjector, NacMainSettingActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ActivityComponent, GeneratedComponent {
  }

  /** Hilt component for fragments. */
  public abstract static class FragmentC
      implements NacShowAlarmsFragment_GeneratedInjector, NacMediaPickerFragment_GeneratedInjector, NacAlarmMusicPickerFragment_GeneratedInjector, NacAlarmRingtonePickerFragment_GeneratedInjector, NacSaveNfcTagDialog_GeneratedInjector, NacScanNfcTagDialog_GeneratedInjector, NacGeneralSettingFragment_GeneratedInjector, NacMainSettingFragment_GeneratedInjector, NacNfcTagSettingFragment_GeneratedInjector, NacStatisticsSettingFragment_GeneratedInjector, NacShowTimersFragment_GeneratedInjector, NacActiveTimerFragment_GeneratedInjector, NacAddTimerFragment_GeneratedInjector, NacBaseAddEditTimer_GeneratedInjector, NacEditTimerFragment_GeneratedInjector, NacTimerMusicPickerFragment_GeneratedInjector, NacTimerRingtonePickerFragment_GeneratedInjector, com.garnolor.timer.options.nfc.NacSaveNfcTagDialog_GeneratedInjector, com.garnolor.timer.options.nfc.NacScanNfcTagDialog_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
  }

  /** Hilt component for view models. */
  public abstract static class ViewModelC
      implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
  }

  /** Hilt component for services. */
  public abstract static class ServiceC
      implements NacActiveAlarmService_GeneratedInjector, NacDismissErroneousActiveAlarmService_GeneratedInjector,
      NacActiveTimerService_GeneratedInjector, ServiceComponent, GeneratedComponent {
  }
}
