/*
 * Supplies the REST API interface from AppModule's provideRestApi for the application. A null
 * result is rejected.
 */
package di;

import android.app.Application;

import com.ixbedor.mobile30.api.RestApiInterface;
import app.di.AppModule;

import dagger.internal.Preconditions;

public final class RestApiModule_ProvideRestApiFactory {
  public static RestApiInterface provideRestApi(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRestApi(app));
  }
}
