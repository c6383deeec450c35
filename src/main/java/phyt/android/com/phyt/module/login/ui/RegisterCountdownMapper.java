/*
 * Maps the elapsed tick count of the resend countdown to the seconds still left.
 */
package phyt.android.com.phyt.module.login.ui;

class RegisterCountdownMapper implements rx.functions.Func1 {
    final RegisterFragment fragment;

    RegisterCountdownMapper(RegisterFragment f) {
        fragment=f;
    }

    // seconds left of the 120-second resend countdown
    public java.lang.Integer toRemainingSeconds(final java.lang.Long elapsed) {
        // Elapsed 0 gives 120, elapsed 119 gives 1 and elapsed 120 gives 0.
        return 120 - elapsed.intValue();
    }

    @Override
    public Object call(Object o) {
        return toRemainingSeconds((Long) o);
    }

}
