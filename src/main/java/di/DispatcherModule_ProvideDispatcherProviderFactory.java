/*
 * Supplies the DispatcherProvider from AppModule, takes no inputs, and rejects a null result
 * through checkNotNullFromProvides.
 */
package di;

import com.ixbedor.mobile30.api.DispatcherProvider;
import app.di.AppModule;

import dagger.internal.Preconditions;

public final class DispatcherModule_ProvideDispatcherProviderFactory {
  public static DispatcherProvider provideDispatcherProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatcherProvider());
  }
}
