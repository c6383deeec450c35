/*
 * A single Retrofit GET that fetches the app version description as a plain string.
 */
package phyt.android.com.phyt.api;

import retrofit2.http.GET;
import rx.Observable;

/**
 * Update check; used through RetrofitClient.createRxService, so the body is the raw XML.
 */
public interface VersionApi {
    @GET("v2/app/version.raw")
    Observable<String> getVersionInfo();
}
