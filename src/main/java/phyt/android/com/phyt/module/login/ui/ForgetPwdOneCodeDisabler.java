/*
 * Makes the get-code text view unclickable when run as an RxJava action;
 * ForgetPwdOneCountdownSubscriber makes it clickable again when its stream completes.
 */
package phyt.android.com.phyt.module.login.ui;

class ForgetPwdOneCodeDisabler implements rx.functions.Action0 {
    final ForgetPwdOneFragment fragment;

    ForgetPwdOneCodeDisabler(ForgetPwdOneFragment f) {
        fragment=f;
    }

    @Override
    public void call() {

        fragment.tvGetCode.setClickable(false);
    }

}
