// Stand-in for Google Play services' GoogleApiAvailability (play-services-base), for the host
// here: Robolectric has no Play services app whose signature the real class would accept. It
// answers as a device with Play services installed and up to date. It comes before the real
// library on the app's class path and, like the real class, extends GoogleApiAvailabilityLight,
// which Play services' own code takes it as.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }

  public boolean isUserResolvableError(int errorCode) {
    return errorCode == ConnectionResult.SERVICE_MISSING
        || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        || errorCode == ConnectionResult.SERVICE_DISABLED;
  }
}
