/*
 * Shows each remaining-seconds value on the get-code text view and, on completion, restores the
 * send-code label and makes the view clickable again, undoing ForgetPwdOneCodeDisabler.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneCountdownSubscriber extends rx.Subscriber<Integer> {
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneCountdownSubscriber(ForgetPwdOneFragment f) {
        fragment=f;
    }

    @Override
    public void onCompleted() {
        fragment.tvGetCode.setText("发送验证码");
        fragment.tvGetCode.setClickable(true);
    }

    @Override
    public void onNext(final Integer integer) {
        // For a value of 57, the label reads "(57)重发".
        fragment.tvGetCode.setText("(" + integer + ")重发");
    }

    @Override
    public void onError(final java.lang.Throwable e) {

    }
}
