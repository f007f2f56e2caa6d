/*
 * Supplies a NacAlarmDao by taking a NacAlarmDatabase from its provider and passing it to the
 * module's provideAlarmDao. get() delegates to the static helper, which can also be called
 * directly with a database already in hand.
 */
package com.garnolor.db;

import com.garnolor.alarm.db.NacAlarmDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NacAlarmDatabaseModule_ProvideAlarmDaoFactory implements Provider<NacAlarmDao> {
  private final NacAlarmDatabaseModule module;

  private final Provider<NacAlarmDatabase> databaseProvider;

  public NacAlarmDatabaseModule_ProvideAlarmDaoFactory(
      NacAlarmDatabaseModule module, Provider<NacAlarmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NacAlarmDao get() {
    return provideAlarmDao(module, databaseProvider.get());
  }

  public static NacAlarmDao provideAlarmDao(NacAlarmDatabaseModule instance,
      NacAlarmDatabase db) {
    // A null DAO from the module throws here instead of spreading to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmDao(db));
  }
}
