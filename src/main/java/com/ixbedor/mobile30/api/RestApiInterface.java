/*
 * Declares the portal's JSON-style HTTP endpoints as a Retrofit service. Each one is a POST whose
 * request model becomes the body through whatever converter the Retrofit instance installs. Every
 * method takes a trailing Continuation and returns Object, which is how a Kotlin suspend function
 * looks from Java: Retrofit runs the call asynchronously and resumes the coroutine with a
 * Response. Because the result is wrapped in a Response, an HTTP error status does not throw.
 * Callers check isSuccessful and read either the body or the error body, while transport failures
 * surface as exceptions.
 */
package com.ixbedor.mobile30.api;

import kotlin.coroutines.Continuation;

import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDetailsRequest;
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDetailsResponse;
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocumentListRequest;
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocumentListResponse;
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimsRequest;
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimsResponse;
import com.ixbedor.mobile30.feature.dashboard_scn.models.AccountsListRequest;
import com.ixbedor.mobile30.feature.dashboard_scn.models.AccountsListResponse;
import com.ixbedor.mobile30.feature.dependents.models.DependentUpdateRequest;
import com.ixbedor.mobile30.feature.dependents.models.DependentUpdateResponse;
import com.ixbedor.mobile30.feature.dependents.models.DependentsListRequest;
import com.ixbedor.mobile30.feature.dependents.models.DependentsListResponse;
import com.ixbedor.mobile30.feature.eligible_scanner.models.EligibleScannerItem;
import com.ixbedor.mobile30.feature.eligible_scanner.models.EligibleScannerRequest;
import com.ixbedor.mobile30.feature.eligible_scanner.models.EligibleScannerResponse;
import com.ixbedor.mobile30.feature.login_screen.models.DirectDepositResponse;
import com.ixbedor.mobile30.feature.login_screen.models.EmployerSettingsRequest;
import com.ixbedor.mobile30.feature.login_screen.models.EmployerSettingsResponse;
import com.ixbedor.mobile30.feature.login_screen.models.SaveLoginRequest;
import com.ixbedor.mobile30.feature.login_screen.models.SaveLoginResponse;
import com.ixbedor.mobile30.feature.login_screen.models.TouchIdDeleteRequest;
import com.ixbedor.mobile30.feature.login_screen.models.TouchIdDeleteResponse;
import com.ixbedor.mobile30.feature.login_screen.models.WiredCommuteResponse;
import com.ixbedor.mobile30.feature.payment_cards.models.AddCardHolderRequest;
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentCardActionResponse;
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentCardRequest;
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentsCardsListResponse;
import com.ixbedor.mobile30.feature.payments_screen.models.DocumentResponse;
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderRequest;
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderResponse;
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionsRequest;
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionsResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RestApiInterface {
    /**
     * Every path here starts with a slash, so Retrofit resolves it against the host of the base
     * URL and drops any path segment the base URL carries.
     */
    @POST("/portal/mobile/account/employer/settings")
    public Object getEmployerSettings(@Body EmployerSettingsRequest request, Continuation<? super Response<EmployerSettingsResponse>> continuation);

    @POST("/portal/mobile/account/user/login/save")
    public Object saveLoginResponse(@Body SaveLoginRequest request, Continuation<? super Response<SaveLoginResponse>> continuation);

    /**
     * The list call and the remove, replace, activate and report actions all post the same
     * PaymentCardRequest, so only the path tells the server which action to run. Every action
     * except the list shares PaymentCardActionResponse with addPaymentCardHolder.
     */
    @POST("/portal/mobile/paymentcard/list")
    public Object getPaymentCardList(@Body PaymentCardRequest request, Continuation<? super Response<PaymentsCardsListResponse>> continuation);

    @POST("/portal/mobile/paymentcard/add")
    public Object addPaymentCardHolder(@Body AddCardHolderRequest request, Continuation<? super Response<PaymentCardActionResponse>> continuation);

    @POST("/portal/mobile/paymentcard/remove")
    public Object removePaymentCard(@Body PaymentCardRequest request, Continuation<? super Response<PaymentCardActionResponse>> continuation);

    @POST("/portal/mobile/paymentcard/replace")
    public Object replacePaymentCard(@Body PaymentCardRequest request, Continuation<? super Response<PaymentCardActionResponse>> continuation);

    @POST("/portal/mobile/paymentcard/activate")
    public Object activatePaymentCard(@Body PaymentCardRequest request, Continuation<? super Response<PaymentCardActionResponse>> continuation);

    @POST("/portal/mobile/paymentcard/report")
    public Object reportPaymentCard(@Body PaymentCardRequest requestEnv, Continuation<? super Response<PaymentCardActionResponse>> continuation);

    /**
     * Reuses the employer-settings request model as its body, as getWiredCommute does. Those three
     * calls send the same shape of request and differ only in path and response type.
     */
    @POST("/portal/mobile/account/directdeposit")
    public Object getDirectDeposit(@Body EmployerSettingsRequest requestEnv, Continuation<? super Response<DirectDepositResponse>> continuation);

    @POST("/portal/mobile/dependents/list")
    public Object getDependentsList(@Body DependentsListRequest requestEnv, Continuation<? super Response<DependentsListResponse>> continuation);

    /**
     * Edit, add and delete of a dependent all post a DependentUpdateRequest and return a
     * DependentUpdateResponse, so the path alone selects the operation.
     */
    @POST("/portal/mobile/dependents/edit")
    public Object editDependent(@Body DependentUpdateRequest requestEnv, Continuation<? super Response<DependentUpdateResponse>> continuation);

    @POST("/portal/mobile/dependents/add")
    public Object addDependent(@Body DependentUpdateRequest requestEnv, Continuation<? super Response<DependentUpdateResponse>> continuation);

    @POST("/portal/mobile/dependents/delete")
    public Object deleteDependent(@Body DependentUpdateRequest requestEnv, Continuation<? super Response<DependentUpdateResponse>> continuation);

    @POST("/portal/mobile/account/user/touchid/delete")
    public Object deleteTouchId(@Body TouchIdDeleteRequest requestEnv, Continuation<? super Response<TouchIdDeleteResponse>> continuation);

    /**
     * The by-name and by-code searches post the same EligibleScannerRequest and decode the same
     * EligibleScannerResponse, differing only in path.
     */
    @POST("/portal/mobile/account/fsaeligibility/items/name")
    public Object getEligibilityScannerProductsByItemName(@Body EligibleScannerRequest requestEnv, Continuation<? super Response<EligibleScannerResponse>> continuation);

    @POST("/portal/mobile/account/fsaeligibility/items/code")
    public Object getEligibilityScannerProductsByItemCode(@Body EligibleScannerRequest requestEnv, Continuation<? super Response<EligibleScannerResponse>> continuation);

    /**
     * Uses the same request model as the two searches but decodes the whole body as a single
     * EligibleScannerItem instead of an EligibleScannerResponse.
     */
    @POST("/portal/mobile/account/fsaeligibility")
    public Object getEligibilityScannerProduct(@Body EligibleScannerRequest requestEnv, Continuation<? super Response<EligibleScannerItem>> continuation);

    @POST("/portal/mobile/account/detailhistory")
    public Object getTransactions(@Body TransactionsRequest requestEnv, Continuation<? super Response<TransactionsResponse>> continuation);

    @POST("/portal/mobile/account/ssolinks/wiredcommute")
    public Object getWiredCommute(@Body EmployerSettingsRequest requestEnv, Continuation<? super Response<WiredCommuteResponse>> continuation);

    @POST("/portal/mobile/account/overview/list")
    public Object getAccountsList(@Body AccountsListRequest requestEnv, Continuation<? super Response<AccountsListResponse>> continuation);

    @POST("/portal/mobile/claim/list")
    public Object getClaims(@Body ClaimsRequest requestEnv, Continuation<? super Response<ClaimsResponse>> continuation);

    @POST("/portal/mobile/claim/details")
    public Object getClaimDetails(@Body ClaimDetailsRequest requestEnv, Continuation<? super Response<ClaimDetailsResponse>> continuation);

    /**
     * Prefill and bill submit post to the same path with the same request and response types, so
     * the server can tell them apart only by the fields set in the PayProviderRequest.
     */
    @POST("/portal/mobile/claim/submit")
    public Object payProviderPrefill(@Body PayProviderRequest requestEnv, Continuation<? super Response<PayProviderResponse>> continuation);

    @POST("/portal/mobile/claim/submit")
    public Object payProviderBillSubmit(@Body PayProviderRequest requestEnv, Continuation<? super Response<PayProviderResponse>> continuation);

    @POST("/portal/mobile/claim/documents/list")
    public Object getClaimDocumentsList(@Body ClaimDocumentListRequest requestEnv,Continuation<? super Response<ClaimDocumentListResponse>> continuation);

    /**
     * Sends a caller-built RequestBody unchanged, so the caller supplies the content type and the
     * whole encoding, for example a complete multipart body. The same upload path is also used by
     * payProviderDocumentSubmit1.
     */
    @POST("/portal/uploadmobilereceipts")
    public Object payProviderDocumentSubmit(@Body RequestBody requestEnv, Continuation<? super Response<DocumentResponse> > continuation);


    /**
     * Builds a multipart form request in which each named RequestBody becomes a form-data part
     * under the name given in its annotation. The file parts are added as supplied, because a
     * MultipartBody.Part already carries its own name and headers and Retrofit rejects a name on
     * it. An empty list adds no file parts.
     */
    @Multipart
    @POST("/portal/uploadmobilereceipts")
    public Object payProviderDocumentSubmit1(
            @Part("jsonResponses") RequestBody jsonResponses,
            @Part("claimId") RequestBody claimId,
            @Part("chargeId") RequestBody chargeId,
            @Part("cycEmployeeId") RequestBody cycEmployeeId,
            @Part("sessionId") RequestBody sessionId,
            @Part List<MultipartBody.Part> files,
            Continuation<? super Response<DocumentResponse>> onReceive);


}
