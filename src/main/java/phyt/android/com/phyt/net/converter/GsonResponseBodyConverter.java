/*
 * A Retrofit converter that deserialises each response body with the given Gson instance into the
 * stored target type.
 */
package phyt.android.com.phyt.net.converter;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads a response body as JSON into type with Gson; an empty body gives null.
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final Type type;

  GsonResponseBodyConverter(Gson gson, Type type) {
    this.gson = gson;
    this.type = type;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    try {
      // Streams characters from the body rather than reading it into a string first. Malformed
      // JSON makes Gson throw.
      return gson.fromJson(value.charStream(), type);
    } finally {
      // Closed whether parsing succeeds or throws, which releases the underlying connection.
      value.close();
    }
  }
}
