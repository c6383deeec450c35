package phyt.android.com.phyt.module.login.ui;

class RegisterCountdownFinish implements rx.functions.Action1 {
    final RegisterFragment fragment;

    RegisterCountdownFinish(RegisterFragment f) {
        fragment=f;
    }

    public void onCodeTimerReset(final java.lang.Void v) {
        // Passes 0, where RegisterLoginAction passes 1 to the same validateInputs.
        fragment.validateInputs(0);
    }

    @Override
    public void call(Object o) {
        onCodeTimerReset((Void) o);
    }
}
