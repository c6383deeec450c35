package phyt.android.com.phyt.net.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.av;
import okhttp3.ba;

import retrofit2.as;
import retrofit2.k;
import retrofit2.l;

/**
 * A converter factory that uses Gson to convert response bodies.
 * Request bodies are left to the default behaviour.
 */
public class GsonConverterFactory extends l {

  public static GsonConverterFactory create(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  private final Gson gson;

  /**
   * Fails fast on null, so a missing Gson shows up when the factory is created rather than on the
   * first response.
   */
  private GsonConverterFactory(Gson gson) {
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    this.gson = gson;
  }

  @Override
  public k<ba, ?> a(Type type,
      Annotation[] annotations, as retrofit) {
    // Every type gets a Gson response converter, whatever the annotations say.
    return new GsonResponseBodyConverter<Object>(gson, type);
  }

  @Override
  public k<?, av> a(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, as retrofit) {
    return super.a(type, parameterAnnotations, methodAnnotations, retrofit);
  }
}
