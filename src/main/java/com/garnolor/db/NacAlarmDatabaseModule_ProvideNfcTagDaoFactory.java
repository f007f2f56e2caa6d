/*
 * Supplies a NacNfcTagDao. get() takes a NacAlarmDatabase from the database provider and passes it
 * to the module's provideNfcTagDao, so NFC tag data comes from the same database type as the alarm
 * data.
 */
package com.garnolor.db;

import com.garnolor.nfc.db.NacNfcTagDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NacAlarmDatabaseModule_ProvideNfcTagDaoFactory implements Provider<NacNfcTagDao> {
  private final NacAlarmDatabaseModule module;

  private final Provider<NacAlarmDatabase> databaseProvider;

  public NacAlarmDatabaseModule_ProvideNfcTagDaoFactory(NacAlarmDatabaseModule module,
      Provider<NacAlarmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NacNfcTagDao get() {
    return provideNfcTagDao(module, databaseProvider.get());
  }

  public static NacNfcTagDao provideNfcTagDao(NacAlarmDatabaseModule instance,
      NacAlarmDatabase db) {
    // Throws instead of returning when the module hands back a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcTagDao(db));
  }
}
