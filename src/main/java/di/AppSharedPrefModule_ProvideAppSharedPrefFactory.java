/*
 * Wraps the given SharedPreferences through AppModule's provideAppSharedPref. A null result is
 * rejected by checkNotNullFromProvides.
 */
package di;

import android.content.SharedPreferences;

import com.ixbedor.mobile30.data.AppSharedPref;
import app.di.AppModule;

import dagger.internal.Preconditions;

public final class AppSharedPrefModule_ProvideAppSharedPrefFactory {
  public static AppSharedPref provideAppSharedPref(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSharedPref(sharedPreferences));
  }
}
