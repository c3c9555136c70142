/*
 * Wires a dependency graph for an Android app with Dagger and Hilt: one root object builds and
 * caches shared services such as the preference stores, the coroutine dispatcher provider, the
 * REST and SOAP API clients and the feature repositories, and a chain of child scopes hands those
 * services to activities, fragments and view models. Callers start at
 * ApplicationComponent.builder(), supply an ApplicationContextModule and call build. The root then
 * creates retained, activity and fragment scopes through fresh builders, and each scope keeps
 * references back to its parents. Shared values are built lazily through integer-keyed switching
 * providers: root-level values are cached once per root instance, while view models are built anew
 * on every request. Activities and fragments get their fields through per-class inject methods
 * that pass values from the root's providers to static setter helpers.
 */
package com.ixbedor.mobile30.base_classes;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.accounts.AccountsViewModel;
import accounts.AccountsViewModelFlag;
import accounts.AccountsViewModelKey;
import accounts.AccountsViewModelRef;
import dashboard.accounts.AccountsListRepository;
import cards.PaymentCardsFragmentMembersInjector;
import cardvalidation.BiometricsConsentFragmentMembersInjector;
import app.cardvalidation.CardValidationFragment;
import app.cardvalidation.CardValidationFragment2;
import cardvalidation.CardValidationFragment2MembersInjector;
import cardvalidation.CardValidationFragmentMembersInjector;
import claimdetails.ClaimDetailsViewModel;
import claimdetails.ClaimDetailsViewModelFlag;
import claimdetails.ClaimDetailsViewModelKey;
import claimdetails.ClaimDetailsViewModelRef;
import claims.ClaimsViewModel;
import claims.ClaimsViewModelFlag;
import claims.ClaimsViewModelKey;
import claims.ClaimsViewModelRef;
import claims.repository.ClaimsRepository;
import claimsfilter.ClaimsFilterViewModel;
import claimsfilter.ClaimsFilterViewModelFlag;
import claimsfilter.ClaimsFilterViewModelKey;
import claimsfilter.ClaimsFilterViewModelRef;
import claimsscreen.ClaimDetailsFragmentMembersInjector;
import claimsscreen.ViewClaimsFragmentMembersInjector;
import com.ixbedor.mobile30.api.DispatcherProvider;
import com.ixbedor.mobile30.api.RestApiInterface;
import com.ixbedor.mobile30.api.SoapApiInterface;
import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.data.AppSharedPref;
import com.ixbedor.mobile30.feature.claims_screen.activities.ClaimsActivity;
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment;
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDocumentFragment;
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimsFilterFragment;
import com.ixbedor.mobile30.feature.claims_screen.fragments.PreviewDocumentFragment;
import com.ixbedor.mobile30.feature.claims_screen.fragments.ViewClaimsFragment;
import com.ixbedor.mobile30.feature.common_webview_screen.CommonWebViewActivity;
import com.ixbedor.mobile30.feature.dashboard_scn.activities.AccountDetailsActivity;
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity;
import com.ixbedor.mobile30.feature.dashboard_scn.fragments.AccountDetailsFragment;
import com.ixbedor.mobile30.feature.dependents.activities.DependentsActivity;
import com.ixbedor.mobile30.feature.dependents.fragments.AddOrEditDependentFragment;
import com.ixbedor.mobile30.feature.dependents.fragments.DependentsFragment;
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository;
import com.ixbedor.mobile30.feature.document_center.DocumentCenterActivity;
import com.ixbedor.mobile30.feature.document_center.DocumentCenterPrefSetter;
import com.ixbedor.mobile30.feature.ecertify_screen.activities.EcertifiyActivity;
import com.ixbedor.mobile30.feature.eligible_scanner.activities.EligibleScannerActivity;
import com.ixbedor.mobile30.feature.login_screen.activities.AppTourActivity;
import com.ixbedor.mobile30.feature.login_screen.activities.EmployersListActivity;
import com.ixbedor.mobile30.feature.login_screen.activities.EmployersListPrefSetter;
import com.ixbedor.mobile30.feature.login_screen.activities.HSIDSignInActivity;
import com.ixbedor.mobile30.feature.login_screen.activities.HSIDSignInPrefSetter;
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity;
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsPrefSetter;
import com.ixbedor.mobile30.feature.login_screen.fragments.BiometricsConsentFragment;
import com.ixbedor.mobile30.feature.maintenance.MaintenanceActivity;
import com.ixbedor.mobile30.feature.payees.activities.PayeesActivity;
import com.ixbedor.mobile30.feature.payees.fragments.PayeesFragment;
import com.ixbedor.mobile30.feature.payment_cards.activities.PaymentCardsActivity;
import com.ixbedor.mobile30.feature.payment_cards.fragments.PaymentCardsFragment;
import com.ixbedor.mobile30.feature.payment_cards.fragments.ReportLostOrStolenCardFragment;
import com.ixbedor.mobile30.feature.payment_cards.repository.PaymentCardRepository;
import com.ixbedor.mobile30.feature.payments_screen.activities.PaymentsActivity;
import com.ixbedor.mobile30.feature.payments_screen.fragments.DatePickerFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.DocumentsDrawerFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PayProviderReviewFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PaymentInfoFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PreviewDrawerDocumentFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.ReceiptDocumentFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.ReviewDocumentsFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.ServiceTypeSelectionFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.UploadOptionsBottomSheetFragment;
import com.ixbedor.mobile30.feature.personal_information.activities.PersonalInformationActivity;
import com.ixbedor.mobile30.feature.settings_screen.activities.SettingsActivity;
import com.ixbedor.mobile30.feature.splash_screen.activities.SplashScreenActivity;
import com.ixbedor.mobile30.feature.support.activities.SupportActivity;
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsActivity;
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsFeatureToggle;
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsFragment;
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsFragmentMembersInjector;
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsScreenPrimaryNames;
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsScreenSecondaryNames;
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsViewModel;
import com.ixbedor.mobile30.feature.transactions_screen.fragments.TransactionsFiltersFragment;

