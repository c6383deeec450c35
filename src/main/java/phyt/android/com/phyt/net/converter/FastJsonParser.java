/*
 * Parses a JSON string into the given class with fastjson; on any exception it prints the trace
 * and returns null.
 */
package phyt.android.com.phyt.net.converter;

import com.alibaba.fastjson.JSON;

public class FastJsonParser {
  public static <T> T parse(String st, Class<T> c) {
    T t = null;
    try {
      t = JSON.parseObject(st, c);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return t;
  }
}
