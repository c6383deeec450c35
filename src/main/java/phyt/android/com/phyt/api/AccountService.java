/*
 * Declares the Retrofit endpoints for signing in, registering, resetting a password and reading
 * the account. Each method returns an Observable that makes the HTTP call when it is subscribed.
 * Form posts send their parameters as a url-encoded body, GETs send them as query parameters, and
 * calls that need a session take the cookie string as a Cookie header. Methods that return
 * Response keep the status and headers, such as Set-Cookie, next to the parsed body.
 */
package phyt.android.com.phyt.api;

import phyt.android.com.phyt.entity.JsonObject;
import phyt.android.com.phyt.entity.VirtualAccount;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Login, registration, password reset and account calls. seed is the captcha seed that the
 * get_captcha.raw image was fetched with, code the captcha text.
 */
public interface AccountService {
    /**
     * Reads the fail count for a user name before login; the reply carries it in loginFailCount.
     */
    @GET("v2/login/get_login_fail_count.raw")
    Observable<JsonObject> getLoginFailCount(@Query("username") String username);

    /**
     * Wrapped in Response so the caller can read the session cookie headers of the login reply.
     */
    @FormUrlEncoded
    @POST("v3/login/do_login.raw")
    Observable<Response<JsonObject>> login(@Field("seed") String seed, @Field("username") String username,
                                           @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("v2/register/send_sms_code.raw")
    Observable<JsonObject> sendSmsCode(@Field("phone") String phone, @Field("type") String type,
                                       @Field("code") String code, @Field("seed") String seed);

    @FormUrlEncoded
    @POST("v2/register/register_by_phone.raw")
    Observable<Response<JsonObject>> registerByPhone(@Field("username") String username, @Field("password") String password,
                                                     @Field("phone") String phone, @Field("sms_code") String smsCode,
                                                     @Field("recommender") String recommender);

    @FormUrlEncoded
    @POST("v2/password/request_sms_code.raw")
    Observable<Response<JsonObject>> requestSmsCode(@Field("phone") String phone, @Field("type") String type,
                                                    @Field("code") String code, @Field("seed") String seed);

    /**
     * Unlike sendSmsCode, this call sends the session cookie and a recommender field; Retrofit
     * leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("v2/password/send_sms_code.raw")
    Observable<JsonObject> sendPasswordSmsCode(@Header("Cookie") String cookie, @Field("phone") String phone,
                                               @Field("type") String type, @Field("code") String code,
                                               @Field("seed") String seed, @Field("recommender") String recommender);

    @FormUrlEncoded
    @POST("v2/password/verify_sms_code.raw")
    Observable<JsonObject> verifySmsCode(@Field("phone") String phone, @Field("sms_code") String smsCode);

    @FormUrlEncoded
    @POST("v2/register/check_phone.raw")
    Observable<JsonObject> checkPhone(@Field("phone") String phone);

    @GET("v2/account/virtual_account.raw")
    Observable<VirtualAccount> queryVirtualAccount(@Header("Cookie") String cookie);

    @GET("v2/common/server_time.raw")
    Observable<Response<String>> serverTime(@Query("time") String time);
}
