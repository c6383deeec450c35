/*
 * Serves as the error callback of an Rx subscription in MainActivity and drops every error it
 * receives.
 */
package phyt.android.com.phyt.module.main.ui;

class MainErrorAction implements rx.functions.Action1 {

    final MainActivity activity;

    MainErrorAction(final MainActivity activity) {
        this.activity = activity;
    }

    public void onError(Throwable t) {
        // Do nothing.
    }

    @Override
    public void call(Object o) {
        // The object is cast to Throwable, so a value of any other type raises ClassCastException.
        onError((Throwable) o);
    }
}
