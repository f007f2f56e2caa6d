/*
 * Supplies a NacAlarmRepository to Dagger. get() first pulls a NacAlarmDao from its provider, then
 * passes it to the module's provideAlarmRepository method. The static helper rejects a null
 * result.
 */
package com.garnolor.alarm;

import com.garnolor.alarm.db.NacAlarmDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NacAlarmRepositoryModule_ProvideAlarmRepositoryFactory implements Provider<NacAlarmRepository> {
  private final NacAlarmRepositoryModule module;

  private final Provider<NacAlarmDao> alarmDaoProvider;

  public NacAlarmRepositoryModule_ProvideAlarmRepositoryFactory(NacAlarmRepositoryModule module,
      Provider<NacAlarmDao> alarmDaoProvider) {
    this.module = module;
    this.alarmDaoProvider = alarmDaoProvider;
  }

  @Override
  public NacAlarmRepository get() {
    return provideAlarmRepository(module, alarmDaoProvider.get());
  }

  public static NacAlarmRepository provideAlarmRepository(NacAlarmRepositoryModule instance,
      NacAlarmDao alarmDao) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmRepository(alarmDao));
  }
}
