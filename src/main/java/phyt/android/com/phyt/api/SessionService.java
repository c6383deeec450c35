/*
 * Retrofit endpoints for a signed-in user: profile, assets, income, investment records, feedback
 * and gesture setup, each sending the stored session cookie in the Cookie header. Replies are
 * parsed into each method's entity, and all of these share BaseEntity's state and msg.
 * gestureLogin is the exception: it takes no cookie, names the user by uid and device id instead,
 * and returns a Response so the new session's headers can be read.
 */
package phyt.android.com.phyt.api;

import phyt.android.com.phyt.entity.AssertOverview;
import phyt.android.com.phyt.entity.BaseInfo;
import phyt.android.com.phyt.entity.IncomeStatics;
import phyt.android.com.phyt.entity.JsonObject;
import phyt.android.com.phyt.entity.PersonInfo;
import phyt.android.com.phyt.entity.RecordContanier;
import phyt.android.com.phyt.entity.XcbInfo;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Calls made with the session cookie (App.getCacheCookie()), plus the gesture login.
 */
public interface SessionService {
    @GET("v2/user/check_session.raw")
    Observable<JsonObject> checkSession(@Header("Cookie") String cookie);

    @GET("v2/user/base_info.raw")
    Observable<BaseInfo> baseInfo(@Header("Cookie") String cookie);

    /**
     * Same endpoint and reply type as baseInfo, so either method gives the same request.
     */
    @GET("v2/user/base_info.raw")
    Observable<BaseInfo> getBaseInfo(@Header("Cookie") String cookie);

    @GET("v2/user/base_info_update.raw")
    Observable<BaseInfo> baseInfoUpdate(@Header("Cookie") String cookie);

    @GET("v2/user/asset.raw")
    Observable<AssertOverview> asset(@Header("Cookie") String cookie);

    @GET("v2/user/trade_info.raw")
    Observable<IncomeStatics> tradeInfo(@Header("Cookie") String cookie);

    @GET("v2/user/xcb_info.raw")
    Observable<XcbInfo> xcbInfo(@Header("Cookie") String cookie);

    @GET("v2/user/person_info.raw")
    Observable<PersonInfo> getPersonInfo(@Header("Cookie") String cookie);

    @FormUrlEncoded
    @POST("v2/user/feedback.raw")
    Observable<JsonObject> submitFeedback(@Header("Cookie") String cookie, @Field("content") String content);

    /**
     * Paging is rows per page plus a page number; the timestamp string is sent as the query
     * parameter named "_".
     */
    @GET("v2/user/tender_list.raw")
    Observable<RecordContanier> getTenderList(@Header("Cookie") String cookie, @Query("type") String type,
                                              @Query("_") String timestamp, @Query("loanType") int loanType,
                                              @Query("status") int status, @Query("rows") int rows,
                                              @Query("page") int page);

    /**
     * Registers a gesture for the signed-in account, sent together with the device id, client name
     * and version.
     */
    @FormUrlEncoded
    @POST("v2/gesture/set_gesture.raw")
    Observable<JsonObject> setGesture(@Header("Cookie") String cookie, @Field("gesture") String gesture,
                                      @Field("imei") String imei, @Field("client") String client,
                                      @Field("version") String version);

    @FormUrlEncoded
    @POST("v2/gesture/gesture_login.raw")
    Observable<Response<JsonObject>> gestureLogin(@Field("gesture") String gesture, @Field("imei") String imei,
                                                  @Field("uid") String uid, @Field("version") String version);
}
