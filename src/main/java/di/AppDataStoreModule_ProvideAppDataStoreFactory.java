/*
 * Supplies the AppDataStore by calling AppModule's provideAppRepository with the application and
 * the prefs wrapper. A null result fails in checkNotNullFromProvides and is never injected.
 */
package di;

import android.app.Application;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.data.AppSharedPref;
import app.di.AppModule;

import dagger.internal.Preconditions;

public final class AppDataStoreModule_ProvideAppDataStoreFactory {
  public static AppDataStore provideAppDataStore(Application app, AppSharedPref appSharedPref) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppRepository(app, appSharedPref));
  }
}
