/*
 * Obtains SecureStorage from StorageModule, and Dagger's Preconditions rejects a null result.
 */
package app.di;

import android.content.Context;

import app.storage.SecureStorage;

import dagger.internal.Preconditions;

public final class StorageProvider {
  public static SecureStorage provide(StorageModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSecureStorage(context));
  }

}
