/*
 * Makes the get-code text view unclickable when run as an RxJava action;
 * RegisterCountdownSubscriber makes it clickable again on completion.
 */
package phyt.android.com.phyt.module.login.ui;

class RegisterCodeDisabler implements rx.functions.Action0 {
    final RegisterFragment fragment;

    RegisterCodeDisabler(RegisterFragment f) {
        fragment=f;
    }

    @Override
    public void call() {

        fragment.tvGetCode.setClickable(false);
    }
}
