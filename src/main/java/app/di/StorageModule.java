/*
 * Dependency-injection module that builds a new SecureStorage from a non-null Context on each
 * call.
 */
package app.di;

import android.content.Context;

import app.storage.SecureStorage;

import kotlin.jvm.internal.Intrinsics;

public final class StorageModule {
  public StorageModule() {
  }

  public final SecureStorage provideSecureStorage(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new SecureStorage(context);
  }
}
