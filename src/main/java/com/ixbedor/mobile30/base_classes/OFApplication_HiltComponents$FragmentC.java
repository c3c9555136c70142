/*
 * Fragment-level component type. A single built component can be cast to whichever fragment
 * injector a fragment needs when it is injected. BaseHiltBottomSheet gets it through its
 * FragmentComponentManager and casts it in inject(). DefaultViewModelFactories.FragmentEntryPoint
 * is how the bottom sheet's getDefaultViewModelProviderFactory gets its ViewModel factory from
 * this component.
 */
package com.ixbedor.mobile30.base_classes;

import androidx.fragment.app.Fragment;

import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimsFilterFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.claims_screen.fragments.PreviewDocumentFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.claims_screen.fragments.ViewClaimsFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDocumentFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.dashboard_scn.fragments.AccountDetailsFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.dashboard_scn.fragments.DashboardFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.dependents.fragments.AddOrEditDependentFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.dependents.fragments.DependentsFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.ecertify_screen.fragments.ECertifySignatureFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.ecertify_screen.fragments.EcertifyProviderFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.ecertify_screen.fragments.ECertifyFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.ecertify_screen.fragments.EcertifyDetailFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.login_screen.fragments.BiometricsConsentFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.login_screen.fragments.CardValidationFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.login_screen.fragments.CardValidation_M06_M07Fragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payees.fragments.PayeeEditFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payees.fragments.PayeesFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payment_cards.fragments.PaymentCardsFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payment_cards.fragments.ReportLostOrStolenCardFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.DatePickerFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.UploadOptionsBottomSheetFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.DocumentsDrawerFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PayProviderReviewFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PaymentInfoFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PaymentSuccessFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PaymentTypeSelectionFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PreviewDrawerDocumentFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.ReviewDocumentsFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.ServiceTypeSelectionFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.ReceiptDocumentFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.pay_a_bill.PayProviderStep2Fragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.payments_screen.fragments.pay_yourself.ReimbursementStep2Fragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.personal_information.fragments.LoginFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.settings_screen.fragments.SettingsFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsFragment_GeneratedInjector;
import com.ixbedor.mobile30.feature.transactions_screen.fragments.TransactionsFiltersFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Fragment-level component. It implements one injector interface per injectable fragment,
 * including those in the pay_a_bill and pay_yourself subpackages. BaseHiltBottomSheet.inject()
 * casts this component to BaseBottomSheet_GeneratedInjector, so that entry must stay. A new
 * injectable fragment needs its injector interface added here, or its cast at injection time fails
 * with a ClassCastException. The order of the entries carries no meaning.
 */
public abstract class OFApplication_HiltComponents$FragmentC implements
        BaseBottomSheet_GeneratedInjector,
        ClaimDetailsFragment_GeneratedInjector,
        ClaimsFilterFragment_GeneratedInjector,
        PreviewDocumentFragment_GeneratedInjector,
        ViewClaimsFragment_GeneratedInjector,
        ClaimDocumentFragment_GeneratedInjector,
        AccountDetailsFragment_GeneratedInjector,
        DashboardFragment_GeneratedInjector,
        AddOrEditDependentFragment_GeneratedInjector,
        DependentsFragment_GeneratedInjector,
        ECertifySignatureFragment_GeneratedInjector,
        EcertifyProviderFragment_GeneratedInjector,
        ECertifyFragment_GeneratedInjector,
        EcertifyDetailFragment_GeneratedInjector,
        BiometricsConsentFragment_GeneratedInjector,
        CardValidationFragment_GeneratedInjector,
        CardValidation_M06_M07Fragment_GeneratedInjector,
        PayeeEditFragment_GeneratedInjector,
        PayeesFragment_GeneratedInjector,
        PaymentCardsFragment_GeneratedInjector,
        ReportLostOrStolenCardFragment_GeneratedInjector,
        DatePickerFragment_GeneratedInjector,
        UploadOptionsBottomSheetFragment_GeneratedInjector,
        DocumentsDrawerFragment_GeneratedInjector,
        PayProviderReviewFragment_GeneratedInjector,
        PaymentInfoFragment_GeneratedInjector,
        PaymentSuccessFragment_GeneratedInjector,
        PaymentTypeSelectionFragment_GeneratedInjector,
        PreviewDrawerDocumentFragment_GeneratedInjector,
        ReviewDocumentsFragment_GeneratedInjector,
        ServiceTypeSelectionFragment_GeneratedInjector,
        ReceiptDocumentFragment_GeneratedInjector,
        PayProviderStep2Fragment_GeneratedInjector,
        ReimbursementStep2Fragment_GeneratedInjector,
        LoginFragment_GeneratedInjector,
        SettingsFragment_GeneratedInjector,
        TransactionsFragment_GeneratedInjector,
        TransactionsFiltersFragment_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
  // Package-private builder. The Fragment goes in through fragment(...) before build(), and the
  // fragment builder module binds this type to FragmentComponentBuilder.
  interface Builder extends FragmentComponentBuilder {
    /**
     * The return type is narrowed to FragmentComponent, which this class implements, so the result can be cast
     * to any fragment injector listed above.
     */
    @Override
    FragmentComponent build();

    /**
     * This returns the base builder type FragmentComponentBuilder, so chaining continues on that type.
     */
    @Override
    FragmentComponentBuilder fragment(Fragment fragment);
  }
}
