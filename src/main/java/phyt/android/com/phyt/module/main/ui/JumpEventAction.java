/*
 * Forwards each JumpEvent from a subscription to the activity's handleJumpEvent, adding no
 * filtering or thread switching of its own.
 */
package phyt.android.com.phyt.module.main.ui;

import phyt.android.com.phyt.entity.JumpEvent;
import rx.functions.Action1;

class JumpEventAction implements Action1<JumpEvent> {

    final WebViewActivity activity;

    JumpEventAction(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(JumpEvent event) {
        activity.handleJumpEvent(event);
    }
}
