/*
 * Callback that ignores every result it receives.
 */
package phyt.android.com.phyt.ui;

import phyt.android.com.phyt.listener.ObjectCallback;

final class NoopCallback implements ObjectCallback {
  @Override
  public void onResult(Object result) {

  }
}
