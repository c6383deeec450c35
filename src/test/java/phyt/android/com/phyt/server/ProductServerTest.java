/*
 * Exercises the product, home, server-time and update endpoints of the StubServer, mostly by
 * calling Retrofit services built by RetrofitClient and blocking on their Rx observables. The ids
 * helper turns a product page into id strings, marked full for any nonzero status, so one
 * assertion checks order, paging and status together. Home data goes through HomePresenter and the
 * recording views of ServerTest, both before and after logging in.
 */
package phyt.android.com.phyt.server;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import phyt.android.com.phyt.api.AccountService;
import phyt.android.com.phyt.api.InvestmentApi;
import phyt.android.com.phyt.api.VersionApi;
import phyt.android.com.phyt.entity.HomeData;
import phyt.android.com.phyt.entity.HomeSlider;
import phyt.android.com.phyt.entity.Product;
import phyt.android.com.phyt.entity.UpdateBean;
import phyt.android.com.phyt.module.home.contract.HomeView;
import phyt.android.com.phyt.module.home.presenter.HomePresenter;
import phyt.android.com.phyt.net.RetrofitClient;
import phyt.android.com.phyt.net.converter.XStreamParser;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Products, home data, server time and the update on the stand-in server. */
public class ProductServerTest extends ServerTest {

    private static List<String> ids(Observable<HomeData> page) {
        List<String> ids = new ArrayList<>();
        // Status 0 gives the bare id; any other status appends " full".
        for (Product p : page.toBlocking().first().getRows()) ids.add(p.getId() + (p.getStatus() == 0 ? "" : " full"));
        return ids;
    }

    @Test
    public void productsComeInPagesOfTheirKind() {
        InvestmentApi api = RetrofitClient.createService(InvestmentApi.class);
        // Pages of 2 over the five recy products give 2, 2 and then the last one alone; the
        // server's order, not the id order, decides where each product lands.
        assertEquals(Arrays.asList("21320", "21321 full"), ids(api.loadRecyProjects(2, 1)));
        assertEquals(Arrays.asList("21318", "21322"), ids(api.loadRecyProjects(2, 2)));
        assertEquals(Arrays.asList("21323 full"), ids(api.loadRecyProjects(2, 3)));
        assertEquals(Arrays.asList("31001", "31002 full", "31003"), ids(api.loadAgainstProjects(10, 1)));
        assertEquals(Arrays.asList("41001", "41002 full"), ids(api.loadEnterpriseProjects(10, 1)));
        // With page size 1, page 4 is the fourth product, 21322. Its start time in seconds must be
        // about 5400 s after now, within 5 s.
        Product opensLater = api.loadRecyProjects(1, 4).toBlocking().first().getRows().get(0);
        assertEquals(System.currentTimeMillis() / 1000 + 5400, opensLater.getStime(), 5);
    }

    @Test
    public void homeGetsSliderAndProductsThenTheNewUserProduct() throws Exception {
        HomePresenter home = new HomePresenter(view(HomeView.class));
        home.start();
        // Slider and home data load without a session, and the first slider URL must answer with
        // HTTP 200.
        home.loadSliderAndHome();
        HomeSlider slider = (HomeSlider) await("showSlider")[0];
        assertEquals(3, slider.getSliders().size());
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(slider.getSliders().get(0).getUrl()).build()).execute().code());
        assertEquals(6, ((HomeData) await("showHomeData")[0]).getRows().size());
        // loadUserHome follows logIn so that it runs with the newbie session, and it must yield
        // the product titled 新手体验标.
        logIn("newbie", "newbie1234");
        home.loadUserHome();
        assertEquals("新手体验标", ((Product) await("showProduct")[0]).getTitle());
    }

    @Test
    public void serverTimeAndTheUpdateWithItsApk() throws Exception {
        // Only the HTTP Date header of the reply is used; parsed with Date(String), it must be
        // within 5 s of the local clock.
        String date = RetrofitClient.createService(AccountService.class).serverTime("2016-01-01 00:00:00").toBlocking().first().headers().get("Date");
        assertEquals(System.currentTimeMillis(), new Date(date).getTime(), 5000);
        // The version reply is XML parsed into UpdateBean, and its URL must point at this server.
        UpdateBean update = XStreamParser.parse(RetrofitClient.createRxService(VersionApi.class).getVersionInfo().toBlocking().first(), UpdateBean.class);
        assertTrue(update.getVersion() > 1);
        // The file fetched is phyt_web.apk, the URL's name with phyt.apk swapped out; it must
        // start with PK, the ZIP signature that every APK carries.
        okhttp3.Response apk = new OkHttpClient().newCall(new Request.Builder().url(update.getUrl().replace("phyt.apk", "phyt_web.apk")).build()).execute();
        assertTrue(update.getUrl().startsWith(server.url()));
        assertEquals("PK", new String(apk.body().bytes(), 0, 2, "UTF-8"));
    }
}
