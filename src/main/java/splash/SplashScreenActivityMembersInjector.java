/*
 * Assigns the AppDataStore and DispatcherProvider passed in to a SplashScreenActivity's appData
 * and dispatchers fields. Neither method checks its argument, so a null is stored as given.
 */
package splash;

import com.ixbedor.mobile30.api.DispatcherProvider;
import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.splash_screen.activities.SplashScreenActivity;

public abstract class SplashScreenActivityMembersInjector {
  public static void injectAppData(SplashScreenActivity instance, AppDataStore appData) {
    instance.appData = appData;
  }

  public static void injectDispatchers(SplashScreenActivity instance, DispatcherProvider dispatchers) {
    instance.dispatchers = dispatchers;
  }
}
