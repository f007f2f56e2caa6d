/*
 * Supplies a NacAlarmStatisticRepository built from five statistic DAOs: created, deleted,
 * dismissed, missed and snoozed. get() asks each DAO provider in turn for an instance, then passes
 * all five to the module's provideStatisticRepository through the static helper. That helper
 * throws if the module returns null. Each DAO provider is itself backed by a NacAlarmDatabase
 * provider, so one get() call can lead to five database requests. Whether those requests share one
 * database depends on how the database provider is scoped.
 */
package com.garnolor.statistics;

import com.garnolor.statistics.db.NacAlarmCreatedStatisticDao;
import com.garnolor.statistics.db.NacAlarmDeletedStatisticDao;
import com.garnolor.statistics.db.NacAlarmDismissedStatisticDao;
import com.garnolor.statistics.db.NacAlarmMissedStatisticDao;
import com.garnolor.statistics.db.NacAlarmSnoozedStatisticDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NacAlarmStatisticRepositoryModule_ProvideStatisticRepositoryFactory implements Provider<NacAlarmStatisticRepository> {
  private final NacAlarmStatisticRepositoryModule module;

  // The five DAO providers are kept separate so that each DAO type can be bound and scoped on its
  // own.
  private final Provider<NacAlarmCreatedStatisticDao> alarmCreatedStatisticDaoProvider;

  private final Provider<NacAlarmDeletedStatisticDao> alarmDeletedStatisticDaoProvider;

  private final Provider<NacAlarmDismissedStatisticDao> alarmDismissedStatisticDaoProvider;

  private final Provider<NacAlarmMissedStatisticDao> alarmMissedStatisticDaoProvider;

  private final Provider<NacAlarmSnoozedStatisticDao> alarmSnoozedStatisticDaoProvider;

  public NacAlarmStatisticRepositoryModule_ProvideStatisticRepositoryFactory(
      NacAlarmStatisticRepositoryModule module,
      Provider<NacAlarmCreatedStatisticDao> alarmCreatedStatisticDaoProvider,
      Provider<NacAlarmDeletedStatisticDao> alarmDeletedStatisticDaoProvider,
      Provider<NacAlarmDismissedStatisticDao> alarmDismissedStatisticDaoProvider,
      Provider<NacAlarmMissedStatisticDao> alarmMissedStatisticDaoProvider,
      Provider<NacAlarmSnoozedStatisticDao> alarmSnoozedStatisticDaoProvider) {
    this.module = module;
    this.alarmCreatedStatisticDaoProvider = alarmCreatedStatisticDaoProvider;
    this.alarmDeletedStatisticDaoProvider = alarmDeletedStatisticDaoProvider;
    this.alarmDismissedStatisticDaoProvider = alarmDismissedStatisticDaoProvider;
    this.alarmMissedStatisticDaoProvider = alarmMissedStatisticDaoProvider;
    this.alarmSnoozedStatisticDaoProvider = alarmSnoozedStatisticDaoProvider;
  }

  @Override
  public NacAlarmStatisticRepository get() {
    // The providers are called left to right in the same order as the module parameters. If any
    // provider throws, the module method is never reached and no repository is built.
    return provideStatisticRepository(module, alarmCreatedStatisticDaoProvider.get(), alarmDeletedStatisticDaoProvider.get(), alarmDismissedStatisticDaoProvider.get(), alarmMissedStatisticDaoProvider.get(), alarmSnoozedStatisticDaoProvider.get());
  }

  // Static entry point that takes already built DAOs. It lets callers that hold the five DAOs
  // build a repository without going through the providers, and it applies the same null check.
  public static NacAlarmStatisticRepository provideStatisticRepository(
      NacAlarmStatisticRepositoryModule instance,
      NacAlarmCreatedStatisticDao alarmCreatedStatisticDao,
      NacAlarmDeletedStatisticDao alarmDeletedStatisticDao,
      NacAlarmDismissedStatisticDao alarmDismissedStatisticDao,
      NacAlarmMissedStatisticDao alarmMissedStatisticDao,
      NacAlarmSnoozedStatisticDao alarmSnoozedStatisticDao) {
    // The DAO arguments are passed on in declaration order, so reordering the module method's
    // parameters would also require changing this call.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticRepository(alarmCreatedStatisticDao, alarmDeletedStatisticDao, alarmDismissedStatisticDao, alarmMissedStatisticDao, alarmSnoozedStatisticDao));
  }
}
