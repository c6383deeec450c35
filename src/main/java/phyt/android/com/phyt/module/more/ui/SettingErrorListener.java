/*
 * Receives Throwable values for the settings fragment; call passes each one on to onError.
 */
package phyt.android.com.phyt.module.more.ui;

class SettingErrorListener implements rx.functions.Action1<Throwable> {
  private final SettingFragment fragment;

  SettingErrorListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  public void onError(Throwable throwable) {
  }

  @Override public void call(Throwable throwable) {
    onError(throwable);
  }
}