import dashboard.AccountDetailsFragmentMembersInjector;
import dashboard.DashboardFragment;
import dashboard.DashboardFragmentMembersInjector;
import dependents.AddOrEditDependentFragmentMembersInjector;
import dependents.DependentsFragmentMembersInjector;
import di.AppDataStoreModule_ProvideAppDataStoreFactory;
import di.AppSharedPrefModule_ProvideAppSharedPrefFactory;
import di.DispatcherModule_ProvideDispatcherProviderFactory;
import di.NotificationModule_ProvideNotificationManagerFactory;
import di.RestApiModule_ProvideRestApiFactory;
import di.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import di.SoapApiModule_ProvideSoapApiFactory;
import app.signature.ECertifySignatureFragment;
import app.signature.EcertifyProviderFragment;
import app.signature.ECertifyFragment;
import app.signature.EcertifyDetailFragment;
import ecertifymodel.EcertifyViewModel;
import ecertifymodel.EcertifyViewModelFlag;
import ecertifymodel.EcertifyViewModelKey;
import ecertifymodel.EcertifyViewModelRef;
import eligible.EligibleScannerViewModel;
import eligible.EligibleScannerViewModelFlag;
import eligible.EligibleScannerViewModelKey;
import eligible.EligibleScannerViewModelRef;
import app.eligible.EligibleScannerRepository;
import app.login.HsidLoginViewModel;
import hsidlogin.HsidLoginViewModelFlag;
import hsidlogin.HsidLoginViewModelKey;
import hsidlogin.HsidLoginViewModelRef;
import login.LoginViewModel;
import login.LoginViewModelFlag;
import login.LoginViewModelKey;
import login.LoginViewModelRef;
import app.login.repository.LoginRepository;
import maintenance.MaintenanceActivityMembersInjector;
import notifications.OFNotificationManager;
import payees.edit.PayeeEditFragment;
import payeeedit.PayeeEditFragmentMembersInjector;
import payeeedit.PayeesFragmentMembersInjector;
import payees.PayeeRepository;
import app.paymentcards.PaymentCardViewModel;
import paymentcards.PaymentCardViewModelFlag;
import paymentcards.PaymentCardViewModelKey;
import paymentcards.PaymentCardViewModelRef;
import payments.viewmodel.PaymentViewModel;
import payments.PaymentViewModelFlag;
import payments.PaymentViewModelKey;
import payments.PaymentViewModelRef;
import app.payments.PaymentRepository;
import app.payments.injection.ConfirmationFieldSetter;
import app.payments.injection.PayProviderReviewFieldSetter;
import app.payments.injection.PaymentInfoFieldSetter;
import app.payments.injection.PaymentSuccessFragment;
import app.payments.injection.PaymentTypeSelectionFragment;
import app.payments.injection.PaymentsTypesFieldSetter;
import app.payments.serviceinfo.PaymentServiceInfoFragment;
import payprovider.PaymentServiceInfoFragmentMembersInjector;
import personalinfo.PersonalInfoRepository;
import app.login2.LoginFragment;
import profile.LoginFragmentMembersInjector;
import payment.serviceinfo.FragmentInjector;
import app.settings.SettingsFragment;
import settings.SettingsFragmentMembersInjector;
import splash.SplashScreenActivityMembersInjector;
import transactionfilters.TransactionsFiltersFragmentMembersInjector;
import transactions.TransactionsRepository;

import java.util.Map;
import java.util.Set;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the static builder() entry point and the nested classes. Every component object of the
 * graph is one of the private static nested classes below, and the root handed to callers is an
 * ApplicationComponentImpl typed as BaseApplicationInjector.
 */
public abstract class ApplicationComponent {
  /**
   * Each call returns a fresh Builder with no module set, so a caller must call
   * applicationContextModule before build, or build fails its requirement check.
   */
  public static ApplicationComponent.Builder builder() {
    return new ApplicationComponent.Builder();
  }

  /**
   * Collects the one input the root needs. It can be reused: calling build twice on the same
   * Builder gives two independent roots that hold the same module object, each with its own cached
   * singletons.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called. Build hands this same reference to the
     * root, which keeps it for its whole life.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so builder() is the only way to obtain one from outside this class.
     */
    private Builder() {
    }

