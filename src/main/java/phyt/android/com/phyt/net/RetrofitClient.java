package phyt.android.com.phyt.net;

import com.google.gson.Gson;

import java.util.regex.Matcher;

import okhttp3.OkHttpClient;

import phyt.android.com.phyt.net.converter.GsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClient {
  public static Gson gson = new Gson();
  /**
   * One shared instance; every createService and createRxService call passes it through
   * withTimeout again.
   */
  private static OkHttpClient.Builder client =new OkHttpClient.Builder();
  public static Retrofit.Builder retrofit = new Retrofit.Builder()
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .addConverterFactory(GsonConverterFactory.create(gson));
  public static Retrofit.Builder retrofitRx = new Retrofit.Builder()
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .addConverterFactory(ScalarsConverterFactory.create());

  /**
   * With the system property phyt.server set (e.g. http://127.0.0.1:8080/), an https://*.example/
   * prefix of url is replaced by that server; otherwise url is returned as it is.
   */
  public static String serverUrl(String url) {
    String server = System.getProperty("phyt.server");
    if (server == null) return url;
    return url.replaceFirst("^https?://[^/]+\\.example/", Matcher.quoteReplacement(server.endsWith("/") ? server : server + "/"));
  }

  /**
   * Uses the Gson converter built from the shared gson, while createRxService uses the scalars one.
   * The converters are added once above, so repeated calls do not pile them up on the builders;
   * the base URL is read on each call, so phyt.server may be set at any time.
   */
  public static <S> S createService(Class<S> serviceClass) {
    return retrofit.baseUrl(serverUrl("https://www.trade.example/")).client(OkHttpClients.withTimeout(client).build())
        .build().create(serviceClass);
  }

  public static <S> S createRxService(Class<S> serviceClass) {
    return retrofitRx.baseUrl(serverUrl("https://www.trade.example/")).client(OkHttpClients.withTimeout(client).build()).build().create(serviceClass);
  }
}
