package app.di;

import android.content.Context;

import app.storage.SecureStorage;

import e.b.e_2;

public final class StorageProvider implements f.a.a {
  public static SecureStorage provide(StorageModule module, Context context) {
    // Creation is delegated to the module.
    return e_2.d(module.provideSecureStorage(context));
  }

}
