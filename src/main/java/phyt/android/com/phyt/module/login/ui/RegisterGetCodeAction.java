/*
 * Rx Action1 that turns each emission into fragment.validateInputs(0); call casts the untyped item
 * to Void first.
 */
package phyt.android.com.phyt.module.login.ui;

class RegisterGetCodeAction implements rx.functions.Action1 {
    final RegisterFragment fragment;

    RegisterGetCodeAction(RegisterFragment f) {
        fragment=f;
    }

    public void onGetCodeClick(final java.lang.Void v) {
        // Passes 0, where RegisterLoginAction passes 1 to the same validateInputs.
        fragment.validateInputs(0);
    }

    @Override
    public void call(Object o) {
        // Only null passes the Void cast; any other object throws ClassCastException before
        // validation.
        onGetCodeClick((Void) o);
    }
}
