/*
 * Runs when the reveal animation started by RegisterPopupDismissListener ends: it opens
 * GestureActivity with the "gesture_tag_edit" tag and the fragment's jumpEvent, then finishes the
 * register activity.
 */
package phyt.android.com.phyt.module.login.ui;

import phyt.android.com.phyt.module.more.ui.GestureActivity;
import phyt.android.com.phyt.ui.AnimationEndCallback;

class RegisterGestureCallback implements AnimationEndCallback {
    final RegisterPopupDismissListener dismissListener;

    RegisterGestureCallback(RegisterPopupDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onEnd() {
        GestureActivity.startWithEvent(dismissListener.fragment.rootView.getContext(), "gesture_tag_edit",dismissListener.fragment.jumpEvent);
        // The finish comes after the start call, which uses the root view's context, so the new
        // screen is launched before this one closes.
        dismissListener.fragment.getRegisterActivity().finish();
    }
}
