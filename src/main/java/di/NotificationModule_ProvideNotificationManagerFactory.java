/*
 * Supplies OFNotificationManager by calling AppModule's provideAppService with the application and
 * data store. A null result fails in checkNotNullFromProvides.
 */
package di;

import android.app.Application;

import com.ixbedor.mobile30.data.AppDataStore;

import notifications.OFNotificationManager;
import app.di.AppModule;

import dagger.internal.Preconditions;

public final class NotificationModule_ProvideNotificationManagerFactory {
  public static OFNotificationManager provideNotificationManager(Application app, AppDataStore appData) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppService(app, appData));
  }
}
