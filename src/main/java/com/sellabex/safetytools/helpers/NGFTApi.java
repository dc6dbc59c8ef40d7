/*
 * Declares the Retrofit service for the backend's REST endpoints: FRAT, login, organisations,
 * checklists, app users, assessments, safety reports, TST staff and briefing logs. Every call
 * returns an RxJava Observable of the raw Retrofit Response and sends the same fixed X-Client
 * header. The nested Client builds one shared proxy and stores it statically: each build
 * configures OkHttp with the token interceptor, a read timeout and no redirect following.
 * getInstance hands the proxy out and throws until a build has run; shutDown clears it. A build
 * must therefore come before any getInstance call, and a later build replaces the proxy only for
 * callers that fetch it afterwards.
 */
package com.sellabex.safetytools.helpers;

import com.sellabex.safetytools.models.adapters.CheckList;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratCancelRequest;
import com.sellabex.safetytools.models.frat.FratCreateAssessmentRequest;
import com.sellabex.safetytools.models.frat.FratPatchStageRequest;
import com.sellabex.safetytools.models.frat.FratResponse;
import com.sellabex.safetytools.models.login.LoginRequest;
import com.sellabex.safetytools.models.login.UserInfoResponse;
import com.sellabex.safetytools.models.login.UserRegistrationRequest;
import com.sellabex.safetytools.models.login.UserRegistrationResponse;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.models.safetyreport.SafetyReportCreateRequest;
import com.sellabex.safetytools.models.safetyreport.SafetyReportResponse;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewResponse;
import com.sellabex.safetytools.models.tstbriefing.TSTUserCreateRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NGFTApi {
    String TAG = NGFTApi.class.getName();
    /**
     * Applied only as the read timeout in buildInternal, so connect and write timeouts keep
     * OkHttp's defaults.
     */
    int TIMEOUT = 3; //seconds
    String TOKEN_PREFIX = "Bearer ";
    String AUTH_HEADER = "Authorization";
    String LOCATION = "location";
    String TOKEN_HEADER = "token";
    String X_CLIENT_HEADER = "X-Client";
    String X_CLIENT_HEADER_VAl = "ngft-backend";

    /**
     * Wrapping the body in Response means non-2xx statuses arrive through onNext with their code
     * and headers, and only transport or parsing failures reach onError. Paths that begin with "/"
     * resolve against the host root, so any path segments in the base URL are dropped.
     */
    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @GET("/api/v1/frat/")
    Observable<Response<List<FratResponse>>> loadFrats(@Query("organisation") int organisation);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @GET("/api/v1/frat/{id}/")
    Observable<Response<FratResponse>> getFrat(@Path("id") int fratId);

    /**
     * The Void body is discarded, so callers can only read the status code and headers; verifyCode
     * posts to the same endpoint.
     */
    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @POST("/api/v1/login")
    Observable<Response<Void>> login(@Body LoginRequest request);

    /**
     * Same path and body type as login; the server can tell the two calls apart only by what the
     * LoginRequest contains.
     */
    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @POST("/api/v1/login")
    Observable<Response<Void>> verifyCode(@Body LoginRequest request);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @GET("/api/v1/organisations/")
    Observable<Response<List<Organisation>>> loadOrganisationList();

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @GET("/api/v1/checklist/")
    Observable<Response<List<CheckList>>> loadChecklists(@Query("organisation") int organisation);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @POST("/api/v1/appusers/")
    Observable<Response<UserRegistrationResponse>> registerUser(@Body UserRegistrationRequest request);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @GET("/api/v1/appusers/{id}/")
    Observable<Response<UserInfoResponse>> loadUserInfos(@Path("id") int id);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @POST("/api/v1/assessment/")
    Observable<Response<FratAssessment>> createNewAssessment(@Body FratCreateAssessmentRequest request);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null stage sends only the
     * organisation filter.
     */
    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @GET("/api/v1/assessment/")
    Observable<Response<List<FratAssessment>>> getAssessmentByOrganisation(@Query("organisation") int organisationId, @Query("stage") String stage);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @GET("/api/v1/assessment/archive/")
    Observable<Response<List<FratAssessment>>> getArchivedAssessments();

    /**
     * cancelAssessment and patchAssessment PATCH the same resource; only the fields in the
     * serialized body type differ.
     */
    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @PATCH("/api/v1/assessment/{id}/")
    Observable<Response<FratAssessment>> cancelAssessment(@Path("id") int id, @Body FratCancelRequest request);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @PATCH("/api/v1/assessment/{id}/")
    Observable<Response<FratAssessment>> patchAssessment(@Path("id") int id, @Body FratPatchStageRequest request);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @POST("/api/v1/safety_report/")
    Observable<Response<SafetyReportResponse>> createSafetyReporting(@Body SafetyReportCreateRequest request);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @POST("/api/v1/tst/staff/")
    Observable<Response<TSTUserResponse>> createTSTUser(@Body TSTUserCreateRequest request);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @PATCH("/api/v1/tst/staff/{id}/")
    Observable<Response<TSTUserResponse>> updateTSTUser(@Path("id") int id, @Body TSTUserCreateRequest request);

    /**
     * The order of the annotations has no effect; this endpoint gets the same X-Client header as
     * the others.
     */
    @GET("/api/v1/tst/checklists/")
    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    Observable<Response<List<CheckList>>> loadTSTList();

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @GET("/api/v1/tst/staff/search")
    Observable<Response<TSTUserResponse>> checkTSTPhoneNumber(@Query("number") String number);

    @Headers(X_CLIENT_HEADER + ":" + X_CLIENT_HEADER_VAl)
    @POST("/api/v1/tst/log/")
    Observable<Response<TSTBriefingNewResponse>> createBriefingLog(@Body TSTBriefingNewRequest request);

    /**
     * Holds the process-wide proxy and the last custom base URL in static fields shared by every
     * build call.
     */
    class Client {
        /**
         * Null before the first build and after shutDown, which is when getInstance throws.
         */
        private static NGFTApi instance;
        /**
         * Set only by build(url, token) and never cleared, not even by shutDown, so later
         * token-only builds keep reusing it.
         */
        private static String baseUrl;

        private Client() {
        }

        /**
         * Always passes customUrl true, so the restricted TLS spec is skipped. Retrofit requires
         * the url to end in "/", otherwise baseUrl throws IllegalArgumentException.
         */
        public static void build(String url, String token) {
            baseUrl = url;
            buildInternal(url, token, true);
        }

        /**
         * Keeps the URL of an earlier build(url, token); else the default base URL, used with the
         * TLS 1.2 spec limited to the three AES-128-GCM suites.
         */
        public static void build(String token) {
            if (baseUrl != null) {
                build(baseUrl, token);
                return;
            }
            buildInternal("https://api.backend.example", token, false);
        }

        /**
         * Each call creates a fresh OkHttpClient and Retrofit proxy and overwrites instance;
         * references already taken from getInstance keep the old client and token.
         */
        private static void buildInternal(String url, String token, boolean customUrl) {
            // Starts from OkHttp's MODERN_TLS spec and narrows it to one protocol version and
            // three cipher suites.
            ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                    .build();

            // With redirects off, 3xx responses and their headers reach the subscriber unchanged
            // instead of being followed.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor(token))
                    .followRedirects(false);

            // the restricted TLS spec is only applied to the default base URL
            if (!customUrl) {
                builder.connectionSpecs(Collections.singletonList(spec));
            }

            OkHttpClient httpClient = builder
                    .build();

            // Gson maps JSON bodies to the model classes, and the RxJava2 adapter allows the
            // Observable return types declared above.
            instance = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(NGFTApi.class);
        }

        /**
         * Throws IllegalStateException until a build has run, and again after shutDown.
         */
        public synchronized static NGFTApi getInstance() {
            if (instance == null) {
                throw new IllegalStateException("NGFTApi is not initialized");
            }
            return instance;
        }

        /**
         * Clears only the proxy; the stored custom base URL remains for the next build(token).
         */
        public static void shutDown() {
            instance = null;
        }
    }
}
