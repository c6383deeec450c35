/*
 * Single-method callback that hands back a result as a plain Object.
 */
package phyt.android.com.phyt.listener;

public interface ObjectCallback {
  void onResult(Object object);
}
