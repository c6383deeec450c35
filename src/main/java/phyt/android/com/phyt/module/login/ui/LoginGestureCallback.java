/*
 * When an animation ends, finishes the current activity and opens GestureActivity with the
 * "gesture_tag_edit" tag and the fragment's jumpEvent.
 */
package phyt.android.com.phyt.module.login.ui;

import phyt.android.com.phyt.module.more.ui.GestureActivity;
import phyt.android.com.phyt.ui.AnimationEndCallback;

class LoginGestureCallback implements AnimationEndCallback {
  final LoginFragment fragment;

  LoginGestureCallback(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEnd() {
    // finish only schedules the close, so rootView's context can still start the next activity.
    fragment.getBaseActivity().finish();
    GestureActivity.startWithEvent(fragment.rootView.getContext(), "gesture_tag_edit", fragment.jumpEvent);
  }
}
