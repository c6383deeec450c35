/*
 * Handles a login event by clearing the login button's error state (progress -1) and then calling
 * validateInputs(1) on the fragment.
 */
package phyt.android.com.phyt.module.login.ui;

class RegisterLoginAction implements  rx.functions.Action1  {
    final RegisterFragment fragment;

    RegisterLoginAction(RegisterFragment f) {
        fragment=f;
    }

    public void onLoginDone(final java.lang.Void v) {
        if (fragment.btnLogin.getProgress() == -1) {
            fragment.btnLogin.setProgress(0);
        }
        fragment.validateInputs(1);
    }

    @Override
    public void call(Object o) {
        onLoginDone((Void) o);
    }
}
