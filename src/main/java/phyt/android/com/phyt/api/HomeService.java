/*
 * Retrofit endpoints for the home tab: a page of products (rows per page and a page number), the
 * newcomer product, and the slider list, which comes back as an unparsed String body.
 */
package phyt.android.com.phyt.api;

import phyt.android.com.phyt.entity.HomeData;
import phyt.android.com.phyt.entity.NewFishProduct;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Home tab. getSlider is used through createRxService (raw XML), the others through createService.
 */
public interface HomeService {
    @GET("v2/project/index_list.raw")
    Observable<HomeData> getProductList(@Query("rows") int rows, @Query("page") int page);

    @GET("v2/project/new_product.raw")
    Observable<NewFishProduct> getNewProduct();

    @GET("v2/index/slider.raw")
    Observable<String> getSlider();
}
