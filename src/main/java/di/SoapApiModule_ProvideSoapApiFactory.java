/*
 * Supplies the SOAP API interface from AppModule's provideSoapApi for the application. A null
 * result is rejected.
 */
package di;

import android.app.Application;

import com.ixbedor.mobile30.api.SoapApiInterface;
import app.di.AppModule;

import dagger.internal.Preconditions;

public final class SoapApiModule_ProvideSoapApiFactory {
  public static SoapApiInterface provideSoapApi(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSoapApi(app));
  }
}
