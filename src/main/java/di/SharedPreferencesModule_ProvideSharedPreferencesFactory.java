/*
 * Supplies SharedPreferences from AppModule's provideEncryptedPrefs for the application.
 * checkNotNullFromProvides fails on a null result.
 */
package di;

import android.app.Application;
import android.content.SharedPreferences;
import app.di.AppModule;

import dagger.internal.Preconditions;

public final class SharedPreferencesModule_ProvideSharedPreferencesFactory {
  public static SharedPreferences provideSharedPreferences(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEncryptedPrefs(app));
  }
}
