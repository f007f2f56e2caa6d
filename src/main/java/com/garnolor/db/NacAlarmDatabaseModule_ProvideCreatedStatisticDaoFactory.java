/*
 * Supplies a NacAlarmCreatedStatisticDao. Each get() asks the database provider for a
 * NacAlarmDatabase and passes it to the module's provideCreatedStatisticDao, so whether the
 * database is shared depends on that provider.
 */
package com.garnolor.db;

import com.garnolor.statistics.db.NacAlarmCreatedStatisticDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NacAlarmDatabaseModule_ProvideCreatedStatisticDaoFactory implements Provider<NacAlarmCreatedStatisticDao> {
  private final NacAlarmDatabaseModule module;

  private final Provider<NacAlarmDatabase> databaseProvider;

  public NacAlarmDatabaseModule_ProvideCreatedStatisticDaoFactory(
      NacAlarmDatabaseModule module, Provider<NacAlarmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NacAlarmCreatedStatisticDao get() {
    return provideCreatedStatisticDao(module, databaseProvider.get());
  }

  public static NacAlarmCreatedStatisticDao provideCreatedStatisticDao(
      NacAlarmDatabaseModule instance, NacAlarmDatabase db) {
    // checkNotNullFromProvides throws when the module returns null, so get() never hands out a
    // null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideCreatedStatisticDao(db));
  }
}
