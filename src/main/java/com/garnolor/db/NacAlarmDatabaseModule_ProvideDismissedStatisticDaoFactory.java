/*
 * Supplies a NacAlarmDismissedStatisticDao. Every get() pulls a NacAlarmDatabase from the database
 * provider and passes it to the module's provideDismissedStatisticDao, and a null check guards the
 * result.
 */
package com.garnolor.db;

import com.garnolor.statistics.db.NacAlarmDismissedStatisticDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NacAlarmDatabaseModule_ProvideDismissedStatisticDaoFactory implements Provider<NacAlarmDismissedStatisticDao> {
  private final NacAlarmDatabaseModule module;

  private final Provider<NacAlarmDatabase> databaseProvider;

  public NacAlarmDatabaseModule_ProvideDismissedStatisticDaoFactory(
      NacAlarmDatabaseModule module, Provider<NacAlarmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NacAlarmDismissedStatisticDao get() {
    // The database is requested on each call, so repeated get() calls reuse one database only if
    // the database provider itself returns the same instance.
    return provideDismissedStatisticDao(module, databaseProvider.get());
  }

  public static NacAlarmDismissedStatisticDao provideDismissedStatisticDao(
      NacAlarmDatabaseModule instance, NacAlarmDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDismissedStatisticDao(db));
  }
}
