/*
 * Three Retrofit GETs on the same list endpoint that differ only in the fixed type value in the
 * path. rows and page are added as further query parameters, and every reply is parsed as
 * HomeData.
 */
package phyt.android.com.phyt.api;

import phyt.android.com.phyt.entity.HomeData;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Paged product lists of the three investment tabs; type 0, 1, 2 as the adapter types.
 */
public interface InvestmentApi {
    @GET("v2/project/list.raw?type=0")
    Observable<HomeData> loadRecyProjects(@Query("rows") int rows, @Query("page") int page);

    @GET("v2/project/list.raw?type=1")
    Observable<HomeData> loadAgainstProjects(@Query("rows") int rows, @Query("page") int page);

    @GET("v2/project/list.raw?type=2")
    Observable<HomeData> loadEnterpriseProjects(@Query("rows") int rows, @Query("page") int page);
}
