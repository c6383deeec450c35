/*
 * Single-method callback that delivers a text result as a String.
 */
package phyt.android.com.phyt.listener;

public interface StringCallback {
  void onText(String text);
}
