package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneCountdownFinish implements rx.functions.Action1 {
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneCountdownFinish(ForgetPwdOneFragment f) {
        fragment=f;
    }


    public void onCodeTimerReset(final java.lang.Void v) {
        // Uses submit(0), while ForgetPwdOneConfirmAction calls submit(1).
        fragment.submit(0);
    }

    @Override
    public void call(Object o) {
        onCodeTimerReset((Void) o);
    }


}
