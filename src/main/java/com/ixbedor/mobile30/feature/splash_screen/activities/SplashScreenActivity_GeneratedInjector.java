/*
 * Declares the injection method that SplashScreenActivityBase.inject() calls after casting
 * generatedComponent() to this type.
 */
package com.ixbedor.mobile30.feature.splash_screen.activities;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
