/*
 * Activity-level component type that collects the activity injector interfaces listed below, so
 * one built component can be cast to whichever injector an activity needs.
 * BaseHiltActivity.inject() casts it to BaseActivity_GeneratedInjector, so that entry must stay.
 * An injectable activity whose injector is not listed here fails that cast with a
 * ClassCastException. The type also carries the entry points that DefaultViewModelFactories uses
 * for activity ViewModel factories, and that FragmentComponentManager uses to get a fragment
 * component builder.
 */
package com.ixbedor.mobile30.base_classes;

import android.app.Activity;

import com.ixbedor.mobile30.feature.claims_screen.activities.ClaimsActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.common_webview_screen.CommonWebViewActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.dashboard_scn.activities.AccountDetailsActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.dependents.activities.DependentsActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.document_center.DocumentCenterActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.ecertify_screen.activities.EcertifiyActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.eligible_scanner.activities.EligibleScannerActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.login_screen.activities.AppTourActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.login_screen.activities.EmployersListActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.login_screen.activities.HSIDSignInActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.maintenance.MaintenanceActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.payees.activities.PayeesActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.payment_cards.activities.PaymentCardsActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.activities.PaymentsActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.personal_information.activities.PersonalInformationActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.settings_screen.activities.SettingsActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.splash_screen.activities.SplashScreenActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.support.activities.SupportActivity_GeneratedInjector;
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * The order of these interfaces carries no meaning. WebViewActivity_GeneratedInjector sits in this
 * package, so it needs no import.
 */
public abstract class OFApplication_HiltComponents$ActivityC implements
        BaseActivity_GeneratedInjector,
        WebViewActivity_GeneratedInjector,
        ClaimsActivity_GeneratedInjector,
        CommonWebViewActivity_GeneratedInjector,
        AccountDetailsActivity_GeneratedInjector,
        DashboardActivity_GeneratedInjector,
        DependentsActivity_GeneratedInjector,
        DocumentCenterActivity_GeneratedInjector,
        EcertifiyActivity_GeneratedInjector,
        EligibleScannerActivity_GeneratedInjector,
        AppTourActivity_GeneratedInjector,
        EmployersListActivity_GeneratedInjector,
        HSIDSignInActivity_GeneratedInjector,
        SignInOptionsActivity_GeneratedInjector,
        MaintenanceActivity_GeneratedInjector,
        PayeesActivity_GeneratedInjector,
        PaymentCardsActivity_GeneratedInjector,
        PaymentsActivity_GeneratedInjector,
        PersonalInformationActivity_GeneratedInjector,
        SettingsActivity_GeneratedInjector,
        SplashScreenActivity_GeneratedInjector,
        SupportActivity_GeneratedInjector,
        TransactionsActivity_GeneratedInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
  /**
   * Package-private, so only code in this package, such as the activity builder module, names it.
   * The Activity goes in through activity(...) before build().
   */
  interface Builder extends ActivityComponentBuilder {
    /**
     * This returns the base builder type, so chained calls continue on ActivityComponentBuilder rather than on this
     * Builder.
     */
    @Override
    ActivityComponentBuilder activity(Activity activity);

    /**
     * The return type is narrowed to ActivityComponent, which this class implements, so callers can cast the
     * built component to the injector interfaces above.
     */
    @Override
    ActivityComponent build();
  }
}
