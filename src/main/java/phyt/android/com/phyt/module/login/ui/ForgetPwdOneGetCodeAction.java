/*
 * Rx Action1 that turns each emission into fragment.submit(0); call casts the untyped item to Void
 * first.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneGetCodeAction implements rx.functions.Action1 {
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneGetCodeAction(ForgetPwdOneFragment f) {
        fragment=f;
    }


    public void onGetCodeClick(final java.lang.Void v) {
        // Uses submit(0), while ForgetPwdOneConfirmAction calls submit(1).
        fragment.submit(0);
    }

    @Override
    public void call(Object o) {
        // Only null passes the Void cast; any real object throws ClassCastException before submit
        // runs.
        onGetCodeClick((Void) o);
    }


}
