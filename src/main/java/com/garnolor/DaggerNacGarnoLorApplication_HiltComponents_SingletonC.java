/*
 * Wires the application's object graph as a tree of nested containers: an application-wide root,
 * an activity-retained level, and per-activity, per-fragment, per-service and per-view-model
 * levels. Each level is built through its own builder, which takes the parent containers and one
 * required Android value. The root caches exactly one object, the alarm database, which it creates
 * on first request and then reuses; each DAO and repository it hands out is produced again through
 * the module methods on every call. Child containers keep references to their ancestors and reach
 * repositories through the root, so services, broadcast receivers and view models all work against
 * one database object. Activities and fragments get view models through a factory that pairs a key
 * set with a view-model builder, and the view-model level maps class names to providers that build
 * a new view model per request.
 */
package com.garnolor;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.garnolor.alarm.NacAlarmRepository;
import com.garnolor.alarm.NacAlarmRepositoryModule;
import com.garnolor.alarm.NacAlarmRepositoryModule_ProvideAlarmRepositoryFactory;
import com.garnolor.alarm.NacAlarmViewModel;
import com.garnolor.alarm.NacAlarmViewModel_HiltModules;
import com.garnolor.alarm.NacAlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garnolor.alarm.NacAlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garnolor.alarm.NacShowAlarmsFragment;
import com.garnolor.alarm.activealarm.NacActiveAlarmActivity;
import com.garnolor.alarm.activealarm.NacActiveAlarmService;
import com.garnolor.alarm.activealarm.NacActiveAlarmService_MembersInjector;
import com.garnolor.alarm.activealarm.NacDismissErroneousActiveAlarmService;
import com.garnolor.alarm.activealarm.NacDismissErroneousActiveAlarmService_MembersInjector;
import com.garnolor.alarm.db.NacAlarmDao;
import com.garnolor.alarm.options.mediapicker.music.NacAlarmMusicPickerFragment;
import com.garnolor.alarm.options.mediapicker.ringtone.NacAlarmRingtonePickerFragment;
import com.garnolor.alarm.options.nfc.NacSaveNfcTagDialog;
import com.garnolor.alarm.options.nfc.NacScanNfcTagDialog;
import com.garnolor.db.NacAlarmDatabase;
import com.garnolor.db.NacAlarmDatabaseModule;
import com.garnolor.db.NacAlarmDatabaseModule_ProvideAlarmDaoFactory;
import com.garnolor.db.NacAlarmDatabaseModule_ProvideCreatedStatisticDaoFactory;
import com.garnolor.db.NacAlarmDatabaseModule_ProvideDatabaseFactory;
import com.garnolor.db.NacAlarmDatabaseModule_ProvideDeletedStatisticDaoFactory;
import com.garnolor.db.NacAlarmDatabaseModule_ProvideDismissedStatisticDaoFactory;
import com.garnolor.db.NacAlarmDatabaseModule_ProvideMissedStatisticDaoFactory;
import com.garnolor.db.NacAlarmDatabaseModule_ProvideNfcTagDaoFactory;
import com.garnolor.db.NacAlarmDatabaseModule_ProvideSnoozedStatisticDaoFactory;
import com.garnolor.db.NacAlarmDatabaseModule_ProvideTimerDaoFactory;
import com.garnolor.main.NacMainActivity;
import com.garnolor.nfc.NacNfcTagRepository;
import com.garnolor.nfc.NacNfcTagRepositoryModule;
import com.garnolor.nfc.NacNfcTagRepositoryModule_ProvideNfcTagRepositoryFactory;
import com.garnolor.nfc.NacNfcTagViewModel;
import com.garnolor.nfc.NacNfcTagViewModel_HiltModules;
import com.garnolor.nfc.NacNfcTagViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garnolor.nfc.NacNfcTagViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garnolor.nfc.db.NacNfcTagDao;
import com.garnolor.settings.NacGeneralSettingFragment;
import com.garnolor.settings.NacMainSettingFragment;
import com.garnolor.settings.nfc.NacNfcTagSettingFragment;
import com.garnolor.statistics.NacAlarmStatisticRepository;
import com.garnolor.statistics.NacAlarmStatisticRepositoryModule;
import com.garnolor.statistics.NacAlarmStatisticRepositoryModule_ProvideStatisticRepositoryFactory;
import com.garnolor.statistics.NacAlarmStatisticViewModel;
import com.garnolor.statistics.NacAlarmStatisticViewModel_HiltModules;
import com.garnolor.statistics.NacAlarmStatisticViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garnolor.statistics.NacAlarmStatisticViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garnolor.statistics.NacStatisticsSettingFragment;
import com.garnolor.statistics.db.NacAlarmCreatedStatisticDao;
import com.garnolor.statistics.db.NacAlarmDeletedStatisticDao;
import com.garnolor.statistics.db.NacAlarmDismissedStatisticDao;
import com.garnolor.statistics.db.NacAlarmMissedStatisticDao;
import com.garnolor.statistics.db.NacAlarmSnoozedStatisticDao;
import com.garnolor.system.broadcasts.airplanemode.NacAirplaneModeBroadcastReceiver;
import com.garnolor.system.broadcasts.airplanemode.NacAirplaneModeBroadcastReceiver_MembersInjector;
import com.garnolor.system.broadcasts.shutdown.NacShutdownBroadcastReceiver;
import com.garnolor.system.broadcasts.shutdown.NacShutdownBroadcastReceiver_MembersInjector;
import com.garnolor.system.broadcasts.startup.NacStartupBroadcastReceiver;
import com.garnolor.system.broadcasts.startup.NacStartupBroadcastReceiver_MembersInjector;
import com.garnolor.system.broadcasts.timechange.NacTimeChangeBroadcastReceiver;
import com.garnolor.system.broadcasts.timechange.NacTimeChangeBroadcastReceiver_MembersInjector;
import com.garnolor.system.permission.scheduleexactalarm.NacScheduleExactAlarmPermissionChangedBroadcastReceiver;
import com.garnolor.timer.NacShowTimersFragment;
import com.garnolor.timer.NacTimerRepository;
import com.garnolor.timer.NacTimerRepositoryModule;
import com.garnolor.timer.NacTimerRepositoryModule_ProvideTimerRepositoryFactory;
import com.garnolor.timer.NacTimerViewModel;
import com.garnolor.timer.NacTimerViewModel_HiltModules;
import com.garnolor.timer.NacTimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garnolor.timer.NacTimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garnolor.timer.active.NacActiveTimerFragment;
import com.garnolor.timer.active.NacActiveTimerService;
import com.garnolor.timer.active.NacActiveTimerService_MembersInjector;
import com.garnolor.timer.addedit.NacAddTimerFragment;
import com.garnolor.timer.addedit.NacBaseAddEditTimer;
import com.garnolor.timer.addedit.NacEditTimerFragment;
import com.garnolor.timer.db.NacTimerDao;
import com.garnolor.timer.options.mediapicker.music.NacTimerMusicPickerFragment;
import com.garnolor.timer.options.mediapicker.ringtone.NacTimerRingtonePickerFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * The suppressed warnings cover the raw Provider casts in the view-model map and the unchecked
 * generic casts in the switching providers below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerNacGarnoLorApplication_HiltComponents_SingletonC {
  // Entry point for creating the root container; callers must set the application context module
  // on the returned builder before calling build.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules for the root container. Only the application context module has a setter
  // and is mandatory; the other five fields are public and, if left null, are filled with
  // default-constructed modules in build.
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public NacAlarmDatabaseModule nacAlarmDatabaseModule;

    public NacAlarmRepositoryModule nacAlarmRepositoryModule;

    public NacAlarmStatisticRepositoryModule nacAlarmStatisticRepositoryModule;

    public NacNfcTagRepositoryModule nacNfcTagRepositoryModule;

    public NacTimerRepositoryModule nacTimerRepositoryModule;

    /**
     * Rejects null immediately through checkNotNull, so a null context fails at this call rather
     * than later in build.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a new root container from the same module instances, so two calls yield
     * two separate graphs, each with its own memoized database provider.
     */
    public NacGarnoLorApplication_HiltComponents.SingletonC build() {
      // Fails the build when the context module was never supplied, since the database provider
      // below needs the application context to create the database.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each null check keeps a module that was assigned directly to the public field and falls
      // back to a fresh instance only when none was given.
      if (nacAlarmDatabaseModule == null) {
        this.nacAlarmDatabaseModule = new NacAlarmDatabaseModule();
      }
      if (nacAlarmRepositoryModule == null) {
        this.nacAlarmRepositoryModule = new NacAlarmRepositoryModule();
      }
      if (nacAlarmStatisticRepositoryModule == null) {
        this.nacAlarmStatisticRepositoryModule = new NacAlarmStatisticRepositoryModule();
      }
      if (nacNfcTagRepositoryModule == null) {
        this.nacNfcTagRepositoryModule = new NacNfcTagRepositoryModule();
      }
      if (nacTimerRepositoryModule == null) {
        this.nacTimerRepositoryModule = new NacTimerRepositoryModule();
      }
      // Hands every module to the root container, which stores them and then sets up the database
      // provider.
      return new SingletonCImpl(applicationContextModule, nacAlarmDatabaseModule, nacAlarmRepositoryModule, nacAlarmStatisticRepositoryModule, nacNfcTagRepositoryModule, nacTimerRepositoryModule);
    }
  }

  // The application-wide container. It keeps the module instances, serves DAOs and repositories on
  // demand and is the parent handed to every child builder; its only cached state is the database
  // provider.
  public static final class SingletonCImpl extends NacGarnoLorApplication_HiltComponents.SingletonC {
    public final NacAlarmDatabaseModule nacAlarmDatabaseModule;

    public final NacAlarmRepositoryModule nacAlarmRepositoryModule;

    public final ApplicationContextModule applicationContextModule;

    public final NacAlarmStatisticRepositoryModule nacAlarmStatisticRepositoryModule;

    public final NacNfcTagRepositoryModule nacNfcTagRepositoryModule;

    public final NacTimerRepositoryModule nacTimerRepositoryModule;

    /**
     * Self reference, set by the field initializer before the constructor body runs, so initialize
     * can pass it to the SwitchingProvider and the builder methods can hand it to children.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Set once in initialize and memoized by DoubleCheck, so every DAO method below reads the same
     * database instance after the first get call creates it.
     */
    public Provider<NacAlarmDatabase> provideDatabaseProvider;

    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        NacAlarmDatabaseModule nacAlarmDatabaseModuleParam,
        NacAlarmRepositoryModule nacAlarmRepositoryModuleParam,
        NacAlarmStatisticRepositoryModule nacAlarmStatisticRepositoryModuleParam,
        NacNfcTagRepositoryModule nacNfcTagRepositoryModuleParam,
        NacTimerRepositoryModule nacTimerRepositoryModuleParam) {
      this.nacAlarmDatabaseModule = nacAlarmDatabaseModuleParam;
      this.nacAlarmRepositoryModule = nacAlarmRepositoryModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.nacAlarmStatisticRepositoryModule = nacAlarmStatisticRepositoryModuleParam;
      this.nacNfcTagRepositoryModule = nacNfcTagRepositoryModuleParam;
      this.nacTimerRepositoryModule = nacTimerRepositoryModuleParam;
      // The module fields are assigned before initialize runs; the provider created there reads
      // nacAlarmDatabaseModule and applicationContextModule only when get is first called, so no
      // database is created during construction.
      initialize(applicationContextModuleParam, nacAlarmDatabaseModuleParam, nacAlarmRepositoryModuleParam, nacAlarmStatisticRepositoryModuleParam, nacNfcTagRepositoryModuleParam, nacTimerRepositoryModuleParam);

    }

    /**
     * Nothing is cached here: each call runs the module's provideAlarmDao with the shared
     * database, so whether callers get the same DAO object depends on the module method, not on
     * this class.
     */
    public NacAlarmDao nacAlarmDao() {
      return NacAlarmDatabaseModule_ProvideAlarmDaoFactory.provideAlarmDao(nacAlarmDatabaseModule, provideDatabaseProvider.get());
    }

    /**
     * Builds the alarm repository from a newly requested DAO on every call; for example, the
     * startup receiver and the active alarm service each trigger their own provideAlarmRepository
     * invocation.
     */
    public NacAlarmRepository nacAlarmRepository() {
      return NacAlarmRepositoryModule_ProvideAlarmRepositoryFactory.provideAlarmRepository(nacAlarmRepositoryModule, nacAlarmDao());
    }

    /**
     * Same pattern as the alarm DAO: the database comes from the memoized provider, and the DAO
     * comes from the module method on each call.
     */
    public NacTimerDao nacTimerDao() {
      return NacAlarmDatabaseModule_ProvideTimerDaoFactory.provideTimerDao(nacAlarmDatabaseModule, provideDatabaseProvider.get());
    }

    /**
     * Used by the shutdown receiver, the active timer service and the timer view model; each use
     * triggers a separate provideTimerRepository call.
     */
    public NacTimerRepository nacTimerRepository() {
      return NacTimerRepositoryModule_ProvideTimerRepositoryFactory.provideTimerRepository(nacTimerRepositoryModule, nacTimerDao());
    }

    /**
     * The five statistic DAO methods differ only in which module method they call, and all read
     * the one database from provideDatabaseProvider.
     */
    public NacAlarmCreatedStatisticDao nacAlarmCreatedStatisticDao() {
      return NacAlarmDatabaseModule_ProvideCreatedStatisticDaoFactory.provideCreatedStatisticDao(nacAlarmDatabaseModule, provideDatabaseProvider.get());
    }

    public NacAlarmDeletedStatisticDao nacAlarmDeletedStatisticDao() {
      return NacAlarmDatabaseModule_ProvideDeletedStatisticDaoFactory.provideDeletedStatisticDao(nacAlarmDatabaseModule, provideDatabaseProvider.get());
    }

    public NacAlarmDismissedStatisticDao nacAlarmDismissedStatisticDao() {
      return NacAlarmDatabaseModule_ProvideDismissedStatisticDaoFactory.provideDismissedStatisticDao(nacAlarmDatabaseModule, provideDatabaseProvider.get());
    }

    public NacAlarmMissedStatisticDao nacAlarmMissedStatisticDao() {
      return NacAlarmDatabaseModule_ProvideMissedStatisticDaoFactory.provideMissedStatisticDao(nacAlarmDatabaseModule, provideDatabaseProvider.get());
    }

    public NacAlarmSnoozedStatisticDao nacAlarmSnoozedStatisticDao() {
      return NacAlarmDatabaseModule_ProvideSnoozedStatisticDaoFactory.provideSnoozedStatisticDao(nacAlarmDatabaseModule, provideDatabaseProvider.get());
    }

    /**
     * Gathers all five statistic DAOs, each backed by the same database instance, and passes them
     * to the module in created, deleted, dismissed, missed, snoozed order; a single repository
     * request therefore performs five DAO lookups plus the repository construction.
     */
    public NacAlarmStatisticRepository nacAlarmStatisticRepository() {
      return NacAlarmStatisticRepositoryModule_ProvideStatisticRepositoryFactory.provideStatisticRepository(nacAlarmStatisticRepositoryModule, nacAlarmCreatedStatisticDao(), nacAlarmDeletedStatisticDao(), nacAlarmDismissedStatisticDao(), nacAlarmMissedStatisticDao(), nacAlarmSnoozedStatisticDao());
    }

    /**
     * The NFC tag DAO also comes from the alarm database module, so tags are served from the same
     * database object as alarms, timers and statistics.
     */
    public NacNfcTagDao nacNfcTagDao() {
      return NacAlarmDatabaseModule_ProvideNfcTagDaoFactory.provideNfcTagDao(nacAlarmDatabaseModule, provideDatabaseProvider.get());
    }

    /**
     * Supplies the NFC tag view model; like the other repositories, it is rebuilt on each request.
     */
    public NacNfcTagRepository nacNfcTagRepository() {
      return NacNfcTagRepositoryModule_ProvideNfcTagRepositoryFactory.provideNfcTagRepository(nacNfcTagRepositoryModule, nacNfcTagDao());
    }

    /**
     * Only the database binding needs a provider object at the root level; every other root
     * binding is computed directly in the methods above.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam,
        final NacAlarmDatabaseModule nacAlarmDatabaseModuleParam,
        final NacAlarmRepositoryModule nacAlarmRepositoryModuleParam,
        final NacAlarmStatisticRepositoryModule nacAlarmStatisticRepositoryModuleParam,
        final NacNfcTagRepositoryModule nacNfcTagRepositoryModuleParam,
        final NacTimerRepositoryModule nacTimerRepositoryModuleParam) {
      // Id 0 selects the database branch in SwitchingProvider.get. Wrapping it in
      // DoubleCheck.provider makes the first get call create the database and every later call
      // return that same object, with locking so that concurrent first calls still yield one
      // instance.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<NacAlarmDatabase>(singletonCImpl, 0));
    }

    /**
     * The application class has no injected members, so there is nothing to set here.
     */
    @Override
    public void injectNacGarnoLorApplication(NacGarnoLorApplication nacGarnoLorApplication) {
    }

    /**
     * Each of the four receiver overrides delegates to a helper that fills the receiver's fields
     * and returns it; the override ignores that return value.
     */
    @Override
    public void injectNacAirplaneModeBroadcastReceiver(NacAirplaneModeBroadcastReceiver nacAirplaneModeBroadcastReceiver) {
      injectNacAirplaneModeBroadcastReceiver2(nacAirplaneModeBroadcastReceiver);
    }

    @Override
    public void injectNacShutdownBroadcastReceiver(NacShutdownBroadcastReceiver nacShutdownBroadcastReceiver) {
      injectNacShutdownBroadcastReceiver2(nacShutdownBroadcastReceiver);
    }

    @Override
    public void injectNacStartupBroadcastReceiver(NacStartupBroadcastReceiver nacStartupBroadcastReceiver) {
      injectNacStartupBroadcastReceiver2(nacStartupBroadcastReceiver);
    }

    @Override
    public void injectNacTimeChangeBroadcastReceiver(NacTimeChangeBroadcastReceiver nacTimeChangeBroadcastReceiver) {
      injectNacTimeChangeBroadcastReceiver2(nacTimeChangeBroadcastReceiver);
    }

    /**
     * The exact-alarm permission receiver has no injected members, so this override is empty.
     */
    @Override
    public void injectNacScheduleExactAlarmPermissionChangedBroadcastReceiver(
        NacScheduleExactAlarmPermissionChangedBroadcastReceiver broadcastReceiver) {
    }

    /**
     * Returns an empty set, so this graph contributes no value for the fragment getContext
     * setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder bound to this root; the caller must set a
     * SavedStateHandleHolder before calling build.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new builder; a Service must be supplied before build, or build fails.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the receiver's alarm repository field through its members injector, using a newly built
     * repository.
     */
    public final NacAirplaneModeBroadcastReceiver injectNacAirplaneModeBroadcastReceiver2(
        NacAirplaneModeBroadcastReceiver instance) {
      NacAirplaneModeBroadcastReceiver_MembersInjector.injectAlarmRepository(instance, nacAlarmRepository());
      return instance;
    }

    /**
     * The shutdown receiver needs both the alarm and the timer repository; they are injected alarm
     * first, then timer, each built on demand.
     */
    public final NacShutdownBroadcastReceiver injectNacShutdownBroadcastReceiver2(
        NacShutdownBroadcastReceiver instance) {
      NacShutdownBroadcastReceiver_MembersInjector.injectAlarmRepository(instance, nacAlarmRepository());
      NacShutdownBroadcastReceiver_MembersInjector.injectTimerRepository(instance, nacTimerRepository());
      return instance;
    }

    /**
     * Only the alarm repository is injected into the startup receiver.
     */
    public final NacStartupBroadcastReceiver injectNacStartupBroadcastReceiver2(
        NacStartupBroadcastReceiver instance) {
      NacStartupBroadcastReceiver_MembersInjector.injectAlarmRepository(instance, nacAlarmRepository());
      return instance;
    }

    /**
     * Same single-field injection as the startup receiver, applied to the time-change receiver.
     */
    public final NacTimeChangeBroadcastReceiver injectNacTimeChangeBroadcastReceiver2(
        NacTimeChangeBroadcastReceiver instance) {
      NacTimeChangeBroadcastReceiver_MembersInjector.injectAlarmRepository(instance, nacAlarmRepository());
      return instance;
    }

    /**
     * One provider class serves every root-level binding by switching on an integer id; the id
     * given at construction must have a matching case in get, or get throws.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      /**
       * The only id handled is 0, the database.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Does the creation work on every call; caching comes solely from the DoubleCheck wrapper in
       * initialize, so calling this provider directly would create a new database each time.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.garnolor.db.NacAlarmDatabase 
          // Reads the modules from the root at call time and builds the database from the context
          // that the context module provides.
          return (T) NacAlarmDatabaseModule_ProvideDatabaseFactory.provideDatabase(singletonCImpl.nacAlarmDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // An unknown id is treated as an internal inconsistency and fails fast, carrying the id
          // in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds the activity-retained container; the holder must be set before build, and the root is
  // fixed at construction.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Rejects null immediately, so the requirement check in build can only fail if this method was
     * never called.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Each build creates a new retained container with its own lifecycle provider.
     */
    @Override
    public NacGarnoLorApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Middle level between the root and activities. It holds one ActivityRetainedLifecycle and
  // creates activity builders that carry both the root and this container downward.
  public static final class ActivityRetainedCImpl extends NacGarnoLorApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized per retained container, so every caller of getActivityRetainedLifecycle on one
     * instance sees the same lifecycle object.
     */
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the lifecycle branch of this level's SwitchingProvider; DoubleCheck ensures the
      // lifecycle is created once, on first use.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new activity builder; activity containers built from it share this
     * retained container and therefore its lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through the factory, and later calls return the same
     * object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same switching scheme as the root's provider, but scoped to this level; it carries both
     * ancestors, and id 0 is its only case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Creates a service container; the Service is required, and the root is fixed at construction.
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Fails if service was never set; otherwise returns a new container for that service.
     */
    @Override
    public NacGarnoLorApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Per-service container whose job is to fill the injected fields of the three service types with
  // repositories obtained from the root.
  public static final class ServiceCImpl extends NacGarnoLorApplication_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * The three overrides delegate to helpers that set fields through each service's members
     * injector; the returned instance is discarded.
     */
    @Override
    public void injectNacActiveAlarmService(NacActiveAlarmService nacActiveAlarmService) {
      injectNacActiveAlarmService2(nacActiveAlarmService);
    }

    @Override
    public void injectNacDismissErroneousActiveAlarmService(NacDismissErroneousActiveAlarmService nacDismissErroneousActiveAlarmService) {
      injectNacDismissErroneousActiveAlarmService2(nacDismissErroneousActiveAlarmService);
    }

    @Override
    public void injectNacActiveTimerService(NacActiveTimerService nacActiveTimerService) {
      injectNacActiveTimerService2(nacActiveTimerService);
    }

    /**
     * The active alarm service receives the alarm repository and then the statistic repository;
     * the statistic repository costs five DAO lookups, as at the root.
     */
    public final NacActiveAlarmService injectNacActiveAlarmService2(NacActiveAlarmService instance) {
      NacActiveAlarmService_MembersInjector.injectAlarmRepository(instance, singletonCImpl.nacAlarmRepository());
      NacActiveAlarmService_MembersInjector.injectStatisticRepository(instance, singletonCImpl.nacAlarmStatisticRepository());
      return instance;
    }

    /**
     * Only the alarm repository is injected.
     */
    public final NacDismissErroneousActiveAlarmService injectNacDismissErroneousActiveAlarmService2(
        NacDismissErroneousActiveAlarmService instance) {
      NacDismissErroneousActiveAlarmService_MembersInjector.injectAlarmRepository(instance, singletonCImpl.nacAlarmRepository());
      return instance;
    }

    /**
     * Only the timer repository is injected; it is built through the root on each call.
     */
    public final NacActiveTimerService injectNacActiveTimerService2(NacActiveTimerService instance) {
      NacActiveTimerService_MembersInjector.injectTimerRepository(instance, singletonCImpl.nacTimerRepository());
      return instance;
    }
  }

  // Builds a view-model container from both ancestors. Both the SavedStateHandle and the
  // ViewModelLifecycle must be set; each is null-checked when set and checked for presence in
  // build.
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks the handle first and then the lifecycle, so when both are missing the failure names
     * SavedStateHandle.
     */
    @Override
    public NacGarnoLorApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Per-view-model container. It stores the SavedStateHandle for the alarm view model and exposes
  // a map from view-model class names to providers that create each of the four view models.
  public static final class ViewModelCImpl extends NacGarnoLorApplication_HiltComponents.ViewModelC {
    public final SavedStateHandle savedStateHandle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to each SwitchingProvider so that the alarm view model branch can read
     * savedStateHandle from this container.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * These four providers are not memoized, so each get call constructs a new view model
     * instance.
     */
    public Provider<NacAlarmStatisticViewModel> nacAlarmStatisticViewModelProvider;

    public Provider<NacAlarmViewModel> nacAlarmViewModelProvider;

    public Provider<NacNfcTagViewModel> nacNfcTagViewModelProvider;

    public Provider<NacTimerViewModel> nacTimerViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each provider gets a distinct id from 0 to 3 that selects the matching branch in
     * SwitchingProvider.get; changing an id here without changing the matching case would build a
     * different view model or throw.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.nacAlarmStatisticViewModelProvider = new SwitchingProvider<NacAlarmStatisticViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.nacAlarmViewModelProvider = new SwitchingProvider<NacAlarmViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.nacNfcTagViewModelProvider = new SwitchingProvider<NacNfcTagViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.nacTimerViewModelProvider = new SwitchingProvider<NacTimerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The keys are the class names held by each binds-module key class, wrapped in
      // LazyClassKeyMap so that lookups can use Class objects. The raw Provider casts let the
      // typed providers stand in as providers of ViewModel. ImmutableMap.of rejects duplicate
      // keys, so two view models sharing a key name would fail here.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(NacAlarmStatisticViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) nacAlarmStatisticViewModelProvider), NacAlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) nacAlarmViewModelProvider), NacNfcTagViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) nacNfcTagViewModelProvider), NacTimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) nacTimerViewModelProvider)));
    }

    /**
     * An empty map: none of these view models is created through an assisted factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Switches on the id to construct one of four view models, pulling repositories from the root
     * and the saved state from this container.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The ids follow initialize: 0 for statistics, 1 for alarms, 2 for NFC tags and 3 for
        // timers. For example, get on id 1 builds a fresh alarm repository and passes it along
        // with this container's SavedStateHandle.
        switch (id) {
          case 0: // com.garnolor.statistics.NacAlarmStatisticViewModel 
          return (T) new NacAlarmStatisticViewModel(singletonCImpl.nacAlarmStatisticRepository());

          case 1: // com.garnolor.alarm.NacAlarmViewModel 
          // Only the alarm view model depends on the SavedStateHandle; the others take a
          // repository alone.
          return (T) new NacAlarmViewModel(singletonCImpl.nacAlarmRepository(), viewModelCImpl.savedStateHandle);

          case 2: // com.garnolor.nfc.NacNfcTagViewModel 
          return (T) new NacNfcTagViewModel(singletonCImpl.nacNfcTagRepository());

          case 3: // com.garnolor.timer.NacTimerViewModel 
          return (T) new NacTimerViewModel(singletonCImpl.nacTimerRepository());

          // Reached only if an id outside 0 to 3 was assigned.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Creates an activity container; the Activity is required, and both ancestors are fixed at
  // construction.
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fails if activity was never set; otherwise returns a new container.
     */
    @Override
    public NacGarnoLorApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Per-activity container. It supplies the view-model factory pieces and creates fragment
  // builders; neither of the two activities it can inject has injected fields.
  public static final class ActivityCImpl extends NacGarnoLorApplication_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new factory on every call from the current key set and a fresh ViewModelCBuilder,
     * so every returned factory has its own builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the four view models this activity can obtain, keyed by class name, with Boolean
     * values taken from each KeyModule.provide call. These keys come from the KeyModule key
     * classes, while getHiltViewModelMap uses the BindsModule ones; both cover the same four view
     * models.
     */
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>of(NacAlarmStatisticViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NacAlarmStatisticViewModel_HiltModules.KeyModule.provide(), NacAlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NacAlarmViewModel_HiltModules.KeyModule.provide(), NacNfcTagViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NacNfcTagViewModel_HiltModules.KeyModule.provide(), NacTimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NacTimerViewModel_HiltModules.KeyModule.provide()));
    }

    /**
     * Each call returns a new fragment builder carrying all three ancestors.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Both activity overrides are empty because neither activity has fields injected by this
     * graph.
     */
    @Override
    public void injectNacMainActivity(NacMainActivity nacMainActivity) {
    }

    @Override
    public void injectNacActiveAlarmActivity(NacActiveAlarmActivity nacActiveAlarmActivity) {
    }
  }

  // Creates a fragment container; the Fragment is required.
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Fails if fragment was never set; otherwise returns a new container.
     */
    @Override
    public NacGarnoLorApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Per-fragment container. All its injection overrides are empty, and its view-model factory
  // comes from the parent activity.
  public static final class FragmentCImpl extends NacGarnoLorApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegating means fragments use the same view-model key set as their activity, while still
     * getting a new factory object on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The fragment and dialog overrides below are all empty, because none of these types has
     * fields injected by this graph.
     */
    @Override
    public void injectNacShowAlarmsFragment(NacShowAlarmsFragment nacShowAlarmsFragment) {
    }

    @Override
    public void injectNacAlarmRingtonePickerFragment(
        NacAlarmRingtonePickerFragment nacAlarmRingtonePickerFragment) {
    }

    @Override
    public void injectNacAlarmMusicPickerFragment(
        NacAlarmMusicPickerFragment nacAlarmMusicPickerFragment) {
    }

    /**
     * This overload and the next take the timer package's NFC dialogs; the two later overloads
     * with the same names take the imported alarm package dialogs.
     */
    @Override
    public void injectNacSaveNfcTagDialog(
        com.garnolor.timer.options.nfc.NacSaveNfcTagDialog nacSaveNfcTagDialog) {
    }

    @Override
    public void injectNacScanNfcTagDialog(
        com.garnolor.timer.options.nfc.NacScanNfcTagDialog nacScanNfcTagDialog) {
    }

    @Override
    public void injectNacSaveNfcTagDialog(NacSaveNfcTagDialog nacSaveNfcTagDialog) {
    }

    @Override
    public void injectNacScanNfcTagDialog(NacScanNfcTagDialog nacScanNfcTagDialog) {
    }

    /**
     * The base add/edit timer class has its own override, alongside those for the add and edit
     * fragments.
     */
    @Override
    public void injectNacBaseAddEditTimer(NacBaseAddEditTimer nacBaseAddEditTimer) {
    }

    @Override
    public void injectNacShowTimersFragment(NacShowTimersFragment nacShowTimersFragment) {
    }

    @Override
    public void injectNacAddTimerFragment(NacAddTimerFragment nacAddTimerFragment) {
    }

    @Override
    public void injectNacEditTimerFragment(NacEditTimerFragment nacEditTimerFragment) {
    }

    @Override
    public void injectNacActiveTimerFragment(NacActiveTimerFragment nacActiveTimerFragment) {
    }

    /**
     * The settings fragments also receive nothing here.
     */
    @Override
    public void injectNacMainSettingFragment(NacMainSettingFragment nacMainSettingFragment) {
    }

    @Override
    public void injectNacGeneralSettingFragment(NacGeneralSettingFragment nacGeneralSettingFragment) {
    }

    @Override
    public void injectNacStatisticsSettingFragment(
        NacStatisticsSettingFragment nacStatisticsSettingFragment) {
    }

    @Override
    public void injectNacNfcTagSettingFragment(NacNfcTagSettingFragment nacNfcTagSettingFragment) {
    }

    /**
     * The timer media pickers mirror the alarm pickers above and likewise have no injected fields.
     */
    @Override
    public void injectNacTimerRingtonePickerFragment(
        NacTimerRingtonePickerFragment nacTimerRingtonePickerFragment) {
    }

    @Override
    public void injectNacTimerMusicPickerFragment(
        NacTimerMusicPickerFragment nacTimerMusicPickerFragment) {
    }
  }
}
