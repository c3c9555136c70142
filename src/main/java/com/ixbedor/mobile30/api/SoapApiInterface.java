/*
 * Declares the SOAP endpoints as a Retrofit service. Each is a suspend-style POST whose body is a
 * request envelope model, and whose reply the installed converter decodes into an envelope or
 * response model. Every method carries the same static headers, and the Content-Type given there
 * replaces the media type the converter would report for the body.
 */
package com.ixbedor.mobile30.api;

import kotlin.coroutines.Continuation;

import com.ixbedor.mobile30.feature.login_screen.models.BiometricsLoginRequest;
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateEnvelope;
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateRequest;
import com.ixbedor.mobile30.feature.login_screen.models.HisdLoginEnvelope;
import com.ixbedor.mobile30.feature.payees.models.AddPayeeEnvelope;
import com.ixbedor.mobile30.feature.payees.models.AddPayeeRequest;
import com.ixbedor.mobile30.feature.payees.models.PayeesRequest;
import com.ixbedor.mobile30.feature.payees.models.PayeesResponse;
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceCategoryReqEnv;
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceCategoryResEnv;
import com.ixbedor.mobile30.feature.personal_information.models.PersonalInfoRequest;
import com.ixbedor.mobile30.feature.personal_information.models.PersonalInfoResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SoapApiInterface {
    @Headers({"Content-Type: application/soap+xml",
            "Accept: utf-8"})
    @POST("/portal/cxfservices/validate/card")
    public Object doCardValidation(@Body CardValidateRequest  requestEnv,  Continuation<? super Response<CardValidateEnvelope>> continuation);

    @Headers({"Content-Type: application/soap+xml",
            "Accept: utf-8"})
    @POST("/portal/cxfservices/mobile/login")
    public Object makeBiometricLogin(@Body BiometricsLoginRequest  loginRequestEnv,  Continuation<? super Response<HisdLoginEnvelope>> continuation);

    @Headers({"Content-Type: application/soap+xml",
            "Accept: utf-8"})
    @POST("/portal/cxfservices/mobile/profile")
    public Object updatePersonalInformation(@Body PersonalInfoRequest requestEnv, Continuation<? super Response<PersonalInfoResponse>> continuation);

    /**
     * Unlike the other methods, this path has no leading slash, so Retrofit resolves it relative
     * to the base URL's path rather than the host root. The two give the same URL only when the
     * base URL has no path.
     */
    @Headers({"Content-Type: application/soap+xml",
            "Accept: utf-8"})
    @POST("portal/cxfservices/mobile/claims")
    public Object getPayees(@Body PayeesRequest requestEnv, Continuation<? super Response<PayeesResponse>> continuation);

    /**
     * This call and addNewPayee post to the same path, so the envelope type sent is all that
     * distinguishes the operation.
     */
    @Headers({"Content-Type: application/soap+xml",
            "Accept: utf-8"})
    @POST("/portal/cxfservices/mobile/claims")
    public Object getServiceCategories(@Body ServiceCategoryReqEnv requestEnv, Continuation<? super Response<ServiceCategoryResEnv>> continuation);

    @Headers({"Content-Type: application/soap+xml",
            "Accept: utf-8"})
    @POST("/portal/cxfservices/mobile/claims")
    public Object addNewPayee(@Body AddPayeeRequest requestEnv, Continuation<? super Response<AddPayeeEnvelope>> continuation);
}
