/*
 * Retrofit converter factory whose response converter turns each response body into the declared
 * return type through GsonResponseBodyConverter, using the Gson passed to create. Request bodies
 * are not converted here.
 */
package phyt.android.com.phyt.net.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A converter factory that uses Gson to convert response bodies.
 * Request bodies are left to the default behaviour.
 */
public class GsonConverterFactory extends Converter.Factory {

  public static GsonConverterFactory create(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  private final Gson gson;

  /**
   * Private, so instances come only from create; a null gson fails here, when the builder is set
   * up, rather than on the first response.
   */
  private GsonConverterFactory(Gson gson) {
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    // Accepts every type, and Retrofit asks factories in order, so no response converter added
    // after this one is reached.
    return new GsonResponseBodyConverter<Object>(gson, type);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // The base Converter.Factory returns null, which tells Retrofit to try the next factory for
    // request bodies.
    return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
  }
}
