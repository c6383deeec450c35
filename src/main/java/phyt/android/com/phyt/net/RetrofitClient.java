package phyt.android.com.phyt.net;

import com.google.gson.Gson;

import okhttp3.ap;

import phyt.android.com.phyt.net.converter.GsonConverterFactory;

import retrofit2.a.a.l;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.au;

public class RetrofitClient {
  public static Gson gson = new Gson();
  /**
   * One shared instance; every createService and createRxService call passes it through
   * withTimeout again.
   */
  private static ap client =new ap();
  public static au retrofit = new au()
          .a("https://www.trade.example/")
          .a(RxJavaCallAdapterFactory.a());
  public static au retrofitRx = new au()
          .a("https://www.trade.example/")
          .a(RxJavaCallAdapterFactory.a());


  /**
   * Uses the Gson converter built from the shared gson, while createRxService adds l.a() instead.
   */
  public static <S> S createService(Class<S> serviceClass) {
    return retrofit.a(OkHttpClients.withTimeout(client).a())
        .a(GsonConverterFactory.create(gson)).a().a(serviceClass);
  }

  public static <S> S createRxService(Class<S> serviceClass) {
    return retrofitRx.a(OkHttpClients.withTimeout(client).a()).a(l.a()).a().a(serviceClass);
  }
}