    /**
     * Returns this so the call can be chained straight into build(). A second call replaces the
     * module stored by the first.
     */
    public ApplicationComponent.Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // The value stored is the one returned by Preconditions.checkNotNull, and build reads only this field.
      this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Declared to return BaseApplicationInjector rather than the concrete
     * ApplicationComponentImpl, so callers see only the methods that supertype declares.
     */
    public BaseApplicationInjector build() {
      // The field goes to Preconditions.checkBuilderRequirement with its class before construction. Each build call makes a
      // separate ApplicationComponentImpl with its own provider fields, so values from one are not
      // shared with another.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The constructor only fills provider fields. No repository, API client or preference store
      // is created until something calls get on one of those providers.
      return new ApplicationComponentImpl(applicationContextModule);
    }
  }

  /**
   * Serves one view-model scope. It owns twelve providers, one per view model class, and builds a
   * class-name-to-provider map that a view-model factory can look up. Each instance is created by
   * ViewModelComponentBuilder.build and reads every shared dependency from the root it was given,
   * so view models built from different instances still share that root's repositories and stores.
   */
  private static final class ViewModelComponentImpl extends OFApplication_HiltComponents$ViewModelC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Self reference handed to each SwitchingProvider. The nested provider class is static, so it
     * needs an explicit reference to reach this scope.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * These twelve provider fields are package-private and not final because initialize assigns
     * them after the declaration. They are read by getHiltViewModelMap, so that map is only
     * complete once the constructor has finished.
     */
    Provider accountsViewModelProvider;

    Provider baseViewModelProvider;

    Provider claimDetailsViewModelProvider;

    Provider claimsFilterViewModelProvider;

    Provider claimsViewModelProvider;

    Provider ecertifyViewModelProvider;

    Provider eligibleScannerViewModelProvider;

    Provider hsidLoginViewModelProvider;

    Provider loginViewModelProvider;

    Provider paymentCardViewModelProvider;

    Provider paymentViewModelProvider;

    Provider transactionsViewModelProvider;

    /**
     * Receives the root and the retained scope from ViewModelComponentBuilder, which has already
     * rejected a missing saved-state handle or lifecycle.
     */
    ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      // Runs after both parent fields are assigned because initialize passes those fields into
      // every SwitchingProvider. If it ran first, the providers would capture nulls, and their
      // later get calls would throw NullPointerException when they read the root's provider
      // fields.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 11 line up with the cases in SwitchingProvider.get and with the entries in
      // getHiltViewModelMap(). The application-level fields are wrapped in DoubleCheck.provider,
      // but these providers are stored as they are.
      this.baseViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.claimsViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.accountsViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.claimDetailsViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.ecertifyViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.hsidLoginViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.claimsFilterViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.paymentCardViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.paymentViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.loginViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.eligibleScannerViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      // Transactions take id 11, the last case in SwitchingProvider.get. A new view model needs a
      // field, a new id here, a matching case in that switch, and an entry in both
      // getHiltViewModelMap and ActivityComponentImpl.getViewModelKeys.
      this.transactionsViewModelProvider = new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
    }

    /**
     * Builds a new map on each call from the current provider fields. Example: looking up
     * ClaimsViewModelKey.className yields claimsViewModelProvider, whose get runs case 1 and
     * returns a new ClaimsViewModel wired to the root's cached ClaimsRepository and
     * PaymentRepository.
     */
    @Override
    public Map getHiltViewModelMap() {
      // Twelve pairs follow, the same count as the 12 passed to ImmutableMap.builderWithExpectedSize and as the twelve
      // providers set in initialize. Each value is a provider field, not a built view model, so
      // nothing is constructed until that value's get is called. The transactions entry is keyed
      // by TransactionsScreenPrimaryNames.primaryClassName. Every other entry uses a className
      // field.
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(12).put(BaseViewModelNames.className, baseViewModelProvider).put(ClaimsViewModelKey.className, claimsViewModelProvider).put(AccountsViewModelKey.className, accountsViewModelProvider).put(ClaimDetailsViewModelKey.className, claimDetailsViewModelProvider).put(EcertifyViewModelKey.className, ecertifyViewModelProvider).put(HsidLoginViewModelKey.className, hsidLoginViewModelProvider).put(ClaimsFilterViewModelKey.className, claimsFilterViewModelProvider).put(PaymentCardViewModelKey.className, paymentCardViewModelProvider).put(PaymentViewModelKey.className, paymentViewModelProvider).put(LoginViewModelKey.className, loginViewModelProvider).put(EligibleScannerViewModelKey.className, eligibleScannerViewModelProvider).put(TransactionsScreenPrimaryNames.primaryClassName, transactionsViewModelProvider).build());
    }

    /**
     * Returns an empty immutable map, so no view model is registered here for assisted
     * construction. Any attempt to put into it throws UnsupportedOperationException.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * One class serves all twelve view model bindings: each instance remembers an id, and get
     * picks the constructor to run from that id on every call. ViewModelComponentImpl stores these
     * providers without DoubleCheck, so two get calls with the same id return two distinct view
     * model objects, while their repositories are the same root-cached instances.
     */
    private static final class SwitchingProvider implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Fixed at construction. Valid values are 0 to 11, matching the cases in get.
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Every branch reads its dependencies through the root's providers at call time, so a
        // repository built for an earlier view model is reused here. Example: the first case-3
        // call constructs ClaimsRepository through the root. A later case-1 call gets that cached
        // ClaimsRepository and builds only what does not exist yet, such as PaymentRepository and,
        // through it, the SOAP client.
        switch (id) {
          case 0:
          // BaseViewModel needs only the application context and the dispatcher provider. Unlike
          // the other cases, it touches no repository and no preference store.
          return new BaseViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()));

          case 1:
          // Cases 1 and 8 are the two that take both ClaimsRepository and PaymentRepository. Each
          // get result is cast from Object to the parameter type, so a provider holding the wrong
          // type would show up as a ClassCastException here at run time, not as a compile error.
          return new ClaimsViewModel((ClaimsRepository) (applicationComponentImpl.claimsRepositoryProvider.get()), (PaymentRepository) (applicationComponentImpl.paymentRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 2:
          // AccountsViewModel takes four repositories, as many as case 8: accounts list, login,
          // payee and dependents. It also takes the shared dispatcher, both preference stores and
          // the context.
          return new AccountsViewModel((AccountsListRepository) (applicationComponentImpl.accountsListRepositoryProvider.get()), (LoginRepository) (applicationComponentImpl.loginRepositoryProvider.get()), (PayeeRepository) (applicationComponentImpl.payeeRepositoryProvider.get()), (DependentsRepository) (applicationComponentImpl.dependentsRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 3:
          // Cases 3, 4 and 6 take the same five arguments in the same order, with ClaimsRepository
          // first. They therefore share one cached ClaimsRepository with cases 1 and 8.
          return new ClaimDetailsViewModel((ClaimsRepository) (applicationComponentImpl.claimsRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 4:
          return new EcertifyViewModel((ClaimsRepository) (applicationComponentImpl.claimsRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 5:
          // HsidLoginViewModel gets the same LoginRepository instance that case 2 hands to
          // AccountsViewModel, because loginRepositoryProvider is cached at the root.
          return new HsidLoginViewModel((LoginRepository) (applicationComponentImpl.loginRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 6:
          return new ClaimsFilterViewModel((ClaimsRepository) (applicationComponentImpl.claimsRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 7:
          // DependentsRepository is also passed to cases 2 and 8. All three receive the single
          // instance held by dependentsRepositoryProvider.
          return new PaymentCardViewModel((PaymentCardRepository) (applicationComponentImpl.paymentCardRepositoryProvider.get()), (DependentsRepository) (applicationComponentImpl.dependentsRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 8:
          // PaymentViewModel takes four repositories. If PaymentRepository does not exist yet, the
          // first get on paymentRepositoryProvider also builds both the REST and SOAP clients,
          // because case 7 of the root switch reads both.
          return new PaymentViewModel((PaymentRepository) (applicationComponentImpl.paymentRepositoryProvider.get()), (PayeeRepository) (applicationComponentImpl.payeeRepositoryProvider.get()), (DependentsRepository) (applicationComponentImpl.dependentsRepositoryProvider.get()), (ClaimsRepository) (applicationComponentImpl.claimsRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 9:
          // LoginViewModel is the only view model here given PersonalInfoRepository. It does not
          // receive LoginRepository, which goes to cases 2 and 5.
          return new LoginViewModel((PersonalInfoRepository) (applicationComponentImpl.personalInfoRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 10:
          // EligibleScannerRepository, built in case 15 of the root switch, is made without
          // AppSharedPref. The view model still receives the shared AppSharedPref directly.
          return new EligibleScannerViewModel((EligibleScannerRepository) (applicationComponentImpl.eligibleScannerRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          case 11:
          return new TransactionsViewModel((TransactionsRepository) (applicationComponentImpl.transactionsRepositoryProvider.get()), (DispatcherProvider) (applicationComponentImpl.dispatcherProvider.get()), (AppSharedPref) (applicationComponentImpl.appSharedPrefProvider.get()), (TransactionsRepository) (applicationComponentImpl.transactionsRepositoryProvider.get()), (AppDataStore) (applicationComponentImpl.appDataStoreProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getContextModule(applicationComponentImpl)));

          // Reached only if a SwitchingProvider is built with an id outside 0 to 11, which
          // initialize never does. The AssertionError carries the id it was given.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds state for the retained scope: a single cached ActivityRetainedLifecycle and the route to
   * ActivityComponentImpl. It is created through ActivityRetainedComponentBuilder.build on the
   * root, and every activity and view-model scope made under it keeps a reference to it.
   */
  private static final class ActivityRetainedComponentImpl extends OFApplication_HiltComponents$ActivityRetainedC {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Self reference passed to the static SwitchingProvider and to each ActivityComponentBuilder.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Assigned once in initialize and then read by getActivityRetainedLifecycle. DoubleCheck keeps
     * the first lifecycle built for this instance.
     */
    Provider activityRetainedLifecycleProvider;

    ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.applicationComponentImpl = applicationComponentImpl;

      // Called after applicationComponentImpl is set, because the provider created inside captures
      // that field.
      initialize(savedStateHandleHolderParam);

    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // This is the only binding held here. Like the application-level fields, it goes through
      // DoubleCheck.provider.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, 0));
    }

    /**
     * Two calls on the same instance return the same object. Two retained components each get
     * their own, because each wraps its own DoubleCheck.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The value is cast to ActivityRetainedLifecycle. Case 0 of the SwitchingProvider is its only source.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    /**
     * Each call returns a fresh builder. Every ActivityComponentImpl built from it points at this
     * same retained component and root.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Holds a single binding, id 0. Any other id reaches the default branch and throws.
     */
    private static final class SwitchingProvider implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          // The factory method takes no arguments, so the lifecycle it returns depends on nothing
          // else in this graph. The DoubleCheck wrapper in initialize makes this factory run at
          // most once per retained component.
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reachable only for an id other than 0, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Serves one fragment. Each public inject method takes a fragment of a specific class and sets
   * its fields through a static helper, using values from the root's providers. Several inject
   * methods have empty bodies, so those fragment classes receive nothing from this scope.
   * View-model factory requests are forwarded to the owning ActivityComponentImpl.
   */
  private static final class FragmentComponentImpl extends OFApplication_HiltComponents$FragmentC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    /**
     * Built only by FragmentComponentBuilder.build, which has already rejected a null fragment.
     */
    FragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    /**
     * Each private helper in this group takes the fragment, passes cached root values to one or
     * two static setters, and returns the same object. The public inject methods below ignore that
     * return value. The first helper that reads a store may trigger construction of AppDataStore,
     * AppSharedPref and SharedPreferences, because the providers build on first get.
     */
    private AccountDetailsFragment injectAccountDetailsFragment2(
        AccountDetailsFragment instance) {
      // AppDataStore is read first here. If it is not built yet, building it pulls in
      // AppSharedPref, so the next line receives the already cached instance.
      AccountDetailsFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      AccountDetailsFragmentMembersInjector.injectAppSharedPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    private AddOrEditDependentFragment injectAddOrEditDependentFragment2(
        AddOrEditDependentFragment instance) {
      // Only the data store is set here. AddOrEditDependentFragment receives no AppSharedPref.
      AddOrEditDependentFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PayeeEditFragment injectPayeeEditFragment2(PayeeEditFragment instance) {
      PayeeEditFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private BiometricsConsentFragment injectBiometricsConsentFragment2(
        BiometricsConsentFragment instance) {
      // BiometricsConsentFragment gets AppSharedPref alone. If nothing has asked for them yet,
      // this path builds SharedPreferences and AppSharedPref but not AppDataStore.
      BiometricsConsentFragmentMembersInjector.injectAppSharedPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    private CardValidationFragment injectCardValidationFragment2(
        CardValidationFragment instance) {
      CardValidationFragmentMembersInjector.injectAppSharedPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    /**
     * CardValidationFragment2 is a separate type from CardValidationFragment and has its own
     * injector class. It is reached through injectCardValidation_M06_M07Fragment.
     */
    private CardValidationFragment2 injectCardValidationFragment22(
        CardValidationFragment2 instance) {
      CardValidationFragment2MembersInjector.injectAppSharedPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    private ClaimDetailsFragment injectClaimDetailsFragment2(ClaimDetailsFragment instance) {
      ClaimDetailsFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
      DashboardFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      DashboardFragmentMembersInjector.injectAppSharedPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    private DependentsFragment injectDependentsFragment2(DependentsFragment instance) {
      DependentsFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PayProviderReviewFragment injectPayProviderReviewFragment2(
        PayProviderReviewFragment instance) {
      // PayProviderReviewFragment and three other payment fragments below use setSession field
      // setters rather than a members injector. Each of them still receives the same cached
      // AppDataStore.
      PayProviderReviewFieldSetter.setSession(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    /**
     * This PaymentServiceInfoFragment is the imported app.payments.serviceinfo class. The helper
     * further down with the fully qualified payment.serviceinfo type handles a different fragment
     * class that has the same simple name.
     */
    private PaymentServiceInfoFragment injectPaymentServiceInfoFragment2(
        PaymentServiceInfoFragment instance) {
      PaymentServiceInfoFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PayeesFragment injectPayeesFragment2(PayeesFragment instance) {
      PayeesFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    /**
     * Unlike the other four helpers here that set two values, this one sets AppSharedPref before
     * AppDataStore. Building AppDataStore first would build AppSharedPref anyway, so the order
     * only changes when each object is first made.
     */
    private PaymentCardsFragment injectPaymentCardsFragment2(PaymentCardsFragment instance) {
      PaymentCardsFragmentMembersInjector.injectAppSharedPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      PaymentCardsFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PaymentInfoFragment injectPaymentInfoFragment2(PaymentInfoFragment instance) {
      PaymentInfoFieldSetter.setSession(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PaymentSuccessFragment injectPaymentSuccessFragment2(PaymentSuccessFragment instance) {
      ConfirmationFieldSetter.setSession(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PaymentTypeSelectionFragment injectPaymentTypeSelectionFragment2(
        PaymentTypeSelectionFragment instance) {
      PaymentsTypesFieldSetter.setSession(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      LoginFragmentMembersInjector.injectAppSharedPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    /**
     * Qualified with its package because the simple name PaymentServiceInfoFragment already refers
     * to the imported class. FragmentInjector.injectSession sets the AppDataStore on it.
     */
    private payment.serviceinfo.PaymentServiceInfoFragment injectReimbursementStep2Fragment2(
        payment.serviceinfo.PaymentServiceInfoFragment instance) {
      FragmentInjector.injectSession(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      SettingsFragmentMembersInjector.injectAppSharedPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    private TransactionsFiltersFragment injectTransactionsFiltersFragment2(
        TransactionsFiltersFragment instance) {
      TransactionsFiltersFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private TransactionsFragment injectTransactionsFragment2(TransactionsFragment instance) {
      TransactionsFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private ViewClaimsFragment injectViewClaimsFragment2(ViewClaimsFragment instance) {
      ViewClaimsFragmentMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    /**
     * Delegates to the owning activity, so a fragment builds view models through the same key map
     * and the same retained component as its activity. Each call returns a new factory object,
     * because the activity method creates one per call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The public inject methods are the entry points declared by the fragment scope's supertype.
     * Each forwards to its private helper or, where the body is empty, leaves the fragment
     * untouched.
     */
    @Override
    public void injectAccountDetailsFragment(AccountDetailsFragment accountDetailsFragment) {
      injectAccountDetailsFragment2(accountDetailsFragment);
    }

    @Override
    public void injectAddOrEditDependentFragment(
        AddOrEditDependentFragment addOrEditDependentFragment) {
      injectAddOrEditDependentFragment2(addOrEditDependentFragment);
    }

    @Override
    public void injectPayeeEditFragment(PayeeEditFragment payeeEditFragment) {
      injectPayeeEditFragment2(payeeEditFragment);
    }

    /**
     * Empty: a BaseBottomSheet is accepted, but no field is set on it.
     */
    @Override
    public void injectBaseBottomSheet(BaseBottomSheet baseBottomSheet) {
    }

    @Override
    public void injectBiometricsConsentFragment(
        BiometricsConsentFragment biometricsConsentFragment) {
      injectBiometricsConsentFragment2(biometricsConsentFragment);
    }

    @Override
    public void injectCardValidationFragment(CardValidationFragment cardValidationFragment) {
      injectCardValidationFragment2(cardValidationFragment);
    }

    @Override
    public void injectCardValidation_M06_M07Fragment(
        CardValidationFragment2 cardValidation_M06_M07Fragment) {
      injectCardValidationFragment22(cardValidation_M06_M07Fragment);
    }

    @Override
    public void injectClaimDetailsFragment(ClaimDetailsFragment claimDetailsFragment) {
      injectClaimDetailsFragment2(claimDetailsFragment);
    }

    /**
     * Empty body, so ClaimsFilterFragment gets nothing from this scope. The same holds for the
     * date picker and upload-options methods next.
     */
    @Override
    public void injectClaimsFilterFragment(ClaimsFilterFragment claimsFilterFragment) {
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
      injectDashboardFragment2(dashboardFragment);
    }

    @Override
    public void injectDatePickerFragment(DatePickerFragment datePickerFragment) {
    }

    @Override
    public void injectDependentsFragment(DependentsFragment dependentsFragment) {
      injectDependentsFragment2(dependentsFragment);
    }

    @Override
    public void injectUploadOptionsBottomSheetFragment(
        UploadOptionsBottomSheetFragment uploadOptionsBottomSheetFragment) {
    }

    /**
     * This method and the next three, for ECertifySignatureFragment, EcertifyProviderFragment and
     * ECertifyFragment, accept the fragment and set nothing on it.
     */
    @Override
    public void injectDocumentsDrawerFragment(DocumentsDrawerFragment documentsDrawerFragment) {
    }

    @Override
    public void injectECertifySignatureFragment(ECertifySignatureFragment eCertifySignatureFragment) {
    }

    @Override
    public void injectEcertifyProviderFragment(
        EcertifyProviderFragment ecertifyProviderFragment) {
    }

    @Override
    public void injectECertifyFragment(
        ECertifyFragment eCertifyFragment) {
    }

    @Override
    public void injectPayProviderReviewFragment(
        PayProviderReviewFragment payProviderReviewFragment) {
      injectPayProviderReviewFragment2(payProviderReviewFragment);
    }

    /**
     * The parameter type is the imported app.payments.serviceinfo class. The call forwards to
     * injectPaymentServiceInfoFragment2, which sets the data store through
     * PaymentServiceInfoFragmentMembersInjector.
     */
    @Override
    public void injectPayProviderStep2Fragment(
        PaymentServiceInfoFragment paymentServiceInfoFragment) {
      injectPaymentServiceInfoFragment2(paymentServiceInfoFragment);
    }

    @Override
    public void injectPayeesFragment(PayeesFragment payeesFragment) {
      injectPayeesFragment2(payeesFragment);
    }

    @Override
    public void injectPaymentCardsFragment(PaymentCardsFragment paymentCardsFragment) {
      injectPaymentCardsFragment2(paymentCardsFragment);
    }

    @Override
    public void injectPaymentInfoFragment(PaymentInfoFragment paymentInfoFragment) {
      injectPaymentInfoFragment2(paymentInfoFragment);
    }

    @Override
    public void injectPaymentSuccessFragment(
        PaymentSuccessFragment paymentSuccessFragment) {
      injectPaymentSuccessFragment2(paymentSuccessFragment);
    }

    @Override
    public void injectPaymentTypeSelectionFragment(
        PaymentTypeSelectionFragment paymentTypeSelectionFragment) {
      injectPaymentTypeSelectionFragment2(paymentTypeSelectionFragment);
    }

    /**
     * LoginFragment receives both AppDataStore and AppSharedPref through
     * LoginFragmentMembersInjector.
     */
    @Override
    public void injectLoginFragment(
        LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    /**
     * Empty, as are the methods for PreviewDrawerDocumentFragment and EcertifyDetailFragment
     * below.
     */
    @Override
    public void injectPreviewDocumentFragment(PreviewDocumentFragment previewDocumentFragment) {
    }

    @Override
    public void injectPreviewDrawerDocumentFragment(
        PreviewDrawerDocumentFragment previewDrawerDocumentFragment) {
    }

    @Override
    public void injectEcertifyDetailFragment(
        EcertifyDetailFragment ecertifyDetailFragment) {
    }

    /**
     * Takes the payment.serviceinfo.PaymentServiceInfoFragment class and forwards to
     * injectReimbursementStep2Fragment2, which uses FragmentInjector rather than a members
     * injector.
     */
    @Override
    public void injectReimbursementStep2Fragment(
        payment.serviceinfo.PaymentServiceInfoFragment reimbursementStep2Fragment) {
      injectReimbursementStep2Fragment2(reimbursementStep2Fragment);
    }

    /**
     * Empty, as are the ReviewDocumentsFragment and ServiceTypeSelectionFragment methods that
     * follow.
     */
    @Override
    public void injectReportLostOrStolenCardFragment(
        ReportLostOrStolenCardFragment reportLostOrStolenCardFragment) {
    }

    @Override
    public void injectReviewDocumentsFragment(ReviewDocumentsFragment reviewDocumentsFragment) {
    }

    @Override
    public void injectServiceTypeSelectionFragment(
        ServiceTypeSelectionFragment serviceTypeSelectionFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectTransactionsFiltersFragment(
        TransactionsFiltersFragment transactionsFiltersFragment) {
      injectTransactionsFiltersFragment2(transactionsFiltersFragment);
    }

    @Override
    public void injectTransactionsFragment(TransactionsFragment transactionsFragment) {
      injectTransactionsFragment2(transactionsFragment);
    }

    @Override
    public void injectViewClaimsFragment(ViewClaimsFragment viewClaimsFragment) {
      injectViewClaimsFragment2(viewClaimsFragment);
    }

    /**
     * Empty, as is the receipt document method that ends this scope.
     */
    @Override
    public void injectClaimDocumentFragment(ClaimDocumentFragment claimDocumentFragment) {
    }

    @Override
    public void injectReceiptDocumentFragment(
        ReceiptDocumentFragment receiptDocumentFragment) {
    }
  }

  /**
   * Serves one activity. It injects fields into the app's activities through static helpers, hands
   * out builders for fragment scopes, and builds the view-model factory for this activity. It
   * keeps references to the root and to the retained scope it was built under, and passes both to
   * every child builder.
   */
  private static final class ActivityComponentImpl extends OFApplication_HiltComponents$ActivityC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a fresh builder on each call. Each fragment component it builds links back to this
      // activity component, which is how fragment view-model requests reach
      // getHiltInternalFactoryFactory here.
      return new FragmentComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Most helpers in this group call BaseActivityMembersInjector.injectSettings with
     * OFNotificationManager and then injectPreferences with AppDataStore. A few also call a
     * preference setter, and two use their own injector instead.
     */
    private AccountDetailsActivity injectAccountDetailsActivity2(
        AccountDetailsActivity instance) {
      // If nothing has built them yet, this get builds OFNotificationManager, whose case 3 reads
      // appDataStoreProvider. That in turn builds AppDataStore, AppSharedPref and
      // SharedPreferences, so injectPreferences on the next line receives a store that is already
      // cached.
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private AppTourActivity injectAppTourActivity2(AppTourActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    /**
     * BaseActivity has its own inject entry, with the same two values as the feature activities.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private ClaimsActivity injectClaimsActivity2(ClaimsActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private CommonWebViewActivity injectCommonWebViewActivity2(CommonWebViewActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private DependentsActivity injectDependentsActivity2(DependentsActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private DocumentCenterActivity injectDocumentCenterActivity2(
        DocumentCenterActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      // DocumentCenterActivity also receives AppSharedPref through its own setter, after the two
      // base fields.
      DocumentCenterPrefSetter.setPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    private EcertifiyActivity injectEcertifiyActivity2(EcertifiyActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private EligibleScannerActivity injectEligibleScannerActivity2(
        EligibleScannerActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private EmployersListActivity injectEmployersListActivity2(
        EmployersListActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      // EmployersListActivity, HSIDSignInActivity and SignInOptionsActivity follow the same
      // pattern as DocumentCenterActivity: base fields first, then a class-specific setPref with
      // AppSharedPref.
      EmployersListPrefSetter.setPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    private HSIDSignInActivity injectHSIDSignInActivity2(HSIDSignInActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      HSIDSignInPrefSetter.setPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    private MaintenanceActivity injectMaintenanceActivity2(MaintenanceActivity instance) {
      // MaintenanceActivity is one of the two activities here that skip
      // BaseActivityMembersInjector. It receives only AppDataStore, so injecting it never builds
      // OFNotificationManager.
      MaintenanceActivityMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PayeesActivity injectPayeesActivity2(PayeesActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PaymentCardsActivity injectPaymentCardsActivity2(PaymentCardsActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PaymentsActivity injectPaymentsActivity2(PaymentsActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private PersonalInformationActivity injectPersonalInformationActivity2(
        PersonalInformationActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private SignInOptionsActivity injectSignInOptionsActivity2(SignInOptionsActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      SignInOptionsPrefSetter.setPref(instance, (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity2(SplashScreenActivity instance) {
      // SplashScreenActivity is the other one. It receives AppDataStore and the DispatcherProvider
      // and no notification manager.
      SplashScreenActivityMembersInjector.injectAppData(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      SplashScreenActivityMembersInjector.injectDispatchers(instance, (DispatcherProvider) applicationComponentImpl.dispatcherProvider.get());
      return instance;
    }

    private SupportActivity injectSupportActivity2(SupportActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    private TransactionsActivity injectTransactionsActivity2(TransactionsActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    /**
     * WebViewActivity is a separate class from CommonWebViewActivity above, and it gets the same
     * two base fields.
     */
    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      BaseActivityMembersInjector.injectSettings(instance, (OFNotificationManager) applicationComponentImpl.notificationManagerProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());
      return instance;
    }

    /**
     * Each public method here forwards to its helper and discards the returned instance.
     */
    @Override
    public void injectAccountDetailsActivity(AccountDetailsActivity accountDetailsActivity) {
      injectAccountDetailsActivity2(accountDetailsActivity);
    }

    @Override
    public void injectAppTourActivity(AppTourActivity appTourActivity) {
      injectAppTourActivity2(appTourActivity);
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectClaimsActivity(ClaimsActivity claimsActivity) {
      injectClaimsActivity2(claimsActivity);
    }

    @Override
    public void injectCommonWebViewActivity(CommonWebViewActivity commonWebViewActivity) {
      injectCommonWebViewActivity2(commonWebViewActivity);
    }

    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
      injectDashboardActivity2(dashboardActivity);
    }

    @Override
    public void injectDependentsActivity(DependentsActivity dependentsActivity) {
      injectDependentsActivity2(dependentsActivity);
    }

    @Override
    public void injectDocumentCenterActivity(DocumentCenterActivity documentCenterActivity) {
      injectDocumentCenterActivity2(documentCenterActivity);
    }

    @Override
    public void injectEcertifiyActivity(EcertifiyActivity ecertifiyActivity) {
      injectEcertifiyActivity2(ecertifiyActivity);
    }

    @Override
    public void injectEligibleScannerActivity(EligibleScannerActivity eligibleScannerActivity) {
      injectEligibleScannerActivity2(eligibleScannerActivity);
    }

    @Override
    public void injectEmployersListActivity(EmployersListActivity employersListActivity) {
      injectEmployersListActivity2(employersListActivity);
    }

    @Override
    public void injectHSIDSignInActivity(HSIDSignInActivity hSIDSignInActivity) {
      injectHSIDSignInActivity2(hSIDSignInActivity);
    }

    @Override
    public void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity) {
      injectMaintenanceActivity2(maintenanceActivity);
    }

    @Override
    public void injectPayeesActivity(PayeesActivity payeesActivity) {
      injectPayeesActivity2(payeesActivity);
    }

    @Override
    public void injectPaymentCardsActivity(PaymentCardsActivity paymentCardsActivity) {
      injectPaymentCardsActivity2(paymentCardsActivity);
    }

    @Override
    public void injectPaymentsActivity(PaymentsActivity paymentsActivity) {
      injectPaymentsActivity2(paymentsActivity);
    }

    @Override
    public void injectPersonalInformationActivity(
        PersonalInformationActivity personalInformationActivity) {
      injectPersonalInformationActivity2(personalInformationActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectSignInOptionsActivity(SignInOptionsActivity signInOptionsActivity) {
      injectSignInOptionsActivity2(signInOptionsActivity);
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity2(splashScreenActivity);
    }

    @Override
    public void injectSupportActivity(SupportActivity supportActivity) {
      injectSupportActivity2(supportActivity);
    }

    @Override
    public void injectTransactionsActivity(TransactionsActivity transactionsActivity) {
      injectTransactionsActivity2(transactionsActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    /**
     * Builds a new factory on every call from two inputs: the key map from getViewModelKeys, and a
     * fresh ViewModelComponentBuilder tied to this activity's root and retained scope. Once that
     * builder's two setters have run, its build produces a ViewModelComponentImpl, whose
     * getHiltViewModelMap supplies the providers that construct the view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl));
    }

    /**
     * Twelve entries, one per view model, keyed by class names. Each value comes from calling the
     * listed flag or toggle method each time this map is built, so it reflects what that method
     * returns at that moment. The base entry uses FeatureFlags.isEnabled(), and the transactions
     * entry is keyed by TransactionsScreenSecondaryNames.secondaryClassName.
     */
    public Map getViewModelKeys() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(12).put(BaseViewModelRef.className, FeatureFlags.isEnabled()).put(ClaimsViewModelRef.className, ClaimsViewModelFlag.provide()).put(AccountsViewModelRef.className, AccountsViewModelFlag.provide()).put(ClaimDetailsViewModelRef.className, ClaimDetailsViewModelFlag.provide()).put(EcertifyViewModelRef.className, EcertifyViewModelFlag.provide()).put(HsidLoginViewModelRef.className, HsidLoginViewModelFlag.provide()).put(ClaimsFilterViewModelRef.className, ClaimsFilterViewModelFlag.provide()).put(PaymentCardViewModelRef.className, PaymentCardViewModelFlag.provide()).put(PaymentViewModelRef.className, PaymentViewModelFlag.provide()).put(LoginViewModelRef.className, LoginViewModelFlag.provide()).put(EligibleScannerViewModelRef.className, EligibleScannerViewModelFlag.provide()).put(TransactionsScreenSecondaryNames.secondaryClassName, TransactionsFeatureToggle.isEnabled()).build());
    }
  }

  /**
   * Collects the two inputs of one view model, a SavedStateHandle and a ViewModelLifecycle. It
   * then builds a ViewModelComponentImpl under the root and retained scope fixed at construction.
   */
  private static final class ViewModelComponentBuilder implements OFApplication_HiltComponents$ViewModelC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Both fields stay null until their setters run. Build rejects a missing value through
     * checkBuilderRequirement.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Private. Instances are made only by ActivityComponentImpl.getHiltInternalFactoryFactory.
     */
    private ViewModelComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // The stored value is the one returned by Preconditions.checkNotNull, and build reads this field.
      this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
      // Returning this lets the setters chain into build.
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // The stored value is the one returned by Preconditions.checkNotNull, and build reads this field.
      this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public OFApplication_HiltComponents$ViewModelC build() {
      // Both fields go to Preconditions.checkBuilderRequirement with their classes before the component is made. The builder
      // keeps its fields after build, so a second build reuses the last values set and returns a
      // separate component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The handle and lifecycle are passed on to the new component's constructor, which hands
      // them to initialize.
      return new ViewModelComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a FragmentComponentImpl for one fragment. It reuses the activity, retained and root
   * references fixed when ActivityComponentImpl.fragmentComponentBuilder created it.
   */
  private static final class FragmentComponentBuilder implements OFApplication_HiltComponents$FragmentC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Null until fragment is called. Build fails its requirement check while it is null.
     */
    private Fragment fragment;

    /**
     * Private, so instances come only from ActivityComponentImpl.fragmentComponentBuilder.
     */
    private FragmentComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // The stored value is the one returned by Preconditions.checkNotNull.
      this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public OFApplication_HiltComponents$FragmentC build() {
      // The fragment goes to Preconditions.checkBuilderRequirement with its class before the component is made. A later
      // fragment call replaces the stored fragment for the next build.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Every component built here shares the same three parent references, so all fragments under
      // one activity read the same root singletons.
      return new FragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Builds an ActivityComponentImpl for one Activity under a fixed root and retained scope. It is
   * handed out by ActivityRetainedComponentImpl.activityComponentBuilder.
   */
  private static final class ActivityComponentBuilder implements OFApplication_HiltComponents$ActivityC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Null until activity is called. Build rejects the builder while it is null.
     */
    private Activity activity;

    private ActivityComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // The stored value is the one returned by Preconditions.checkNotNull.
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public OFApplication_HiltComponents$ActivityC build() {
      // The activity goes to Preconditions.checkBuilderRequirement with its class before the component is made. Calling build
      // again returns a new ActivityComponentImpl.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // All activity components from this builder share the retained scope given at construction,
      // along with the root behind it.
      return new ActivityComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * The root of the graph. It owns seventeen cached providers for shared services and
   * repositories, plus the application context module, and it injects the application object and
   * starts retained scopes. Every child scope reads its dependencies from these fields, so each of
   * these dependencies exists at most once per root instance.
   */
  private static final class ApplicationComponentImpl extends BaseApplicationInjector {
    /**
     * Self reference passed into each SwitchingProvider and into ActivityRetainedComponentBuilder.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Source of both the Application and the context. The switching providers read it at get time,
     * and view-model code reads it through getContextModule.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Each of these seventeen fields is set once in initialize to a DoubleCheck-wrapped
     * SwitchingProvider. They are package-private so the child scopes and switching providers can
     * call get on them directly.
     */
    Provider claimsRepositoryProvider;

    Provider paymentRepositoryProvider;

    Provider appDataStoreProvider;

    Provider appSharedPrefProvider;

    Provider sharedPreferencesProvider;

    Provider dispatcherProvider;

    Provider accountsListRepositoryProvider;

    Provider loginRepositoryProvider;

    Provider payeeRepositoryProvider;

    Provider dependentsRepositoryProvider;

    Provider paymentCardRepositoryProvider;

    Provider personalInfoRepositoryProvider;

    Provider eligibleScannerRepositoryProvider;

    Provider transactionsRepositoryProvider;

    Provider notificationManagerProvider;

    Provider restApiProvider;

    Provider soapApiProvider;

    /**
     * The module is stored before initialize, although the providers do not read it until their
     * first get.
     */
    ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Static accessor that the view-model switching provider uses to pass the module to
     * ApplicationContextModule_ProvideContextFactory.provideContext.
     */
    static ApplicationContextModule getContextModule(ApplicationComponentImpl applicationComponentImpl) {
      return applicationComponentImpl.applicationContextModule;
    }

    /**
     * Fields are assigned in an order that differs from their ids, and several providers depend on
     * fields set later in this method, such as claims on restApi. This works because no get runs
     * here: each SwitchingProvider reads its dependency fields only when get is first called, and
     * by then all seventeen fields are set.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Example: the first claimsRepositoryProvider.get() runs id 5. That calls
      // restApiProvider.get() (id 6), appSharedPrefProvider.get() (id 1, which pulls id 2), and
      // appDataStoreProvider.get() (id 0, which reuses the now cached AppSharedPref). DoubleCheck
      // then keeps the resulting ClaimsRepository for every later call.
      this.claimsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 5));
      this.paymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 7));
      this.appDataStoreProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 0));
      this.appSharedPrefProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 1));
      this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 2));
      this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 4));
      this.accountsListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 9));
      this.loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 10));
      this.payeeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 11));
      this.dependentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 12));
      this.paymentCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 13));
      this.personalInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 14));
      this.eligibleScannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 15));
      this.transactionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 16));
      this.notificationManagerProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 3));
      this.restApiProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 6));
      this.soapApiProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 8));
    }

    /**
     * Sets the data store before the context. If nothing has built them yet, the
     * appDataStoreProvider.get here builds AppDataStore together with its AppSharedPref and
     * SharedPreferences chain.
     */
    private OFApplication injectOFApplication2(OFApplication instance) {
      OFApplicationMembersInjector.setPreferences(instance, (AppDataStore) appDataStoreProvider.get());
      OFApplicationMembersInjector.setContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      return instance;
    }

    /**
     * Returns an empty immutable set, so no fragment class is listed in it.
     */
    @Override
    public Set getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Entry point for injecting the application object. It forwards to the helper and ignores the
     * helper's return value.
     */
    @Override
    public void injectOFApplication(OFApplication applicationParam) {
      injectOFApplication2(applicationParam);
    }

    /**
     * Each call returns a new builder, so each retained scope it builds gets its own
     * ActivityRetainedLifecycle while sharing this root's singletons.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(applicationComponentImpl);
    }

    /**
     * Holds the seventeen root bindings, ids 0 to 16, and get picks one by id. It keeps no cache
     * of its own: the DoubleCheck wrapper around each instance stores the first result.
     */
    private static final class SwitchingProvider implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Dependencies on other bindings are fetched through the root's cached provider fields and
        // never by running another case directly, so each shared object is built once even when
        // several cases need it.
        switch (id) {
          case 0: // AppDataStore
          // Needs the Application and AppSharedPref. If neither exists yet, asking for
          // AppSharedPref here builds SharedPreferences first, so construction runs id 0, then 1,
          // then 2, and the results return in reverse order.
          return AppDataStoreModule_ProvideAppDataStoreFactory.provideAppDataStore(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get());

          case 1: // AppSharedPref
          // Wraps the SharedPreferences from id 2, cast from Object.
          return AppSharedPrefModule_ProvideAppSharedPrefFactory.provideAppSharedPref((SharedPreferences) applicationComponentImpl.sharedPreferencesProvider.get());

          case 2: // SharedPreferences
          // Takes the Application from the module. This is the end of the preference chain and
          // needs no other binding.
          return SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 3: // OFNotificationManager
          // OFNotificationManager depends on AppDataStore, so building it also builds the
          // preference chain when that chain is not cached yet.
          return NotificationModule_ProvideNotificationManagerFactory.provideNotificationManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get());

          case 4: // DispatcherProvider
          // Needs no input. The resulting DispatcherProvider is shared by every view model and by
          // SplashScreenActivity.
          return DispatcherModule_ProvideDispatcherProviderFactory.provideDispatcherProvider();

          case 5: // ClaimsRepository
          // ClaimsRepository reads the REST client but not the SOAP client.
          return new ClaimsRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 6: // RestApiInterface
          // Built from the Application alone, and shared by every repository in this switch.
          return RestApiModule_ProvideRestApiFactory.provideRestApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 7: // PaymentRepository
          // PaymentRepository is one of four repositories given both API clients. The other three
          // are LoginRepository, PayeeRepository and PersonalInfoRepository.
          return new PaymentRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (SoapApiInterface) applicationComponentImpl.soapApiProvider.get(), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 8: // SoapApiInterface
          // Built from the Application alone. Only the four repositories named above read it.
          return SoapApiModule_ProvideSoapApiFactory.provideSoapApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 9: // AccountsListRepository
          return new AccountsListRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 10: // LoginRepository
          return new LoginRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (SoapApiInterface) applicationComponentImpl.soapApiProvider.get(), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 11: // PayeeRepository
          return new PayeeRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (SoapApiInterface) applicationComponentImpl.soapApiProvider.get(), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 12: // DependentsRepository
          return new DependentsRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 13: // PaymentCardRepository
          return new PaymentCardRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 14: // PersonalInfoRepository
          return new PersonalInfoRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (SoapApiInterface) applicationComponentImpl.soapApiProvider.get(), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 15: // EligibleScannerRepository
          // EligibleScannerRepository takes three arguments and, unlike the other repositories
          // here, no AppSharedPref.
          return new EligibleScannerRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 16: // TransactionsRepository
          return new TransactionsRepository((RestApiInterface) applicationComponentImpl.restApiProvider.get(), (AppSharedPref) applicationComponentImpl.appSharedPrefProvider.get(), (AppDataStore) applicationComponentImpl.appDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          // Reached only for an id outside 0 to 16, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds one ActivityRetainedComponentImpl from a SavedStateHandleHolder. It is handed out by
   * the root's retainedComponentBuilder.
   */
  private static final class ActivityRetainedComponentBuilder implements OFApplication_HiltComponents$ActivityRetainedC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Null until savedStateHandleHolder is called. Build rejects the builder while it is null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // The stored value is the one returned by Preconditions.checkNotNull.
      this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateHandleHolder);
      // Returns this so the call can chain into build.
      return this;
    }

    @Override
    public OFApplication_HiltComponents$ActivityRetainedC build() {
      // The holder goes to Preconditions.checkBuilderRequirement with its class before the component is made. Each build
      // returns a new ActivityRetainedComponentImpl on the same root.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // The holder is passed to the new component's constructor, which hands it to initialize.
      return new ActivityRetainedComponentImpl(applicationComponentImpl, savedStateHandleHolder);
    }
  }
}
